/*
 * Home screen host built on a DrawerLayout root, with a top bar, a three-tab pager (subscribe,
 * explore, live) and a side drawer of shortcuts. onViewCreated wires the drawer entries, the
 * top-bar buttons, back handling and the tab visuals, then calls refreshUserState. The same method
 * runs again whenever a BooleanHolder or InfoHolder event arrives. refreshUserState fits the UI to
 * UserManager's login state: signed-out users get a locked drawer and a login button, and are kept
 * off the subscribe tab. Each drawer action ends by calling closeDrawerDelayed.
 */
package home.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.home.notice.NoticeActivity;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.HomeApiService;
import app.home.HomeDrawables;
import app.home.HomeLayoutIds;
import app.home.StringIds;
import app.home.ViewIds;
import app.home.explore.ExploreFragment;
import home.live.LiveTabFragment;
import app.home.subscribe.SubscribeFragment;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.BooleanHolder;
import app.live.holder.InfoHolder;
import app.live.model.UserProfile;
import app.account.verify.AccountRouter;
import app.publish.PublishBridge;
import app.res.drawable.SearchLauncher;
import app.setting.SettingNavigator;
import app.ui.res.UserNavigator;
import app.live.tabs.TabPagerAdapter;
import app.live.tabs.TabbedFragment;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.common.ApiCall;

import android.arch.lifecycle.Observer;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.internal.functions.Functions;

public class HomeFragment extends TabbedFragment {
    public DrawerLayout drawerLayout;
    public BaseTopBar topBar;

    @Override
    public TabPagerAdapter createAdapter() {
        // The count of 3 must match the positions handled in createFragment, since any other
        // position throws.
        return new TabPagerAdapter(getChildFragmentManager(), ViewIds.view_pager, 3) {
            @Override
            public BaseFragment createFragment(int position) {
                if (position == 0) {
                    return new SubscribeFragment();
                }
                if (position == 1) {
                    return new ExploreFragment();
                }
                if (position == 2) {
                    return new LiveTabFragment();
                }
                throw new RuntimeException("invalid position!!!");
            }
        };
    }

    @Override
    public int getLayoutId() {
        return HomeLayoutIds.home_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout's root view must be a DrawerLayout, or this cast fails.
        this.drawerLayout = (DrawerLayout) view;
        this.topBar = (BaseTopBar) findView(ViewIds.top_bar);
        // Starts on the explore tab (index 1).
        this.pager.setCurrentItem(1);
        findView(ViewIds.shoot_video).setOnClickListener(clickedView -> {
            Component component = ComponentRegistry.get(PublishBridge.class);
            BaseActivity activity = (BaseActivity) getActivity();
            ((PublishBridge) component).openCoverActivity(activity, "", false);
            closeDrawerDelayed();
        });
        findView(ViewIds.notice).setOnClickListener(clickedView -> {
            startActivity(new Intent(getContext(), NoticeActivity.class));
            // The red dot is hidden with INVISIBLE (4) as soon as notices are opened, and
            // refreshUserState shows it again when the server reports new notices.
            findView(ViewIds.notice_red_dot).setVisibility(4);
            closeDrawerDelayed();
        });
        findView(ViewIds.setting).setOnClickListener(clickedView -> {
            Component component = ComponentRegistry.get(SettingNavigator.class);
            BaseActivity activity = (BaseActivity) getActivity();
            ((SettingNavigator) component).openSettings(activity);
            closeDrawerDelayed();
        });
        // One listener, shared by the drawer's name and avatar, that opens the current user's
        // page.
        View.OnClickListener userClickListener = clickedView -> {
            Component component = ComponentRegistry.get(UserNavigator.class);
            BaseActivity activity = (BaseActivity) getActivity();
            UserProfile currentUser = UserManager.instance.currentUser;
            ((UserNavigator) component).openUserPage(activity, currentUser);
            closeDrawerDelayed();
        };
        findView(ViewIds.user_name).setOnClickListener(userClickListener);
        findView(ViewIds.user_avatar).setOnClickListener(userClickListener);
        ((BaseActivity) getActivity()).setBackInterceptor(() -> {
            if (this.drawerLayout.isDrawerOpen(5)) {
                this.drawerLayout.closeDrawer(5);
                return true;
            }
            return false;
        });
        this.topBar.setLeftClickListener(clickedView -> {
            Component component = ComponentRegistry.get(SearchLauncher.class);
            BaseActivity activity = (BaseActivity) getActivity();
            ((SearchLauncher) component).openSearch(activity);
        }).setRightClickListener(clickedView -> {
            // Signed-in users get the drawer, and everyone else is sent to login instead.
            if (UserManager.instance.isLoggedIn()) {
                this.drawerLayout.openDrawer(5);
            } else {
                Component component = ComponentRegistry.get(AccountRouter.class);
                BaseActivity activity = (BaseActivity) getActivity();
                ((AccountRouter) component).startLogin(activity);
            }
        });
        setupTab(this.tabs.getTabAt(0), HomeDrawables.home_tab_icon_subscribe, StringIds.universal_subscribe);
        setupTab(this.tabs.getTabAt(1), HomeDrawables.home_tab_icon_explore, StringIds.home_explore);
        setupTab(this.tabs.getTabAt(2), HomeDrawables.home_tab_icon_live, StringIds.home_live);
        // Requests location, phone-state and storage permissions once the view exists; the
        // subscribe() result is ignored, so a denial changes nothing here.
        new RxPermissions(this).request("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe();
        refreshUserState();
        // Observed with the fragment itself as owner, unlike the view-scoped observers in
        // BaseHomeTabFragment, so both user-info events refresh the header and drawer.
        LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
        ((LiveEvent) liveEventBus.getChannel(BooleanHolder.class)).observeEvent(this, (Observer<BooleanHolder>) holder -> refreshUserState());
        ((LiveEvent) liveEventBus.getChannel(InfoHolder.class)).observeEvent(this, (Observer<InfoHolder>) holder -> refreshUserState());
    }

    /**
     * Can run many times, and each call overwrites the views and re-installs the tab touch
     * listener, so it must stay idempotent.
     */
    public final void refreshUserState() {
        UserManager userManager = UserManager.instance;
        NetworkImageView topBarAvatar = (NetworkImageView) this.topBar.findViewById(ViewIds.avatar);
        NetworkImageView drawerAvatar = (NetworkImageView) findView(ViewIds.user_avatar);
        TextView drawerName = (BaseTextView) findView(ViewIds.user_name);
        View loginButton = this.topBar.findViewById(ViewIds.login);
        if (userManager.isLoggedIn()) {
            drawerName.setText(userManager.currentUser.userName);
            drawerAvatar.setImageUrls(userManager.currentUser.userHeadUrls);
            topBarAvatar.setImageUrls(userManager.currentUser.userHeadUrls);
            topBarAvatar.setVisibility(0);
            loginButton.setVisibility(8);
            // Lock mode 3 (LOCK_MODE_UNDEFINED) clears the lock so the drawer can be swiped open,
            // while the signed-out branch uses 1 (LOCK_MODE_LOCKED_CLOSED).
            this.drawerLayout.setDrawerLockMode(3);
            // Shows the notice dot (0) when newNotice is true and makes it INVISIBLE (4)
            // otherwise; failures are swallowed by the empty consumer, and the request is bound to
            // the fragment lifecycle.
            ApiCall.a(HomeApiService.instance.getNewNotice().compose(lifecycle()))
                    .subscribe(response -> findView(ViewIds.notice_red_dot).setVisibility(response.newNotice ? 0 : 4), Functions.emptyConsumer());
        } else {
            topBarAvatar.setVisibility(8);
            loginButton.setVisibility(0);
            this.drawerLayout.setDrawerLockMode(1);
            // A signed-out user is moved from the subscribe tab (0) to explore (1), for example
            // after logging out while on subscribe.
            if (this.pager.getCurrentItem() == 0) {
                this.pager.setCurrentItem(1);
            }
        }
        // Touching the first tab while signed out opens the login flow instead
        ((View) this.tabs.getTabAt(0).getCustomView().getParent()).setOnTouchListener((touchedView, event) -> {
            // Action 1 is ACTION_UP, and login state is read at touch time; returning true
            // consumes the touch so the tab is not selected.
            if (event.getActionMasked() == 1 && !userManager.isLoggedIn()) {
                Component component = ComponentRegistry.get(AccountRouter.class);
                BaseActivity activity = (BaseActivity) getActivity();
                ((AccountRouter) component).startLogin(activity);
                return true;
            }
            return false;
        });
    }

    /**
     * Inflates home_tab_item_layout into the tab, then sets its icon and title; refreshUserState
     * later relies on tab 0 having this custom view.
     */
    public final void setupTab(TabLayout.Tab tab, int iconResId, int titleResId) {
        tab.setCustomView(HomeLayoutIds.home_tab_item_layout);
        View customView = tab.getCustomView();
        ((ImageView) customView.findViewById(ViewIds.tab_icon)).setImageResource(iconResId);
        ((TextView) customView.findViewById(ViewIds.tab_text)).setText(titleResId);
    }

    // Closes the end-side drawer shortly after one of its entries was used
    public final void closeDrawerDelayed() {
        // Waits 400 ms; getView() must be non-null, so this only runs while the view exists.
        getView().postDelayed(() -> this.drawerLayout.closeDrawer(5), 400L);
    }
}
