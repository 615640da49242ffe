/*
 * Builds a dropdown list of folders under an anchor view and keeps the anchor's activated state in
 * step with it. The constructor points the adapter at the presenter's folder list. It makes anchor
 * clicks toggle the popup once the presenter has loaded. It also registers a RefreshHandler,
 * through which NotifyRunnable refreshes the list, and a FolderClickBridge, through which row
 * clicks reach the presenter. Both toggle and dismissal update expanded together with the anchor's
 * state.
 */
package gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FolderPopup {
    /**
     * True while the popup is shown. toggle sets it and the dismiss listener clears it.
     */
    public boolean expanded;
    public FolderListAdapter adapter;
    public View anchor;
    public PopupWindow popup;

    public FolderPopup(Context context, final View anchor, ImageLoader imageLoader, final GalleryPresenter presenter) {
        this.anchor = anchor;

        RecyclerView listView = (RecyclerView) View.inflate(context, R.layout.popup_folder_list, null);
        adapter = new FolderListAdapter(imageLoader);

        listView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        listView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        listView.setAdapter(adapter);

        // Shares the presenter's list reference, so later changes to it appear after
        // notifyDataSetChanged, for example from NotifyRunnable.
        adapter.folders = presenter.folders;
        adapter.notifyDataSetChanged();

        popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bezel)));
        popup.setOutsideTouchable(true);
        // A tap outside dismisses the popup by itself; the flag and the anchor follow.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                expanded = false;
                anchor.setActivated(false);
            }
        });

        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the anchor are ignored until the presenter reports it has loaded.
                if (presenter.loaded) {
                    toggle();
                }
            }
        });

        // NotifyRunnable reaches this popup's adapter through the handler's outer field.
        presenter.itemListener = new RefreshHandler(this);

        // FolderListAdapter.onClick casts this back and uses both fields.
        adapter.listener = new FolderClickBridge(this, presenter);
    }

    public void toggle() {
        if (expanded) {
            popup.dismiss();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android N (API 24) the popup drops down from the anchor. From N on, it is
            // placed at x 0 and y equal to the anchor's screen top plus its height. For example,
            // an anchor at y 300 with height 120 puts the popup at 420.
            popup.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                    location[1] + anchor.getHeight());
        }
        // Read back after the call, so expanded always mirrors the popup's shown state.
        expanded = popup.isShowing();
        anchor.setActivated(expanded);
    }

    // Gives NotifyRunnable access to this popup's adapter.
    static class RefreshHandler implements GalleryPresenter.ItemListener {
        final FolderPopup outer;

        RefreshHandler(FolderPopup outer) {
            this.outer = outer;
        }
    }

    // Click listener of the folder list; the adapter reads its fields on a click.
    static class FolderClickBridge implements FolderListAdapter.FolderClickListener {
        final GalleryPresenter presenter;
        final FolderPopup outer;

        FolderClickBridge(FolderPopup folderPopup, GalleryPresenter presenter) {
            this.outer = folderPopup;
            this.presenter = presenter;
        }
    }
}
