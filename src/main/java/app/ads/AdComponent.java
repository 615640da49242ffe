// Stand-in for the ad SDK's dependency component that hands out ad loader builders.
package app.ads;

/**
 * Source of ad loader builders; fill context, size and ad unit before build().
 */
public interface AdComponent {
    AdLoaderBuilder adLoaderBuilder();
}
