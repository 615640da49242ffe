// Stand-in for the Alivc Conan telemetry SDK's AlivcConanBusinessType: which product reports.
package com.alivc.conan;

public enum AlivcConanBusinessType {
    AlivcConanBusinessSvideo
}
