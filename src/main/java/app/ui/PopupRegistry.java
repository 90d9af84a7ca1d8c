/*
 * Keeps a list of popups for each activity in a WeakHashMap and decides which popup should be
 * shown next. findPendingPopup lets the queue move only when every showing popup is hidden and not
 * persistent. It then returns the first popup in list order that is not showing.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Provider of created popups.
 */
public class PopupRegistry implements PopupProvider {
    public static final PopupRegistry INSTANCE = new PopupRegistry();
    public final WeakHashMap<Activity, List<Popup>> popupsByActivity = new WeakHashMap<>();

    @Override
    public Popup findPendingPopup(Activity activity) {
        List<Popup> showingPersistentPopups = new ArrayList<Popup>();
        if (!this.hasNoPopups(activity)) {
            List<Popup> popups = popupsByActivity.get(activity);
            List<Popup> popups2 = Collections.unmodifiableList(popups == null ? new ArrayList<>() : popups);
            Iterator<Popup> popupIterator = popups2.iterator();
            while (popupIterator.hasNext()) {
                Popup popup = popupIterator.next();
                if (popup.isShowing()) showingPersistentPopups.add(popup);
            }

            showingPersistentPopups = Collections.unmodifiableList(showingPersistentPopups);
        }

        if (!showingPersistentPopups.isEmpty()) {
            for (Popup pop : showingPersistentPopups) {
                // Any showing popup that is visible or persistent blocks the queue. Example: [A
                // showing and not hidden, B waiting] gives null, while [A showing, hidden and not
                // persistent, B waiting] gives B.
                if (pop.config.hidden && !pop.config.persistent) {
                } else {
                    return null;
                }
            }
        }

        List<Popup> popups = popupsByActivity.get(activity);
        // No popup is offered to an activity that is finishing, even if some are waiting.
        if (popups != null && !popups.isEmpty() && !activity.isFinishing()) {
            Iterator<Popup> popupIterator = popups.iterator();
            while (popupIterator.hasNext()) {
                Popup popup = popupIterator.next();
                if (!popup.isShowing()) return popup;
            }
        }
        return null;
    }

    public List<Popup> getPopups(Activity activity) {
        List<Popup> popups = popupsByActivity.get(activity);
        // Returns a read-only view of the live list, or an empty list for an activity with no
        // entry.
        return Collections.unmodifiableList(popups == null ? new ArrayList<>() : popups);
    }

    @Override
    public boolean hasNoPopups(Activity activity) {
        List<Popup> popups = popupsByActivity.get(activity);
        return popups == null || popups.isEmpty();
    }
}
