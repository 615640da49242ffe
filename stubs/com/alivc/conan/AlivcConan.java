// Stand-in for the Alivc Conan telemetry SDK: sends nothing, so there is nothing to set up.
package com.alivc.conan;

import android.content.Context;

public class AlivcConan {

    public static void initSDKContext(Context context) {
    }
}
