/*
 * Binds live notices to rows showing cover, title and start time plus a subscribe button, and
 * handles the two row actions. A row tap records the position in lastClickedPosition and opens the
 * detail activity; the list fragment later uses that index to update the row. A button tap calls
 * subscribe or unsubscribe and, on success, updates the notice and also the button if the holder
 * still shows that notice. The list fragment owns and fills items; while items is null the adapter
 * reports zero rows.
 */
package app.live.subscribe.list;

import a.b.i.a.d0;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;
import com.britenor.video.subscribe.activity.BritenorLiveSubscribeDetailActivity;

import app.live.UserManager;
import app.live.model.LiveNotice;
import app.live.model.UserProfile;
import app.live.service.LiveApi;
import app.live.model2.FeedsPage;
import app.live.res.LayoutRes;
import app.live.res.StringIds;
import app.live.res.ViewIds;
import app.common.ApiCall;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SubscribeAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Index of the last tapped row, set in onItemClick and read by the list fragment when the
     * detail screen returns; it stays 0 until a row is tapped.
     */
    public int lastClickedPosition;
    public List<LiveNotice> items;


    public SubscribeAdapter(Context context) {
        super();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Every branch sets both the visibility and the button state because holders are reused;
     * leaving one out would carry an earlier row's look into this one.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubscribeViewHolder hd = (SubscribeViewHolder) holder;
        final LiveNotice notice = items.get(position);
        // When the d0.b check on coverUrls is true, null is set instead of the first URL, so no
        // image from a reused holder remains.
        hd.coverView.setImageURI(d0.b(notice.coverUrls) ? null : notice.coverUrls.get(0));
        hd.titleView.setText(notice.caption);
        hd.timeView.setText(notice.displayLiveStartTime);

        // no subscribe button on the current user's own notices
        UserProfile userProfile = notice.user;
        // Same ownership rule as the detail screen: the button is hidden only when both ids are
        // known and equal, and is otherwise made visible again.
        if (userProfile != null && userProfile.userId != null && UserManager.instance.currentUser!=null &&
                userProfile.userId.equals(UserManager.instance.getUserId())) {
            hd.subscribeButton.setVisibility(View.GONE);
        } else {
            hd.subscribeButton.setVisibility(View.VISIBLE);
        }

        if (notice.subscribed) {
            hd.subscribeButton.setText(StringIds.subscribe_button_text);
            hd.subscribeButton.setSelected(true);
        } else {
            hd.subscribeButton.setText(StringIds.unsubscribe_button_text);
            hd.subscribeButton.setSelected(false);
        }

        // Listeners are set again on every bind so they capture this position's notice and not one
        // from an earlier bind of the same holder.
        hd.rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            hd.onItemClick(notice,v);

            }
        });
        hd.subscribeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            hd.onSubscribeClick(notice,v);

            }
        });

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(LayoutRes.britenor_live_subscribe_item_layout, parent, false);
        return new SubscribeViewHolder(view);
    }

    public class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootView;
        public SimpleDraweeView coverView;
        public BaseTextView titleView;
        public BaseTextView timeView;
        public BaseTextView subscribeButton;

        public SubscribeViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(ViewIds.subscribe_root_view);
            coverView = itemView.findViewById(ViewIds.subscribe_cover);
            titleView = itemView.findViewById(ViewIds.subscribe_title);
            timeView = itemView.findViewById(ViewIds.subscribe_time);
            subscribeButton = itemView.findViewById(ViewIds.subscribe_button);
        }

        public void onItemClick(final LiveNotice notice,View v) {
            // The position is read at tap time; the list fragment applies the detail screen's
            // result to this index.
            lastClickedPosition = getAdapterPosition();

            // Sends the notice's current values, including its subscribed flag and liveNoticeId,
            // to the detail activity.
            BritenorLiveSubscribeDetailActivity.start((Activity)context,d0.b(notice.coverUrls) ? null : notice.coverUrls.get(0),notice.caption,notice.description
            ,notice.displayLiveStartTime,notice.subscribed,notice.liveNoticeId);

        }

        public void onSubscribeClick(final LiveNotice notice, View v) {
            // The button's selected state decides the call; it matches notice.subscribed because
            // bind and the success callbacks set both together.
            if (!v.isSelected()) {
                ApiCall.call(LiveApi.api.subscribeLiveNotice(notice.liveNoticeId))
                        .subscribe(new Consumer<FeedsPage>() {
                            @Override
                            public void accept(FeedsPage result) throws Exception {
                                // The notice object is updated even when its row has scrolled away
                                // or been rebound, so the next bind of that notice shows the new
                                // state.
                                notice.subscribed = true;
                                // getAdapterPosition() is read when the response arrives, and the
                                // row is touched only while this holder still shows this notice.
                                int pos = getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION && items.get(pos) == notice) {
                                    subscribeButton.setText(StringIds.subscribe_button_text);
                                    subscribeButton.setSelected(true);
                                    items.set(pos, notice);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                // Errors are consumed and the button keeps its previous state.
                                throwable.getMessage();
                            }
                        });
            } else {
                ApiCall.call(LiveApi.api.unsubscribeLiveNotice(notice.liveNoticeId))
                        .subscribe(new Consumer<FeedsPage>() {
                            @Override
                            public void accept(FeedsPage result) throws Exception {
                                // Mirror of the subscribe branch: the notice is updated first, and
                                // the view only if this holder still shows that notice.
                                notice.subscribed = false;
                                int pos = getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION && items.get(pos) == notice) {
                                    subscribeButton.setText(StringIds.unsubscribe_button_text);
                                    subscribeButton.setSelected(false);
                                    items.set(pos, notice);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                throwable.getMessage();
                            }
                        });
            }
        }
    }
}
