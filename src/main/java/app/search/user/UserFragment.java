/*
 * Shows up to five user profiles from the activity's search view model as rows with avatar, name,
 * text and badge, and lets the user follow an official account from its row. Each new result list
 * clears the container and detaches the follow-change observers registered for the previous rows.
 * It then rebuilds the rows and registers a fresh observer for each one on a shared InfoHolder
 * event channel. A follow request that succeeds marks the profile followed, hides its button and
 * posts the profile on that channel, so every observer on it can update the row whose profile
 * matches.
 */
package app.search.user;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.common.ApiCall;

import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.list.marker.ListEventMarker;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.holder.InfoHolder;
import app.live.model.UserProfile;
import app.res.drawable.LayoutIds;
import app.res.drawable.SearchApi;
import app.res.drawable.SearchIds;
import app.ui.UiUtils;
import app.ui.res.UserNavigator;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.search.main.SearchViewModel;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.search_user_layout;
    }

    public LinearLayout userContainer;

    /**
     * Holds the observers registered for the rows currently shown. They are removed before rows
     * are rebuilt, so that observers for discarded rows stop changing views that are no longer in
     * the container.
     */
    private final List<Observer<InfoHolder>> followObservers = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userContainer = (LinearLayout) findView(SearchIds.user_item_container);
        SearchViewModel viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        viewModel.getUserResults().observe(this, users -> {
            List<UserProfile> newUsers = users != null && users.size() > 5 ?
                    users.subList(0, 5) : users;

            userContainer.removeAllViews();
            LiveEvent<InfoHolder> followChannel = LiveEventBus.INSTANCE.getChannel(InfoHolder.class);
            // Removal runs before the emptiness check, so an empty result also drops the observers
            // of the old rows.
            for (Observer<InfoHolder> oldObserver : followObservers) {
                followChannel.liveEventData.removeObserver(oldObserver);
            }
            followObservers.clear();

            if (d0.b(newUsers)) {
                return;
            }

            int size = newUsers.size();
            for (int i = 0; i < size; ++i) {
                final UserProfile user = newUsers.get(i);
                View itemView = UiUtils.inflateLayout(
                        LayoutIds.universal_user_item_layout, userContainer, false);
                userContainer.addView(itemView);
                if (i != size - 1) {
                    UiUtils.inflateLayout(LayoutIds.search_user_item_divider, userContainer, true);
                }

                ((NetworkImageView) itemView.findViewById(SearchIds.avatar))
                        .setImageUrls(user.userHeadUrls);
                ((BaseTextView) itemView.findViewById(SearchIds.caption)).setText(user.userName);
                ((BaseTextView) itemView.findViewById(SearchIds.description)).setText(user.userText);
                View badgeView = itemView.findViewById(SearchIds.badge);
                // INVISIBLE keeps the badge's space in the layout on every row, while the
                // subscribe button below uses GONE and gives its space up.
                badgeView.setVisibility(user.isOfficialUser() ? View.VISIBLE : View.INVISIBLE);

                View subscribeView = itemView.findViewById(SearchIds.subscribe);
                // The button shows only for an official user who is not yet followed; an official
                // user who is already followed gets GONE.
                subscribeView.setVisibility(
                        user.isOfficialUser() && !user.followed ? View.VISIBLE : View.GONE);
                subscribeView.setOnClickListener(v -> {
                    // Errors go to Functions.emptyConsumer(), so a failed request changes nothing:
                    // the button stays visible and followed stays false.
                    ApiCall.a(SearchApi.service.followOfficialAccount(user.userId)
                            .compose(lifecycle())).subscribe(result -> {
                        // The profile is updated and the button hidden locally before posting, so
                        // this row is correct even if no observer reacts to the post.
                        user.followed = true;
                        subscribeView.setVisibility(View.GONE);
                        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class))
                                .postValue(new InfoHolder(user));
                    }, Functions.emptyConsumer());
                });

                itemView.setOnClickListener(v -> {
                    ((UserNavigator) ComponentRegistry.get(ListEventMarker.class))
                            .openUserPage((BaseActivity) getActivity(), user);
                });

                // Keep the follow button in sync with follow changes made elsewhere.
                Observer<InfoHolder> followObserver = info -> {
                            // Only a row whose profile matches the posted one is updated. The
                            // visibility rule repeats the one used when the row was built, so both
                            // paths agree.
                            if (user.matches(info.info)) {
                                user.followed = info.info.followed;
                                subscribeView.setVisibility(
                                        user.isOfficialUser() && !user.followed ?
                                                View.VISIBLE : View.GONE);
                            }
                        };
                // The stored observer is the one that the next result list removes from the
                // channel.
                followObservers.add(followChannel.observeInternal(this, followObserver));
            }
        });
    }
}
