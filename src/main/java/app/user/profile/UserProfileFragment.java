/*
 * Runs a user profile screen: a UserHeadFragment header over two tabs of works, filled from a
 * UserProfile taken from the launching intent or fetched by id. bindUser pushes the user into the
 * activity-scoped UserViewModel, which the header also observes. Follow changes are posted on the
 * InfoHolder bus channel so this fragment and the header both redraw their subscribe controls. A
 * ScrollOffsetListener on the base class's position value drives the top-bar title and button.
 * onViewCreated must set up views and tabs before loadUser or bindUser use them.
 */
package app.user.profile;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import a.b.i.a.d0;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.account.verify.AccountRouter;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.events.LoadCallback;
import app.live.holder.InfoHolder;
import app.list.marker.LoadingStateMarker;
import app.live.model.PopupEvent;
import app.live.model.UserProfile;
import app.live.tabs.TabPagerAdapter;
import app.live.tabs.TabbedFragment;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.core.registry.ComponentRegistry;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.UserApi;
import app.ui.res.ViewIds;
import app.user.profile.head.UserHeadFragment;
import app.user.works.liked.LikedWorksFragment;
import app.user.works.politics.PoliticsWorksFragment;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;
import com.kuaishou.android.user.main.UserViewModel;

import app.common.ApiCall;

public class UserProfileFragment extends TabbedFragment {
  /**
   * Activity-scoped, so the header fragment's ViewModelProviders.of(getActivity()) call returns
   * this same instance.
   */
  public UserViewModel viewModel3;

  // top bar.
  public BaseTopBar topBar;
  public View subscribeView;
  public BaseTextView titleView;

  // user head view.
  public BaseTextView subscribeText;
  public BaseImageView subscribeIcon;

  /**
   * Null until an intent extra or a load supplies it; replaced on every load result and every
   * InfoHolder event for the same user.
   */
  public UserProfile user;

  @Override public int getLayoutId() {
    return LayoutIds.user_layout;
  }

  @Override public boolean shouldEnableRefresh() {
    return true;
  }

  @Override public LoadCallback getLoadCallback() {
    // The pager's CoordinatorLayout behavior serves as the load callback; the cast fails if the
    // layout gives the pager a behavior of another type.
    return (LoadCallback) ((CoordinatorLayout.LayoutParams) pager.getLayoutParams()).getBehavior();
  }

  @Override public BaseFragment createHeadFragment() {
    return new UserHeadFragment();
  }

  @Override public TabPagerAdapter createAdapter() {
    // Exactly two pages; onViewCreated and bindUser rely on tabs 0 and 1 existing.
    return new TabPagerAdapter(getChildFragmentManager(), ViewIds.view_pager, 2) {
      @Override public BaseFragment createFragment(int position) {
        switch (position) {
          case 0:
            return new PoliticsWorksFragment();
          case 1:
            return new LikedWorksFragment();
          default:
            // Reached only if the adapter asks for a position outside its count of 2.
            throw new RuntimeException("invalid position!!!");
        }
      }
    };
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    topBar = findView(ViewIds.top_bar);
    subscribeView = topBar.findViewById(ViewIds.top_bar_subscribe);
    titleView = topBar.findViewById(ViewIds.top_bar_center);

    subscribeText = findView(ViewIds.user_subscribe_text);
    subscribeIcon = findView(ViewIds.user_subscribe_icon);

    // Each tab gets a custom view here so bindUser and updateTabCount can find tab_text and
    // tab_text_count inside it.
    TabLayout.Tab tab = tabs.getTabAt(0);
    tab.setCustomView(LayoutIds.user_tab_item_layout);
    ((BaseTextView) tab.getCustomView().findViewById(ViewIds.tab_text)).setText(StringIds.user_politics);

    tab = tabs.getTabAt(1);
    tab.setCustomView(LayoutIds.user_tab_item_layout);
    ((BaseTextView) tab.getCustomView().findViewById(ViewIds.tab_text)).setText(StringIds.user_liked);

    // The listener returns early while user is null, so scroll changes before a profile arrives
    // alter nothing.
    viewModel.getPosition().observe(this, new ScrollOffsetListener(this));

    // 创建数据管理类.
    viewModel3 = ViewModelProviders.of(getActivity()).get(UserViewModel.class);

    // A passed-in model is shown at once, then refreshed from the server. Without one, the id is
    // the last path segment of the intent's data URI, e.g. a path ending in /123 gives 123; with
    // neither, nothing loads and user stays null.
    user = getActivity().getIntent().getParcelableExtra("key_user_model");
    if (user == null) {
      Uri data = getActivity().getIntent().getData();
      String id = null;
      if (data != null) {
        id = data.getLastPathSegment();
      }
      if (!TextUtils.isEmpty(id)) {
        loadUser(id);
      }
    } else {
      bindUser();
      loadUser(user.userId);
    }

    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).observe(this, (Observer<InfoHolder>) infoHolder -> {
      if (user == null) {
        return;
      }
      // The event's object replaces the local user so its followed flag stays in step with the
      // header fragment.
      if (!user.isContentSame(infoHolder.info)) {
        return;
      }
      user = infoHolder.info;
      if (user.followed) {
        subscribeView.setSelected(true);
        subscribeIcon.setVisibility(View.GONE);
        subscribeText.setText(StringIds.universal_subscribed);
      } else {
        subscribeView.setSelected(false);
        subscribeIcon.setVisibility(View.VISIBLE);
        subscribeText.setText(StringIds.universal_subscribe);
      }
    });
    // true adds one to likeCount and false takes one away, e.g. 10 becomes 11, and the second tab
    // then shows the new number.
    viewModel3.getFollowing().observe(this, following -> {
      if (user == null) {
        return;
      }
      if (following) {
        user.likeCount++;
      } else {
        user.likeCount--;
      }
      updateTabCount(tabs.getTabAt(1), user.likeCount);
    });
  }

  public final void loadUser(String userId) {
    // Errors go to an empty consumer, so a failed load leaves the current user and views as they
    // were.
    ApiCall.a(UserApi.api.getUserProfile(userId).compose(lifecycle())).subscribe(result -> {
      user = result.user;
      // When UserManager.isToken accepts the id, the loaded profile also becomes the manager's
      // current user.
      if (UserManager.instance.isToken(user.userId)) {
        UserManager.instance.setCurrentUser(user);
      }
      bindUser();
    }, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  /**
   * Needs user non-null and the views from onViewCreated; each call reinstalls the top-bar and
   * subscribe click listeners, replacing the earlier ones.
   */
  public final void bindUser() {
    viewModel3.setUser(user);
    BaseTextView textView = tabs.getTabAt(0).getCustomView().findViewById(ViewIds.tab_text);
    // Official users get the works label on the first tab; others keep the politics label.
    if (user.isOfficialUser()) {
      textView.setText(StringIds.user_works);
    } else {
      textView.setText(StringIds.user_politics);
    }

    updateTabCount(tabs.getTabAt(0), user.photoCount);
    updateTabCount(tabs.getTabAt(1), user.likeCount);

    topBar.setRightClickListener(v -> {
      FragmentActivity activity = getActivity();
      String id = user.userId;
      String name = user.userName;
      // An empty bio falls back to a formatted resource string that takes the user name.
      String text = TextUtils.isEmpty(user.userText) ?
          String.format(getActivity().getResources().getString(StringIds.user_empty_share_description),
              user.userName) : user.userText;
      String icon = user.userHeadUrls.get(0);
      String url = user.shareUrl;
      PopupEvent event = new PopupEvent(null);
      event.activity = activity;
      event.description = text;
      event.imageUrl = icon;
      event.title = name;
      event.id = id;
      event.type = "3";
      event.userId = id;
      event.shareUrl = url;
      ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).onPopupEvent(event);
    });

    subscribeView.setOnClickListener(v -> {
      // The selected state mirrors followed, as set by the InfoHolder observer, and picks unfollow
      // or follow. On success the change is only posted on the bus; the observers then redraw.
      if (subscribeView.isSelected()) {
        ApiCall.a(UserApi.api.unfollowOfficial(user.userId).compose(lifecycle())).subscribe(result -> {
          user.followed = false;
          ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(user));
        }, io.reactivex.internal.functions.Functions.emptyConsumer());
      } else {
        ApiCall.a(UserApi.api.followOfficial(user.userId).compose(lifecycle())).subscribe(result -> {
          user.followed = true;
          ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(user));
        }, io.reactivex.internal.functions.Functions.emptyConsumer());
      }
    });
  }

  public final void updateTabCount(TabLayout.Tab tab, int count) {
    View tabView = tab.getCustomView();
    ((View) tabView.getParent()).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    BaseTextView textView = tabView.findViewById(ViewIds.tab_text_count);
    textView.setText(d0.b(count));
  }

  /**
   * Static accessors used by ScrollOffsetListener to reach the top-bar views.
   */
  public static BaseTextView getTitleView(UserProfileFragment f) {
    return f.titleView;
  }

  public static View getSubscribeView(UserProfileFragment f) {
    return f.subscribeView;
  }
}
