/*
 * Shows the current user's avatar, nickname and introduction, and each row opens its own edit
 * screen. The rows are filled from UserManager.instance.currentUser once the view exists. They are
 * refilled whenever an InfoHolder is posted on the event bus, which the avatar and introduction
 * editors do after a successful save. That keeps this screen current without reloading.
 */
package app.user.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.user.avatar.UserAvatarActivity;
import com.kuaishou.android.user.intro.UserIntroActivity;
import com.kuaishou.android.user.nick.UserNickActivity;

import android.arch.lifecycle.Observer;

import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.live.model.UserProfile;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.ViewIds;

public class UserInfoFragment extends BaseFragment {
    public NetworkImageView avatarView;
    public BaseTextView nicknameView;
    public BaseTextView introView;

    @Override
    public int getLayoutId() {
        return LayoutIds.user_info_layout;
    }

    /**
     * Despite its name, this redraws all three views from the current user. An empty or null intro
     * shows the placeholder tip instead.
     */
    public final void notifyDestroy() {
        UserProfile user = UserManager.instance.currentUser;
        this.avatarView.setImageUrls(user.userHeadUrls);
        this.nicknameView.setText(user.userName);
        if (TextUtils.isEmpty(user.userText)) {
            this.introView.setText(StringIds.user_empty_intro_tip);
        } else {
            this.introView.setText(user.userText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.avatarView = (NetworkImageView) findView(ViewIds.avatar);
        this.nicknameView = (BaseTextView) findView(ViewIds.nickname);
        this.introView = (BaseTextView) findView(ViewIds.introduction);
        notifyDestroy();
        findView(ViewIds.item_avatar).setOnClickListener(v -> UserAvatarActivity.start(getActivity(), UserManager.instance.currentUser));
        findView(ViewIds.item_nickname).setOnClickListener(v -> startActivity(new Intent(getContext(), UserNickActivity.class)));
        findView(ViewIds.item_introduction).setOnClickListener(v -> startActivity(new Intent(getContext(), UserIntroActivity.class)));
        EventChannel channel = LiveEventBus.INSTANCE.getChannel(InfoHolder.class);
        // The posted holder's contents are ignored; notifyDestroy reads UserManager, which each
        // sender updates before posting.
        Observer<InfoHolder> observer = holder -> notifyDestroy();
        ((LiveEvent) channel).observe(this, observer);
    }

}
