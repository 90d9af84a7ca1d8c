/*
 * Renders the topic header: a blurred cover background, the tag caption, the description, a counts
 * line and a subscribe button. It receives the topic from the activity-scoped TopicHomeViewModel,
 * which TopicFeedFragment fills, and rebinds the whole header on each emission. Follow changes
 * travel through the LiveEventBus ItemHolder channel: a click posts the updated topic, and this
 * fragment and the feed fragment each redraw their button when a matching topic arrives.
 */
package topic.head;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.topic.home.TopicHomeViewModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.common.ApiCall;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.holder.ItemHolder;
import app.live.model.TopicTag;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.publish.ColorRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.TopicApi;
import app.resources.ViewIds;
import app.ui.UiUtils;

import io.reactivex.internal.functions.Functions;

public class TopicHeadFragment extends BaseFragment
{

    public TopicHeadFragment()
    {
    }

    /**
     * Needs topicModel to be set, and both callers assign it first; the followed state shows the
     * selected look with no icon, the unfollowed state shows the icon, and each uses its own text
     * colour resource.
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
        // On SDK levels at or above the activity's status-bar threshold, the caption's top padding
        // grows by the status bar height and the other paddings stay as they are; for example,
        // 24px padding with a 72px bar gives 96px.
        if (android.os.Build.VERSION.SDK_INT >= ((BaseActivity)getActivity()).getStatusBarMinSdk())
        {
            int i = caption.getPaddingLeft();
            int j = caption.getPaddingTop();
            caption.setPadding(i, UiUtils.getStatusBarHeight() + j, caption.getPaddingRight(), caption.getPaddingBottom());
        }
        // The same instance as the feed fragment's viewModel2, because both are scoped to the
        // activity.
        viewModel = ViewModelProviders.of(getActivity()).get(TopicHomeViewModel.class);
        // Each new topic rebinds the whole header, including a fresh click listener that replaces
        // the previous one.
        viewModel.getTopic().observe(this, topictag -> {
            topicModel = topictag;
            DraweeView imageview = background;
            try
            {
                // A topic without a cover URL keeps the background empty.
                String s = topicModel.coverUrls.get(0);
                ImageRequestBuilder requestbuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(s));
                // Fresco blurs the decoded cover with 3 box-blur passes of radius 30.
                requestbuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(3, 30));
                ImageRequest request = requestbuilder.build();
                PipelineDraweeControllerBuilder controllerbuilder = Fresco.newDraweeControllerBuilder();
                // Passing the old controller lets Fresco reuse it rather than build a new one for
                // each topic.
                controllerbuilder.setOldController(imageview.getController());
                controllerbuilder.setImageRequest(request);
                imageview.setController(controllerbuilder.build());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            caption.setText(ApiCall.hashtag("# ").append(topicModel.tagName).toString());
            // An empty description removes the view (8 is GONE).
            if (TextUtils.isEmpty(topicModel.description))
            {
                description.setVisibility(8);
            } else
            {
                description.setText(topicModel.description);
            }
            // Official and general topics use different count strings, each filled with the photo
            // count and take-part count text; only official topics get the 84dp height cap on the
            // description.
            if (topicModel.isOfficial())
            {
                topicInfo.setText(getString(StringRes.topic_info_politics, new Object[] {
                    topicModel.getPhotoCountText(), topicModel.getTakePartCountText()
                }));
                descriptionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionHeightLimiter(TopicHeadFragment.this));
            } else
            {
                topicInfo.setText(getString(StringRes.topic_info_general, new Object[] {
                    topicModel.getPhotoCountText(), topicModel.getTakePartCountText()
                }));
            }
            updateSubscribeState();
            // followed flips only after the server call succeeds; the posted ItemHolder then
            // reaches the bus listener below, which calls updateSubscribeState, and the feed
            // fragment's top bar listener as well.
            subscribeView.setOnClickListener(view1 -> {
                if (topicModel.followed)
                {
                    ApiCall.wrap(TopicApi.api.unfollowTag(topicModel.id).compose(lifecycle())).subscribe(result -> {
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
        });
        ((LiveEvent)LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).observe(this, (Observer<ItemHolder>) itemholder -> {
            // topicModel is null until the view model emits, so events that arrive earlier are
            // ignored; a matching event replaces the held topic with the posted one.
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
    /**
     * Replaced both by view-model emissions and by matching bus events.
     */
    public TopicTag topicModel;
    public BaseTextView topicInfo;
}
