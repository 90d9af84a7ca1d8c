/*
 * Hosts a topic's paged photo feed under a header fragment, with a top bar holding title, share
 * and subscribe controls. The topic comes from the launching intent, either as a parcelled model
 * or, failing that, fetched by the last segment of the intent's data URI; updateTopicUi wires the
 * UI once a topic is known. Follow state is shared through the ItemHolder channel of LiveEventBus:
 * subscribe clicks post the updated topic, and the listeners here and in the header redraw their
 * buttons. The activity-scoped TopicHomeViewModel passes the topic on to the header.
 */
package topic.feed;

import a.b.i.a.d0;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.topic.home.TopicHomeViewModel;
import com.kuaishou.android.topic.home.main.TopicViewModel;

import app.account.verify.AccountRouter;
import app.common.ApiCall;
import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.list.marker.LoadMoreMarker;
import app.list.marker.LoadingStateMarker;
import app.list.marker.RefreshMarker;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.events.LoadCallback;
import app.live.holder.ItemHolder;
import app.live.model.PhotoFeed;
import app.live.model.PopupEvent;
import app.live.model.TopicTag;
import app.live.model.UserProfile;
import app.logging.LogReporter;
import app.publish.PublishBridge;
import app.resources.DrawableIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.TopicApi;
import app.resources.ViewIds;
import app.ui.UiUtils;

import io.reactivex.internal.functions.Functions;

import topic.head.TopicHeadFragment;

public class TopicFeedFragment extends PagedListFragment<PhotoFeed, TopicTag>
{

    public TopicFeedFragment()
    {
    }

    /**
     * Static accessors through which ToolbarFadeObserver reaches the title and subscribe views.
     */
    public static BaseTextView getTitleView(TopicFeedFragment topicfeedfragment)
    {
        return topicfeedfragment.titleView;
    }

    public static View getSubscribeView(TopicFeedFragment topicfeedfragment)
    {
        return topicfeedfragment.subscribeView;
    }

    /**
     * Called at the end of onViewCreated and again when a topic fetched by URI arrives; only calls
     * made once a topic exists get past this check.
     */
    public final void updateTopicUi()
    {
        if (topicModel == null)
        {
            return;
        }
        // Publishing the topic to the activity-scoped view model is what makes the header fragment
        // bind it.
        viewModel2.setTopic(topicModel);
        if (topicModel != null)
        {
            // Orientation 1 is vertical; each call adds a new decoration rather than replacing an
            // earlier one.
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
            // Official and general topics get different divider drawables between rows.
            if (topicModel.isOfficial())
            {
                divider.setDrawable(getResources().getDrawable(DrawableIds.topic_politics_item_divider_line));
            } else
            {
                divider.setDrawable(getResources().getDrawable(DrawableIds.topic_general_item_divider_line));
            }
            recyclerView.addItemDecoration(divider);
        }
        // From here on, scroll positions from the list view model drive ToolbarFadeObserver.
        viewModel.getScrollPosition().observe(this, new ToolbarFadeObserver(this));
        View view = findView(ViewIds.participate);
        UserProfile userprofile = UserManager.instance.currentUser;
        // The participate button shows when there is no current user, the user is official, or the
        // topic is official; for everyone else it is GONE (8).
        if (userprofile == null || userprofile.isOfficialUser() || topicModel.isOfficial())
        {
            view.setVisibility(0);
            // A click hands the topic id and official flag to the PublishBridge component's
            // openCoverActivity.
            view.setOnClickListener(view1 -> {
                ((PublishBridge)ComponentRegistry.get(RefreshMarker.class)).openCoverActivity((BaseActivity)getActivity(), topicModel.id, topicModel.isOfficial());
            });
        } else
        {
            view.setVisibility(8);
        }
        // Official topics share their own description, others a fixed string. Both share the first
        // image URL, or none for a topic without a cover.
        findView(ViewIds.top_bar_right).setOnClickListener(view1 -> {
            PopupEvent popupevent;
            if (topicModel.isOfficial())
            {
                FragmentActivity activity = getActivity();
                String s = topicModel.id;
                String s1 = topicModel.tagName;
                String s2 = topicModel.description;
                String s3 = d0.b(topicModel.coverUrls) ? null : topicModel.coverUrls.get(0);
                String s4 = topicModel.shareUrl;
                // Both branches build the same event apart from the description, and it is handed
                // to the AccountRouter component.
                popupevent = new PopupEvent(null);
                popupevent.activity = activity;
                popupevent.description = s2;
                popupevent.imageUrl = s3;
                popupevent.title = s1;
                // Topic shares carry no user id and use type "4", unlike the per-photo share in
                // TopicItemHolder, which sends the author's id with type "1".
                popupevent.userId = null;
                popupevent.type = "4";
                popupevent.id = s;
                popupevent.shareUrl = s4;
            } else
            {
                FragmentActivity activity = getActivity();
                String s = topicModel.id;
                String s1 = topicModel.tagName;
                String s2 = getActivity().getResources().getString(StringRes.normal_topic_share_description);
                String s3 = d0.b(topicModel.coverUrls) ? null : topicModel.coverUrls.get(0);
                String s4 = topicModel.shareUrl;
                popupevent = new PopupEvent(null);
                popupevent.activity = activity;
                popupevent.description = s2;
                popupevent.imageUrl = s3;
                popupevent.title = s1;
                popupevent.userId = null;
                popupevent.type = "4";
                popupevent.id = s;
                popupevent.shareUrl = s4;
            }
            ((AccountRouter)ComponentRegistry.get(LoadingStateMarker.class)).onPopupEvent(popupevent);
        });
        // The toggle follows the current followed flag; the flag changes only after the server
        // call succeeds, and errors go to an empty consumer, so a failed call changes nothing.
        subscribeView.setOnClickListener(view1 -> {
            if (topicModel.followed)
            {
                ApiCall.wrap(TopicApi.api.unfollowTag(topicModel.id).compose(lifecycle())).subscribe(result -> {
                    // The button is not redrawn here; the posted ItemHolder reaches the channel
                    // listener below and the header fragment's listener, which both redraw from
                    // it.
                    topicModel.followed = false;
                    ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(topicModel));
                }, Functions.emptyConsumer());
                return;
            } else
            {
                ApiCall.wrap(TopicApi.api.followTag(topicModel.id).compose(lifecycle())).subscribe(result -> {
                    topicModel.followed = true;
                    ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(topicModel));
                }, Functions.emptyConsumer());
                return;
            }
        });
    }

    /**
     * The header is a TopicHeadFragment, which reads the topic from TopicHomeViewModel and not
     * from this fragment.
     */
    @Override
    public BaseFragment createHeadFragment()
    {
        return new TopicHeadFragment();
    }

    @Override
    public RecyclerPagedAdapter<PhotoFeed> createAdapter()
    {
        return new TopicFeedAdapter(new ModelDiffCallback<>());
    }

    @Override
    public RecyclerViewModel<PhotoFeed, TopicTag> createViewModel()
    {
        // The list view model is scoped to this fragment, unlike TopicHomeViewModel, which is
        // scoped to the activity.
        return ViewModelProviders.of(this).get(TopicViewModel.class);
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes.topic_layout;
    }

    @Override
    public TopicTag getParameter()
    {
        // Null until the intent or the URI lookup supplies a topic.
        return topicModel;
    }

    @Override
    public LoadCallback notifyResume()
    {
        // Casts the CoordinatorLayout behaviour attached to the recycler container, so that
        // behaviour has to implement LoadCallback or this throws ClassCastException.
        return (LoadCallback)((CoordinatorLayout.LayoutParams)findView(ViewIds.recycler_container).getLayoutParams()).getBehavior();
    }

    @Override
    public boolean notifyDetach()
    {
        return false;
    }

    @Override
    public int notifyPause()
    {
        return 2;
    }

    @Override
    public boolean notifyStart()
    {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        // A parcelled topic under key_topic_model wins; the data URI is consulted only when it is
        // absent.
        topicModel = (TopicTag)getActivity().getIntent().getParcelableExtra("key_topic_model");
        if (topicModel == null)
        {
            // For a URI path ending in /tag/123 the lookup uses 123; with no URI or an empty last
            // segment, no request is made and topicModel stays null.
            Uri uri = getActivity().getIntent().getData();
            String lastPathSegment = null;
            if (uri != null)
            {
                lastPathSegment = uri.getLastPathSegment();
            }
            if (!TextUtils.isEmpty(lastPathSegment))
            {
                // On success the fetched topic also becomes the list's parameter, so the feed
                // request has a topic id, and then the UI is wired; errors are ignored.
                ApiCall.wrap(TopicApi.api.getTagInfo(lastPathSegment).compose(lifecycle())).subscribe(response -> {
                    topicModel = response.topic;
                    viewModel.setParameter(topicModel);
                    updateTopicUi();
                }, Functions.emptyConsumer());
            }
        }
        // Running this after the intent topic is set means getParameter can already return it; the
        // asynchronous path sets the parameter itself.
        super.onViewCreated(view, bundle);
        titleView = (BaseTextView)findView(ViewIds.top_bar_center);
        subscribeView = findView(ViewIds.top_bar_subscribe);
        subscribeIcon = (BaseImageView)subscribeView.findViewById(ViewIds.subscribe_icon);
        subscribeText = (BaseTextView)subscribeView.findViewById(ViewIds.subscribe_text);
        topBarContainer = findView(ViewIds.top_bar_container);
        // On SDK levels at or above the activity's status-bar threshold, the placeholder is
        // stretched to the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= ((BaseActivity)getActivity()).getStatusBarMinSdk())
        {
            findView(ViewIds.status_bar_placeholder).getLayoutParams().height = UiUtils.getStatusBarHeight();
        }
        // Each models emission is reported by its id through the LogReporter component.
        viewModel.getModels().observe(this, event -> {
            ((LogReporter)ComponentRegistry.get(LoadMoreMarker.class)).recordEvent(event.id);
        });
        // Taken from the activity, so it is the same instance the header reads; it has to be
        // assigned before updateTopicUi, which calls setTopic on it.
        viewModel2 = ViewModelProviders.of(getActivity()).get(TopicHomeViewModel.class);
        ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).observe(this, (Observer<ItemHolder>) itemholder -> {
            // Only events that match this topic apply, and the posted item replaces topicModel;
            // followed shows the selected subscribed text with no icon, unfollowed the unselected
            // subscribe text with the icon.
            if (topicModel != null && topicModel.matches(itemholder.item))
            {
                topicModel = (TopicTag)itemholder.item;
                if (topicModel.followed)
                {
                    subscribeView.setSelected(true);
                    subscribeIcon.setVisibility(8);
                    subscribeText.setText(StringRes.universal_subscribed);
                    return;
                } else
                {
                    subscribeView.setSelected(false);
                    subscribeIcon.setVisibility(0);
                    subscribeText.setText(StringRes.universal_subscribe);
                    return;
                }
            } else
            {
                return;
            }
        });
        // For an intent-supplied topic this wires the UI now; for a URI lookup it returns early
        // and the fetch callback calls it again.
        updateTopicUi();
    }

    public BaseTextView subscribeText;
    public View subscribeView;
    public BaseImageView subscribeIcon;
    public BaseTextView titleView;
    public View topBarContainer;
    public TopicTag topicModel;
    public TopicHomeViewModel viewModel2;
}
