/*
 * Renders the profile header (avatar, name, signature, counts, badge, edit and follow controls)
 * for the user held in the activity-scoped UserViewModel. It redraws from two sources: each user
 * the view model delivers, and InfoHolder bus events for the same user, such as follow changes
 * posted by this fragment's button or the profile fragment's top-bar button. notifyDestroy does
 * all drawing and listener setup and needs user non-null and the views found in onViewCreated.
 */
package app.user.profile.head;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.list.marker.ListEventMarker;
import app.live.model.UserProfile;
import app.live.result.StatusInfo;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.UserApi;
import app.ui.res.UserNavigator;
import app.ui.res.ViewIds;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.user.avatar.UserAvatarActivity;
import com.kuaishou.android.user.info.UserInfoActivity;
import com.kuaishou.android.user.main.UserViewModel;

import app.common.ApiCall;

public class UserHeadFragment extends BaseFragment {
  /**
   * Same instance as the profile fragment's, since both ask the activity's ViewModelProviders.
   */
  public UserViewModel viewModel;

  public NetworkImageView avatarView;
  public BaseTextView nameView;
  public BaseTextView badgeView;
  public BaseTextView signatureView;
  public BaseTextView followerCountView;
  public BaseTextView followerLabel;
  public BaseTextView followLabel;
  public BaseImageView followIcon;
  public View editProfileView;
  public View followButton;
  public Group badgeGroup;

  /**
   * Null until the view model first delivers a user; bus events before then are ignored.
   */
  public UserProfile user;

  @Override public int getLayoutId() {
    return LayoutIds.user_head_layout;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    avatarView = findView(ViewIds.user_avatar);
    nameView = findView(ViewIds.user_name);
    badgeView = findView(ViewIds.user_badge_text);
    signatureView = findView(ViewIds.user_signature);
    followerCountView = findView(ViewIds.user_subscribe_count);
    followerLabel = findView(ViewIds.user_subscribe_count_text);
    followLabel = findView(ViewIds.user_subscribe_text);
    followIcon = findView(ViewIds.user_subscribe_icon);
    editProfileView = findView(ViewIds.user_edit_profile);
    followButton = findView(ViewIds.user_subscribe);
    badgeGroup = findView(ViewIds.badge_group);

    // 创建数据管理类.
    viewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);

    // Each setUser call from the profile fragment arrives here and triggers a full redraw.
    viewModel.getUser().observe(this, user -> {
      this.user = user;
      notifyDestroy();
    });

    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).observe(this, (Observer<InfoHolder>) infoHolder -> {
      if (user == null) {
        return;
      }
      // Events for other users are skipped; a matching event's object replaces the local user so
      // its followed flag drives the redraw.
      if (!user.isContentSame(infoHolder.info)) {
        return;
      }
      user = infoHolder.info;
      notifyDestroy();
    });
  }

  /**
   * Rebuilds every header view and listener from user. Each branch sets the visibility it may have
   * changed on an earlier call, so repeated calls for different users leave no stale state.
   */
  public final void notifyDestroy() {
    avatarView.setImageUrls(user.userHeadUrls);
    nameView.setText(user.userName);
    signatureView.setText(user.userText);

    // Decides whether this is the signed-in account's own header, which shows the edit entry and
    // hides the follow button.
    boolean isCurrentUser = UserManager.instance.isToken(user.userId);

    editProfileView.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);

    // Official users show fan counts and a badge, plus a follow button unless it is the user's own
    // or a special account. For other users the badge group and follow button are hidden.
    if (user.isOfficialUser()) {
      followerCountView.setText(user.getFansCountText());
      followerLabel.setText(StringIds.user_subscribed_count);
      badgeGroup.setVisibility(View.VISIBLE);
      badgeView.setText(user.verification.attestation);
      if (!isCurrentUser && !user.specialAccount) {
        followButton.setVisibility(View.VISIBLE);
        // The selected state records followed so the click listener below can tell which call to
        // make.
        if (user.followed) {
          followButton.setSelected(true);
          followIcon.setVisibility(View.GONE);
          followLabel.setText(StringIds.universal_subscribed);
        } else {
          followButton.setSelected(false);
          followIcon.setVisibility(View.VISIBLE);
          followLabel.setText(StringIds.universal_subscribe);
        }
        followerCountView.setText(user.getFansCountText());
      } else {
        followButton.setVisibility(View.GONE);
      }
    } else {
      // Non-official users show their subscription count under the subscribe label instead of a
      // fan count.
      followerCountView.setText(user.getSubscribeCountText());
      followerLabel.setText(StringIds.universal_subscribe);
      badgeGroup.setVisibility(View.GONE);
      followButton.setVisibility(View.GONE);
    }

    // Listeners read the user field when clicked, so they act on the latest user even though they
    // are set again on every redraw.
    avatarView.setOnClickListener(v -> UserAvatarActivity.start(getActivity(), user));

    editProfileView.setOnClickListener(v -> {
      startActivity(new Intent(getContext(), UserInfoActivity.class));
    });

    followButton.setOnClickListener(v -> {
      if (followButton.isSelected()) {
        // On success the new state is posted on the bus, and this fragment and the profile
        // fragment redraw from that event. Failures go to an empty consumer and change nothing.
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

    // For special accounts the counts get no click listener. A listener set for an earlier user
    // is removed.
    if (!user.specialAccount) {
      // Wraps the user in a StatusInfo with status 1 and hands it to the registered navigator to
      // open the subscribe page.
      View.OnClickListener listener = v -> {
        StatusInfo si = new StatusInfo();
        si.status = 1;
        si.info = user;
        Component component = ComponentRegistry.get(ListEventMarker.class);
        BaseActivity activity = (BaseActivity) getActivity();
        ((UserNavigator) component).openSubscribePage(activity, si);
      };
      followerCountView.setOnClickListener(listener);
      followerLabel.setOnClickListener(listener);
    } else {
      followerCountView.setOnClickListener(null);
      followerLabel.setOnClickListener(null);
    }
  }
}
