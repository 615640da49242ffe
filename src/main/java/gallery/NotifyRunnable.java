package gallery;

// Refreshes the folder list of the popup.
public class NotifyRunnable implements Runnable {
    public final FolderPopup.RefreshHandler host;

    public NotifyRunnable(FolderPopup.RefreshHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Redraws every folder row.
        host.outer.adapter.notifyDataSetChanged();
    }
}
