// Stand-in for the ad SDK's view model holder: its click listener handles clicks.
package app.ads;

public final class ViewModelHolder {
    /**
     * Stays null until a listener is set.
     */
    public ClickListener clickListener;

    /** Handles a click of the view. */
    public interface ClickListener {
        void handleClick();
    }
}
