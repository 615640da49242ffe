// Stand-in for the ad SDK's ad loader controller.
package app.ads;

import app.wrapper.RemoteHandle;

import com.google.android.gms.internal.ads.zzbdg;

/**
 * One ad load's control: listener, request, remote handle and teardown via destroy().
 */
public interface AdLoaderController {
    void setListener(AdLoadListener listener);

    void loadAd(zzbdg request);

    void setHandle(RemoteHandle handle);

    void destroy();
}
