// Stand-in for the ad SDK's ad request task: load, reset and destroy.
package app.ads;

import com.google.android.gms.internal.ads.zzbdg;

/**
 * One request's lifecycle: load with a request, then reset or destroy.
 */
public interface AdRequestTask {
    void load(zzbdg request);

    void reset();

    void destroy();
}
