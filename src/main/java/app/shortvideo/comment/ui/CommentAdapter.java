/*
 * Shows a paged list of comments in a RecyclerView, with one layout for every row. Each
 * CommentHolder binds the avatar, name, text and time, then rebuilds a row of up to three picture
 * views and a matching list of CommentImage entries. Tapping a picture hands that list and the
 * tapped index to ImageClickListener. The Context is held weakly and is needed again on every bind
 * that has pictures.
 */
package app.shortvideo.comment.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.util.DiffUtil;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;
import com.previewlibrary.enitity.IThumbViewInfo;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import app.live.model.Comment;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.ui.UiUtils;
import app.news.video.shortvideo.LayoutIds;
import app.res.ViewIds;
import app.shortvideo.comment.CommentImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerPagedAdapter<Comment> {

    private SparseArray<Boolean> map = new SparseArray();

    /**
     * Held weakly so the adapter does not keep the screen alive; bindModel calls get() and needs
     * it to still return the Context.
     */
    public WeakReference<Context> contextRef;


    public CommentAdapter(DiffUtil.ItemCallback<Comment> dataSource, Context context) {
        super(dataSource);
        contextRef = new WeakReference<>(context);
    }


    public class CommentHolder extends BaseViewHolder {
        /**
         * Refilled on each bind that has pictures and read at click time by ImageClickListener
         * through this holder.
         */
        public ArrayList<IThumbViewInfo> images = new ArrayList<>();

        public SimpleDraweeView avatar;

        public BaseTextView nameText;

        public BaseTextView contentText;

        public TextView timeText;

        public LinearLayout imageLayout;


        public CommentHolder(View itemView) {
            super(itemView);
            this.avatar = (SimpleDraweeView) itemView.findViewById(ViewIds.comment_holder_head);
            this.nameText = (BaseTextView) itemView.findViewById(ViewIds.comment_holder_name);
            this.contentText = (BaseTextView) itemView.findViewById(ViewIds.comment_holder_content);
            this.timeText = (TextView) itemView.findViewById(ViewIds.comment_holder_time);
            this.imageLayout = (LinearLayout) itemView.findViewById(ViewIds.comment_holder_image_layout);
        }

        /**
         * Expects a Comment; a null model only clears the model reference and leaves the views as
         * they were.
         */
        public void bindModel(Object model) {
            Comment item = (Comment) model;
            this.model = item;
            if (item != null) {

                // userHeadUrls needs at least one entry.
                this.avatar.setImageURI(item.commentUser.userHeadUrls.get(0));
                this.contentText.setText(item.content);
                this.nameText.setText(item.commentUser.userName);
                this.timeText.setText(item.displayTime);

                List<Comment.CommentPicture> list = item.commentPictures;
                if (list == null || list.isEmpty()) {
                    // 8 is View.GONE, so a comment without pictures leaves no empty gap in the
                    // row.
                    this.imageLayout.setVisibility(8);
                    return;
                }
                // A recycled holder may have hidden the layout for a comment without pictures
                this.imageLayout.setVisibility(View.VISIBLE);
                this.imageLayout.removeAllViews();

                // Height shrinks as the count grows: 1 picture gets 163dp, 2 get 106dp, and 3 or
                // more get 70dp, converted to pixels.
                int dp = list.size() == 1 ? UiUtils.dpToPx(163.0f) : list.size() == 2 ? UiUtils.dpToPx(106.0f) : UiUtils.dpToPx(70.0f);
                this.images.clear();
                // Only the first three pictures are used, so with five, entries 0 to 2 are kept;
                // each gets an empty Rect for the viewer.
                for (int i = 0; i < Math.min(list.size(), 3); i++) {
                    Rect rect = new Rect();
                    CommentImage myImage = new CommentImage();
                    myImage.bounds = rect;
                    myImage.url = (list.get(i)).pictureUrl;
                    this.images.add(myImage);
                }
                for (int i = 0; i < Math.min(list.size(), 3); i++) {
                    SimpleDraweeView imageView = new SimpleDraweeView(contextRef.get());
                    // Adding the view to the LinearLayout first gives it
                    // LinearLayout.LayoutParams, so the cast and the edits below work on non-null
                    // params.
                    imageLayout.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // -2 is WRAP_CONTENT; weight 1 splits the row's spare width evenly among the
                    // pictures.
                    params.width = -2;
                    params.height = dp;
                    params.weight = 1.0f;
                    params.rightMargin = UiUtils.dpToPx(5.0f);
                    params.topMargin = UiUtils.dpToPx(0.0f);
                    imageView.setLayoutParams(params);
                    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(contextRef.get().getResources());
                    builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    imageView.setHierarchy(builder.build());
                    // The tag is this picture's index in images, which ImageClickListener reads
                    // back as the viewer's start position.
                    imageView.setTag(Integer.valueOf(i));
                    imageView.setOnClickListener(new ImageClickListener(this));
                    imageView.setImageURI((list.get(i)).pictureUrl);
                }
            }
        }

    }

    @Override
    public BaseViewHolder<Comment> createItemHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout resource id from resolveViewType, so it is inflated directly.
        return new CommentHolder(UiUtils.inflateLayout(viewType, viewGroup));
    }

    @Override
    public int resolveViewType(int position) {
        return LayoutIds.britenor_short_video_comment_holder_view;
    }
}
