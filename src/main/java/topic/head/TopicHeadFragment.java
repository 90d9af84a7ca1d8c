package topic.head;

import a.a.b.p;
import a.a.b.t;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.topic.home.TopicHomeViewModel;

import d.g.f.d.b_2;

import app.common.ApiCall;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.holder.ItemHolder;
import app.live.model.TopicTag;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.TopicApi;
import app.resources.ViewIds;
import app.ui.UiUtils;

/**
 * Header shown above the topic feed. It is filled from the topic in TopicHomeViewModel and kept in
 * step with follow changes posted on the ItemHolder channel.
 */
public class TopicHeadFragment extends BaseFragment
{

    public TopicHeadFragment()
    {
    }

    /**
     * Requires topicModel and the subscribe views to be set; both callers run only after the topic
     * has arrived.
     */
    public final void updateSubscribeState()
    {
        if (topicModel.followed)
        {
            subscribeView.setSelected(true);
            subscribeIcon.setVisibility(8);
            subscribeText.setText(StringRes.universal_subscribed);
            subscribeText.setTextColor(getResources().getColor(ColorRes.color_FFFFFF));
            return;
        } else
        {
            subscribeView.setSelected(false);
            subscribeIcon.setVisibility(0);
            subscribeText.setText(StringRes.universal_subscribe);
            subscribeText.setTextColor(getResources().getColor(ColorRes.color_222222));
            return;
        }
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes.topic_head_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        background = (NetworkImageView)findView(ViewIds.background);
        caption = (BaseTextView)findView(ViewIds.caption);
        topicInfo = (BaseTextView)findView(ViewIds.topic_info);
        descriptionContainer = (ScrollView)findView(ViewIds.description_container);
        description = (BaseTextView)findView(ViewIds.description);
        subscribeView = findView(ViewIds.subscribe);
        subscribeIcon = (BaseImageView)subscribeView.findViewById(ViewIds.subscribe_icon);
        subscribeText = (BaseTextView)subscribeView.findViewById(ViewIds.subscribe_text);
        // On SDK levels at or above the activity's threshold, the caption's top padding grows by
        // the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= ((BaseActivity)getActivity()).getStatusBarMinSdk())
        {
            int i = caption.getPaddingLeft();
            int j = caption.getPaddingTop();
            caption.setPadding(i, UiUtils.getStatusBarHeight() + j, caption.getPaddingRight(), caption.getPaddingBottom());
        }
        // Obtained with the activity, as TopicFeedFragment obtains viewModel2, whose setTopic
        // supplies the topic observed below.
        viewModel = t.a(getActivity()).a(TopicHomeViewModel.class);
        viewModel.getTopic().a(this, topictag -> {
            topicModel = topictag;
            d.g.f.j.c_2 imageview = background;
            // Requires at least one image URL; this lookup sits outside the try below.
            String s = topicModel.imageUrls.get(0);
            try
            {
                d.g.h.p.d_2 requestbuilder = d.g.h.p.d_2.a(Uri.parse(s));
                requestbuilder.i = new d.g.h.n.a_2(3, 30);
                d.g.h.p.c_2 request = requestbuilder.a();
                b_2 controllerbuilder = d.g.f.b.a.b_2.b();
                controllerbuilder.n = imageview.getController();
                controllerbuilder.d_4 = request;
                imageview.setController(controllerbuilder.a());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            caption.setText(ApiCall.hashtag("# ").append(topicModel.tagName).toString());
            // Empty or null text hides the view; the other branch only sets text and leaves
            // visibility as it was.
            if (TextUtils.isEmpty(topicModel.description))
            {
                description.setVisibility(8);
            } else
            {
                description.setText(topicModel.description);
            }
            if (topicModel.isOfficial())
            {
                topicInfo.setText(getString(StringRes.topic_info_politics, new Object[] {
                    topicModel.getPhotoCountText(), topicModel.getTakePartCountText()
                }));
                // Only official topics get the 84dp cap; the listener waits for layout so the real
                // height is known.
                descriptionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionHeightLimiter(TopicHeadFragment.this));
            } else
            {
                topicInfo.setText(getString(StringRes.topic_info_general, new Object[] {
                    topicModel.getPhotoCountText(), topicModel.getTakePartCountText()
                }));
            }
            updateSubscribeState();
            // Local state flips only after the server call succeeds. The whole topic is then
            // posted so both fragments' buttons update.
            subscribeView.setOnClickListener(view1 -> {
                if (topicModel.followed)
                {
                    ApiCall.wrap(TopicApi.api.unfollowTag(topicModel.id).a(lifecycle())).a(result -> {
                        topicModel.followed = false;
                        ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(topicModel));
                    }, e.a.q.b.a_2.d_4);
                    return;
                } else
                {
                    ApiCall.wrap(TopicApi.api.followTag(topicModel.id).a(lifecycle())).a(result -> {
                        topicModel.followed = true;
                        ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(topicModel));
                    }, e.a.q.b.a_2.d_4);
                    return;
                }
            });
        });
        ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).observe(this, (p<ItemHolder>) itemholder -> {
            // Ignores posts before the topic has loaded and posts about other items.
            if (topicModel != null && topicModel.matches(itemholder.item))
            {
                topicModel = (TopicTag)itemholder.item;
                updateSubscribeState();
            }
        });
    }

    public TopicHomeViewModel viewModel;
    public NetworkImageView background;
    public BaseTextView caption;
    public BaseTextView description;
    public ScrollView descriptionContainer;
    public View subscribeView;
    public BaseImageView subscribeIcon;
    public BaseTextView subscribeText;
    public TopicTag topicModel;
    public BaseTextView topicInfo;
}
