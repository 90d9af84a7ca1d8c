/*
 * Closes the photo-source popup without choosing a source, by dismissing the fragment's imagePopup
 * when the cancel entry is tapped.
 */
package app.publish.identify;

import android.view.View;

public class CancelPopupListener implements View.OnClickListener {

    public final IdentifyFragment fragment;

    public CancelPopupListener(IdentifyFragment identifyFragment) {
        this.fragment = identifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.imagePopup.dismiss(0);
    }
}
