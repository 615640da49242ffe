/*
 * Click listener that forwards every click on its view to the owner's click listener.
 */
package app.ads;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ViewModelHolder owner;

    public ClickHandler(ViewModelHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.clickListener.handleClick();
    }
}
