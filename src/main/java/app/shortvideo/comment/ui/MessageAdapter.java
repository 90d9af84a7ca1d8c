/*
 * Shows comments as an endlessly looping list in a RecyclerView. With more than five comments it
 * reports Integer.MAX_VALUE rows and maps each row back onto the list by position modulo size.
 * Each row shows the comment text and the commenter's avatar, and tapping either one calls the
 * optional MessageClickListener.
 */
package app.shortvideo.comment.ui;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;

import app.live.model.Comment;
import app.news.video.shortvideo.LayoutIds;
import app.res.ViewIds;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Comment> items;
    /**
     * Optional and may be set after construction; taps do nothing while it is null.
     */
    public MessageClickListener listener;

    public MessageAdapter(List<Comment> list) {
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.britenor_short_video_message_holder_view, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public int getItemCount() {
        // Five or fewer comments are each shown once; six or more loop.
        if (items.size() <= 5) {
            return items.size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MessageHolder messageHolder = (MessageHolder) holder;

        if (items.size() > 0) {
            // The row index wraps around the list: with 6 comments, position 13 shows
            // items.get(1), since 13 % 6 = 1.
            messageHolder.content.setText(items.get(i % items.size()).content);
        } else {
            return;
        }

        // 设置头像
        List<String> pictureUrl = items.get(i % items.size()).commentUser.userHeadUrls;
        // Only the first avatar URL is used, so userHeadUrls needs at least one entry.
        messageHolder.avatar.setImageURI(Uri.parse(pictureUrl.get(0)));

        // The lambdas read listener at click time, so a listener set after binding still applies.
        messageHolder.avatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMessageReturn();
            }
        });
        messageHolder.content.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onMessageReturn();
            }
        });

    }

    public interface MessageClickListener {
        void onMessageReturn();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public BaseTextView content;

        public MessageHolder(View itemView) {
            super(itemView);
            RelativeLayout root = (RelativeLayout) itemView.findViewById(ViewIds.short_video_message_root);
            this.avatar = (SimpleDraweeView) itemView.findViewById(ViewIds.short_video_message_head);
            this.content = (BaseTextView) itemView.findViewById(ViewIds.short_video_message_content);
        }
    }
}
