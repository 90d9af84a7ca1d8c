package app.ui;

import android.app.Activity;

/**
 * Keeps the popups of each activity.
 */
public interface PopupProvider {
    Popup findPendingPopup(Activity activity);

    boolean hasNoPopups(Activity activity);
}
