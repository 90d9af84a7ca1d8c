/*
 * Renders one user row: avatar, name, text, an official badge, and a follow button shown only for
 * official users not yet followed. Tapping the row opens the user page. Tapping the button calls
 * followOfficial, marks the profile followed on success, and posts an InfoHolder so that
 * SubscribeFragment can replace the row. Holders are recycled, so the user field always points at
 * whatever profile is currently bound.
 */
package d.j.a.t.subscribe;

import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.live.holder.InfoHolder;
import app.list.paging.BaseViewHolder;
import app.live.model.UserProfile;
import app.ui.res.UserNavigator;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.res.UserApi;
import app.ui.res.ViewIds;

public class UserViewHolder extends BaseViewHolder {
    public NetworkImageView avatar;
    public BaseTextView caption, description;
    public View badge, subscribeButton;
    public UserProfile user;

    public UserViewHolder(View itemView) {
        super(itemView);
        avatar = (NetworkImageView) findView(ViewIds.avatar);
        caption = (BaseTextView) findView(ViewIds.caption);
        description = (BaseTextView) findView(ViewIds.description);
        badge = findView(ViewIds.badge);
        subscribeButton = findView(ViewIds.subscribe);

        // The profile is captured when the button is tapped, because the holder may be rebound to
        // another user before the request returns.
        subscribeButton.setOnClickListener(v -> {
            UserProfile clicked = user;
            app.common.ApiCall.a(UserApi.api.followOfficial(clicked.userId))
                    .subscribe(user -> {
                        // The lambda parameter hides the field, so "clicked" holds the profile
                        // bound at click time. After it is marked followed, the broadcast lets
                        // SubscribeFragment replace the row.
                        clicked.followed = true;
                        // The button is hidden only if this holder still shows the same profile.
                        // Otherwise it is left alone, and the next bindModel reads the updated
                        // followed flag.
                        if (this.user == clicked) {
                            subscribeButton.setVisibility(View.GONE);
                        }
                        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class))
                                .postValue(new InfoHolder(clicked));
                    }, io.reactivex.internal.functions.Functions.emptyConsumer());
        });
        itemView.setOnClickListener(v -> {
            Component navigator = ComponentRegistry.get(UserNavigator.class);
            ((UserNavigator) navigator).openUserPage(getHost(), user);
        });
    }

    @Override
    public void bindModel(Object o) {
        UserProfile model = (UserProfile) o;
        this.model = model;
        user = model;
        avatar.setImageUrls(model.userHeadUrls);
        caption.setText(user.userName);
        description.setText(user.userText);
        // INVISIBLE, not GONE, so the badge keeps its space and non-official rows line up with
        // official ones.
        badge.setVisibility(user.isOfficialUser() ? View.VISIBLE : View.INVISIBLE);
        // For example, an official user already followed gets GONE here, so after a successful
        // follow a rebind hides the button as well.
        subscribeButton.setVisibility(user.isOfficialUser() && !user.followed ? View.VISIBLE : View.GONE);
    }
}
