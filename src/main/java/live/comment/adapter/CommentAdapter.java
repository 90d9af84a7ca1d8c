/*
 * Binds comments to rows of a paged list. A row shows the author's avatar, name, text, display
 * time and up to three attached pictures. The adapter uses one layout for every position and
 * creates a CommentViewHolder for it. bindModel fills the holder's views and rebuilds its picture
 * row on every bind. It refills the holder's images list in the same index order as the picture
 * views. That order matters because each view carries its index as a tag, and ImageClickListener
 * reads both the tag and the list to open the previewer at the tapped picture.
 */
package live.comment.adapter;

import android.support.v7.util.DiffUtil;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;
import app.list.paging.RecyclerPagedAdapter;
import app.list.paging.BaseViewHolder;
import app.ui.UiUtils;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import app.live.model.Comment;
import live.comment.fragment.CommentImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a Comment, and the DiffUtil callback given to the constructor decides how list
 * changes are diffed by the base paged adapter.
 */
public class CommentAdapter extends RecyclerPagedAdapter<Comment> {

    /**
     * Context used to construct the picture views and their Fresco hierarchies; it comes from the
     * owning fragment's activity.
     */
    public Context context;
    public CommentAdapter(DiffUtil.ItemCallback<Comment> modelCallback, Context context) {
        super(modelCallback);
        new SparseArray<>();
        this.context = context;
    }

    /**
     * Static accessor used by the inner holder to reach the adapter's context through
     * CommentAdapter.this.
     */
    public static Context getContext(CommentAdapter adapter) {
        return adapter.context;
    }

    /**
     * Every position returns the same layout id. createItemHolder then receives that id as
     * viewType and inflates it directly.
     */
    @Override
    public int resolveViewType(int position) {
        return LayoutRes.britenor_live_comment_holder_view;
    }

    @Override
    public BaseViewHolder<Comment> createItemHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateLayout(viewType, parent);
        return new CommentViewHolder(view);
    }


    /**
     * The holder is recycled across comments, so every view and the images list are overwritten on
     * each bind rather than built once.
     */
    public class CommentViewHolder extends BaseViewHolder {
        public SimpleDraweeView headView;
        public BaseTextView nameView;
        public BaseTextView contentView;
        public TextView timeView;
        public LinearLayout imageLayout;
        /**
         * Preview entries for this row's pictures, in the same order as the picture views.
         * ImageClickListener reads this list when a picture is tapped.
         */
        public ArrayList<IThumbViewInfo> images = new ArrayList<>();

        public CommentViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(ViewIds.comment_holder_head);
            nameView = itemView.findViewById(ViewIds.comment_holder_name);
            contentView = itemView.findViewById(ViewIds.comment_holder_content);
            timeView = itemView.findViewById(ViewIds.comment_holder_time);
            imageLayout = itemView.findViewById(ViewIds.comment_holder_image_layout);
        }

        /**
         * The model is also stored in the base holder's model field. A null model leaves the views
         * with whatever the previous bind put in them.
         */
        @Override
        public void bindModel(Object model) {
            Comment comment = (Comment) model;
            this.model = comment;
            if (comment != null) {
                // Requires commentUser to be non-null and userHeadUrls to have at least one entry;
                // get(0) throws on an empty list.
                headView.setImageURI(comment.commentUser.userHeadUrls.get(0));
                contentView.setText(comment.content);
                nameView.setText(comment.commentUser.userName);
                timeView.setText(comment.displayTime);
                final List<Comment.CommentPicture> commentPictures = comment.commentPictures;
                // The layout is made visible here because a recycled holder may have hidden it for
                // a comment without pictures. removeAllViews then drops the views from the
                // previous bind before new ones are added.
                if (commentPictures != null && !commentPictures.isEmpty()) {
                    imageLayout.setVisibility(View.VISIBLE);
                    imageLayout.removeAllViews();

                    // 根据图片数量, 决定显示的图片高度
                    int height = UiUtils.dpToPx(70f);
                    // With 1 picture the height is 163dp, with 2 it is 106dp, and with 3 or more
                    // it stays 70dp.
                    if (commentPictures.size() == 1) {
                        height = UiUtils.dpToPx(163f);
                    } else if (commentPictures.size() == 2) {
                        height = UiUtils.dpToPx(106f);
                    }

                    // Cleared before refilling so pictures from the comment this holder showed
                    // before do not stay in the preview list.
                    images.clear();
                    // At most three pictures are kept. A comment with 5 pictures yields entries
                    // for indices 0, 1 and 2 only. Each entry gets an empty Rect as its bounds.
                    for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {
                        Rect bounds = new Rect();
                        CommentImage image = new CommentImage();
                        image.setBounds(bounds);
                        image.setUrl(commentPictures.get(i).pictureUrl);
                        images.add(image);
                    }
                    // Runs over the same indices as the loop above, so view i and images.get(i)
                    // refer to the same picture.
                    for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {

                        SimpleDraweeView imageView = new SimpleDraweeView(getContext(CommentAdapter.this));
                        imageLayout.addView(imageView);
                        // The layout params are read only after addView, because LinearLayout
                        // assigns its own LayoutParams type when a child is added without params;
                        // the cast depends on that.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        lp.height = height;
                        // Width WRAP_CONTENT with weight 1 on each view shares the row's spare
                        // width equally among the 1 to 3 pictures.
                        lp.weight = 1;
                        lp.rightMargin = UiUtils.dpToPx(5f);
                        lp.topMargin = UiUtils.dpToPx(0f);
                        imageView.setLayoutParams(lp);
                        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getContext(CommentAdapter.this).getResources());
                        hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);

                        imageView.setHierarchy(hierarchyBuilder.build());
                        // The index stored as the tag becomes the start position that
                        // ImageClickListener passes to the previewer.
                        imageView.setTag(i);
                        imageView.setOnClickListener(new ImageClickListener(this));
                        imageView.setImageURI(commentPictures.get(i).pictureUrl);
                    }
                } else {
                    imageLayout.setVisibility(View.GONE);
                }


            }
        }
    }
}
