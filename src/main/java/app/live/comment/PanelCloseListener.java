/*
 * Click listener that dismisses the Popup given at construction, passing flags 0.
 */
package app.live.comment;

import android.view.View;

import app.ui.Popup;

public final class PanelCloseListener implements View.OnClickListener {
    private final Popup host;

    public PanelCloseListener(Popup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.dismiss(0);
    }
}
