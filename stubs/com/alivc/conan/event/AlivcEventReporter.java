// Stand-in for the Alivc Conan telemetry SDK's AlivcEventReporter: sends nothing; it answers from
// its own state.
package com.alivc.conan.event;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AlivcEventReporter {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final AlivcEventReporterConfig config;
    private String sdkVersion;
    private String buildIdCommitId;
    private boolean destroyed;
    // What this reporter would have sent once; nothing leaves the process.
    public boolean onceEventSent;
    public boolean codecInfoEventSent;

    public AlivcEventReporter(AlivcEventReporterConfig config) {
        this.config = config;
    }

    public void setSDKVersion(String version) {
        sdkVersion = version;
    }

    public void setBuildIdCommitIdString(String ids) {
        buildIdCommitId = ids;
    }

    public void sendOnceEvent() {
        onceEventSent = true;
    }

    public void sendCodecInfoEvent() {
        codecInfoEventSent = true;
    }

    /** 0 = accepted (and dropped), -1 after destory(). */
    public int sendEvent(int eventId, HashMap<String, String> params) {
        return destroyed ? -1 : 0;
    }

    /** Unique per reporter in this process. */
    public long getEventReporterId() {
        return id;
    }

    public void destory() {
        destroyed = true;
    }
}
