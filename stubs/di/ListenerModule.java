// Stand-in for the ad SDK's dependency-injection module of a listener set; app/ads uses it by name only.
package di;

public class ListenerModule {
}
