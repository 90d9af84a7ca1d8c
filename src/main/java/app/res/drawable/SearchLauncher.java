/*
 * Starts SearchActivity from the given BaseActivity through an explicit Intent that carries no
 * extras or flags.
 */
package app.res.drawable;

import android.content.Intent;

import com.kuaishou.android.search.main.SearchActivity;

import app.live.BaseActivity;
import app.list.marker.FooterMarker;

public class SearchLauncher implements FooterMarker {
    public void openSearch(BaseActivity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
