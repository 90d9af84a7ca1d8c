/*
 * Binds one FeedItem into a grid cell (cover, caption and live tip) and routes clicks by item
 * type. A PhotoFeed click posts the current tab's loaded list to the ListResult channel of
 * LiveEventBus and then opens the short-video navigator. A VideoFeed click opens the player page
 * for that single item. The click handler reads the item field, so it acts on whatever bindModel
 * stored last.
 */
package app.user.works;

import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.view.View;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.user.main.tab.liked.LikedViewModel;
import com.kuaishou.android.user.main.tab.politics.PoliticsViewModel;
import com.kuaishou.android.user.response.WorksFeedResponse;

import app.live.BaseFragment;
import app.live.events.ExpandCheck;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.VideoFeed;
import app.list.paging.BaseViewHolder;
import app.list.paging.PagedListHolder;
import app.live.result.ListResult;
import app.live.service.LiveRouter;
import app.shortvideo.comment.ShortVideoNavigator;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.res.ViewIds;
import app.user.profile.UserProfileFragment;
import app.user.works.politics.PoliticsWorksFragment;

public class WorkViewHolder extends BaseViewHolder{

    public NetworkImageView coverImage;
    public BaseTextView captionView;
    public View liveTipView;

    /**
     * Set by bindModel. While it is null, a click matches neither branch and does nothing.
     */
    public FeedItem item;

    public WorkViewHolder(View view) {
        super(view);
        coverImage = (NetworkImageView) findView(ViewIds.cover);
        captionView = (BaseTextView) findView(ViewIds.caption);
        liveTipView = findView(ViewIds.live_tip);
        view.setOnClickListener(v->{
            if(item instanceof PhotoFeed){
                // If no profile fragment is found in the host, the click is dropped.
                UserProfileFragment fragment = (UserProfileFragment) d0.a(getHost(),UserProfileFragment.class.getName());
                if(fragment != null) {

                    // The ViewModel is looked up in the scope of the current tab fragment, so it
                    // is the same instance that the tab's list uses, and its pages and cursor
                    // match what is on screen.
                    BaseFragment frag = fragment.getCurrentFragment();
                    ListResult result = new ListResult();
                    RecyclerViewModel viewModel;
                    // the source type tells the player which list the items came from
                    if(frag instanceof PoliticsWorksFragment){
                        viewModel = ViewModelProviders.of(frag).get(PoliticsViewModel.class);
                        // count carries the source type: 3 for the politics list, and 4 for any
                        // other tab.
                        result.count = 3;
                    } else {
                        viewModel = ViewModelProviders.of(frag).get(LikedViewModel.class);
                        result.count = 4;
                    }
                    PagedListHolder holder = viewModel.getDataSourceFactory();
                    // start is this cell's adapter position. For example, tapping the fifth cell
                    // gives 4, so the list opens at that item.
                    result.start = getAdapterPosition();
                    // The cursor comes from the most recently loaded page and lets paging continue
                    // where the grid stopped. The cast assumes that page is a WorksFeedResponse.
                    result.cursor = ((WorksFeedResponse) holder.currentPage).cursor;
                    result.items = holder.copyItems();
                    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ListResult.class)).postValue(result);
                    Component navigator = ComponentRegistry.get(ShortVideoNavigator.class);
                    ((ShortVideoNavigator) navigator).open(getHost(), null);
                }
            } else if(item instanceof VideoFeed){
                Component router = ComponentRegistry.get(LiveRouter.class);
                ((LiveRouter) router).openPlayerPage(getHost(),(VideoFeed)item);
            }
        });
    }

    @Override
    public void bindModel(Object object) {
        // Stores the item both as the base model and as the typed field that clicks read. An
        // object that is not a FeedItem throws ClassCastException here.
        model = item = (FeedItem) object;
        coverImage.setImageUrls(item.coverUrls);
        // Only PhotoFeed and VideoFeed set the caption. Other FeedItem types leave the caption
        // text as it was.
        if(item instanceof PhotoFeed){
            captionView.setText(((PhotoFeed)item).caption);
        } else if (item instanceof VideoFeed){
            captionView.setText(((VideoFeed)item).caption);
        }

        // Both branches set visibility because holders are reused: a cell that showed the tip for
        // a visible video must hide it when it is bound to a photo.
        if(item instanceof VideoFeed && ((VideoFeed)item).isVisible()){
            liveTipView.setVisibility(View.VISIBLE);
        }else {
            liveTipView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns the cover image view as the ExpandCheck used for exposure.
     */
    @Override
    public ExpandCheck getExposureCheck() {
        return coverImage;
    }

}
