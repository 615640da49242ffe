/*
 * Builds an event reporter for the short-video business type, named after the app's label, and
 * sends one-time startup events only on the first call in the process.
 */
package com.aliyun.log.reporter;

import android.content.Context;

import com.alivc.conan.AlivcConan;
import com.alivc.conan.AlivcConanBusinessType;
import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.event.AlivcEventReporterConfig;

public class ReporterFactory {

    private static boolean initialized = false;

    public static AlivcEventReporter createReporter(Context context) {
        if (context == null)
            return null;

        AlivcConan.initSDKContext(context);
        AlivcEventReporterConfig reporterConfig = new AlivcEventReporterConfig();
        String appName = "unknown";
        // labelRes is 0 when the app has no label resource, so the name stays "unknown".
        if (context.getApplicationInfo().labelRes != 0) {
            appName = context.getString(context.getApplicationInfo().labelRes);
        }
        reporterConfig.setApplicationName(appName);
        reporterConfig.setBusinessType(AlivcConanBusinessType.AlivcConanBusinessSvideo);
        reporterConfig.setUseExternalAuth(false);
        AlivcEventReporter reporter = new AlivcEventReporter(reporterConfig);
        reporter.setSDKVersion("3.11.0");
        reporter.setBuildIdCommitIdString("11747361 + f05f625 + 7c61f1a + ebabdc9");

        // The static flag means only the first reporter created sends the once and codec events,
        // and later reporters skip them.
        if (!initialized) {
            initialized = true;
            reporter.sendOnceEvent();
            reporter.sendCodecInfoEvent();
        }

        return reporter;
    }
}
