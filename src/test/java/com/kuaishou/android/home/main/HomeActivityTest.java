/*
 * Checks under Robolectric that the running application is MainApplication and that HomeActivity,
 * once set up and with the main looper drained, hosts a HomeFragment. That fragment's root must be
 * a DrawerLayout, its tab layout must carry three custom tab views labelled Subscribe, Explore and
 * Live, and its pager must start on the middle tab. The test also checks that the component
 * registry returns the very same object for the account router class and for the loading-state
 * marker key.
 */
package com.kuaishou.android.home.main;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.kuaishou.android.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.verify.AccountRouter;
import app.core.registry.ComponentRegistry;
import app.home.ViewIds;
import app.list.marker.LoadingStateMarker;
import home.main.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheHomeScreenWithThreeTabsAndTheDrawer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup, so the fragment's view and
        // tabs exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 assumes the home fragment is the first one the activity's manager holds; any
        // other fragment there fails the cast.
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TabLayout tabs = (TabLayout) fragment.getView().findViewById(ViewIds.tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] labels = {"Subscribe", "Explore", "Live"};
        for (int i = 0; i < 3; i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(ViewIds.tab_text);
            assertEquals(labels[i], text.getText().toString());
        }
        // Explore is the first page shown.
        assertEquals(1, fragment.pager.getCurrentItem());
        assertTrue(fragment.getView() instanceof DrawerLayout);
        // One router object answers under its class and under its marker key.
        assertSame(ComponentRegistry.get(AccountRouter.class), ComponentRegistry.get(LoadingStateMarker.class));
    }
}
