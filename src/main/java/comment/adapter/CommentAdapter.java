/*
 * Binds paged Comment models into list rows. resolveViewType always returns the one comment row
 * layout, createItemHolder inflates it into a CommentViewHolder, and bindModel fills in the
 * avatar, name, text and time, plus up to three picture views. For each row the holder rebuilds
 * imageUrls in the same order as its picture views, and each view's tag holds its index.
 * CommentImageClickListener therefore opens the preview at the picture that was tapped. The
 * adapter's context is used to create those picture views and their drawee hierarchies.
 */
package comment.adapter;

import android.support.v7.util.DiffUtil;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.Comment;
import app.ui.UiUtils;
import app.live.res.LayoutRes;
import app.live.res.LiveDrawables;
import app.live.res.ViewIds;
import app.image2.ImageInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;
import com.previewlibrary.enitity.IThumbViewInfo;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerPagedAdapter<Comment> {

    /**
     * Context given at construction. The holder reads it through getContext to create picture
     * views and to get resources for their hierarchies.
     */
    public Context context;

    /**
     * Static accessor the inner holder calls with CommentAdapter.this.
     */
    public static Context getContext(CommentAdapter adapter) {
        return adapter.context;
    }

    public CommentAdapter(DiffUtil.ItemCallback<Comment> callback, Context context) {
        super(callback);
        new SparseArray<>();
        this.context = context;
    }

    /**
     * Holder for one comment row. Holders are reused for other models, so bindModel clears and
     * refills both imageLayout and imageUrls on each bind.
     */
    public class CommentViewHolder extends BaseViewHolder {

        /**
         * Preview entries for the pictures this row shows now; entry i matches the picture view
         * tagged i.
         */
        public ArrayList<IThumbViewInfo> imageUrls = new ArrayList<>();
        public SimpleDraweeView headView;
        public BaseTextView nameView;
        public BaseTextView contentView;
        public TextView timeView;
        public LinearLayout imageLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.headView = itemView.findViewById(ViewIds.comment_holder_head);
            this.nameView = itemView.findViewById(ViewIds.comment_holder_name);
            this.contentView = itemView.findViewById(ViewIds.comment_holder_content);
            this.timeView = itemView.findViewById(ViewIds.comment_holder_time);
            this.imageLayout = itemView.findViewById(ViewIds.comment_holder_image_layout);
        }

        @Override
        public void bindModel(Object model) {
            Comment comment = (Comment) model;
            model = comment;
            // A null model leaves every view showing whatever the previous binding set.
            if (comment != null) {
                // Takes the first avatar URL, so commentUser and a non-empty userHeadUrls list are
                // required here.
                headView.setImageURI(comment.commentUser.userHeadUrls.get(0));
                contentView.setText(comment.content);
                nameView.setText(comment.commentUser.userName);
                timeView.setText(comment.displayTime);
                List<Comment.CommentPicture> commentPictures = comment.commentPictures;
                if (commentPictures != null && !commentPictures.isEmpty()) {
                    imageLayout.setVisibility(View.VISIBLE);
                    // Holders are recycled, so old picture views must be removed or pictures from
                    // an earlier comment would remain next to the new ones.
                    imageLayout.removeAllViews();
                    int height;
                    // Height shrinks as the count grows: 1 picture gives 163dp, 2 give 106dp each,
                    // and 3 or more give 70dp each. Only the first three are shown.
                    if (commentPictures.size() == 1) {
                        height = UiUtils.dpToPx(163f);
                    } else if (commentPictures.size() == 2) {
                        height = UiUtils.dpToPx(106f);
                    } else {
                        height = UiUtils.dpToPx(70f);
                    }
                    // Each entry gets an empty Rect as bounds and the picture URL. The loop is
                    // capped at three like the views below, so preview positions line up with the
                    // view tags.
                    imageUrls.clear();
                    for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {
                        Rect rect = new Rect();
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBounds(rect);
                        imageInfo.setUrl(commentPictures.get(i).pictureUrl);
                        imageUrls.add(imageInfo);
                    }
                    for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {
                        SimpleDraweeView imageView = new SimpleDraweeView(getContext(CommentAdapter.this));
                        imageLayout.addView(imageView);
                        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                        // -2 is wrap content; with weight 1, the spare width of the row is shared
                        // among the pictures.
                        layoutParams.width = -2;
                        layoutParams.height = height;
                        layoutParams.weight = 1;
                        layoutParams.rightMargin = UiUtils.dpToPx(5f);
                        layoutParams.topMargin = UiUtils.dpToPx(0f);
                        imageView.setLayoutParams(layoutParams);
                        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getContext(CommentAdapter.this).getResources());
                        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
                        builder.setFailureImage(LiveDrawables.net_image_error);
                        imageView.setHierarchy(builder.build());
                        // The index stored here is read by the click listener as the start
                        // position of the preview.
                        imageView.setTag(i);
                        imageView.setOnClickListener(new CommentImageClickListener(this));
                        imageView.setImageURI(commentPictures.get(i).pictureUrl);
                    }
                } else {
                    // No pictures: the image row is hidden, so no space is left for it.
                    imageLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public BaseViewHolder<Comment> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource returned by resolveViewType, inflated directly.
        return new CommentViewHolder(UiUtils.inflateLayout(viewType, parent));
    }

    @Override
    public int resolveViewType(int position) {
        return LayoutRes.britenor_live_comment_holder_view;
    }
}
