/*
 * Forwards events to an AlivcEventReporter held in a public field, logs each send result, and lets
 * callers read the reporter's id or release it. Callers set reporter, and eventId for default
 * sends, before use, and every method treats a null reporter as absent.
 */
package com.aliyun.log.reporter;

import android.util.Log;

import com.alivc.conan.event.AlivcEventReporter;

import java.util.HashMap;

public class EventReporterWrapper {

    public AlivcEventReporter reporter;
    public int eventId;

    public int sendEvent(int eventId, HashMap<String, String> map) {
        if (reporter == null) {
            // -4 is returned whenever no reporter is set, including after release.
            return -4;
        }
        int result = reporter.sendEvent(eventId, map);
        Log.d("AlivcReporter", "sendEvent " + eventId +" result is "+result);
        return result;
    }

    public int sendDefaultEvent(HashMap<String, String> map) {
        if (reporter == null) {
            return -4;
        }
        int result = reporter.sendEvent(this.eventId, map);
        Log.d("AlivcReporter", "sendEvent result is " + result);
        return result;
    }

    public long getReporterId() {
        if (reporter != null) {
            return reporter.getEventReporterId();
        }

        return 0;
    }

    public void release() {
        if (reporter != null) {
            reporter.destory();
            reporter = null;
        }
    }
}
