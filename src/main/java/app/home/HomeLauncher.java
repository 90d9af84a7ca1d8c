/*
 * Opens the home activity, clearing any activities above it, and can pass one feed item along.
 */
package app.home;

import android.content.Intent;

import com.kuaishou.android.home.main.HomeActivity;

import app.live.BaseActivity;
import app.list.marker.EmptyStateMarker;
import app.live.model.FeedItem;

public class HomeLauncher implements EmptyStateMarker {

    public void openHome(BaseActivity activity, FeedItem feedItem) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP finishes activities above an existing home instance in the task instead of
        // stacking another on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null item adds no extra, so the home screen sees no "key_works_model" entry.
        if (feedItem != null) {
            intent.putExtra("key_works_model", feedItem);
        }
        activity.startActivity(intent);
    }
}
