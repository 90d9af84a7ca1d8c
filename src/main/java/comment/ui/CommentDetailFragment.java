/*
 * Shows one head comment above the comment list, using the same row layout as CommentAdapter.
 * onViewCreated finds the views and reads the Comment stored under "key_head_comment" in the
 * arguments. It then fills the avatar, name, text and time, and builds up to three picture views
 * with the adapter's sizing rules. imageUrls is kept in the same order as the views' index tags,
 * so CommentDetailImageClickListener can open the preview at the tapped picture.
 */
package comment.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.BaseFragment;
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

public class CommentDetailFragment extends BaseFragment {

    public SimpleDraweeView headImage;
    public BaseTextView nameView;
    public BaseTextView contentView;
    public TextView timeView;
    public LinearLayout imageLayout;
    /**
     * Comment read from the arguments. When it is absent this stays null and the views keep their
     * layout defaults.
     */
    public Comment headComment;
    /**
     * Preview entries read by CommentDetailImageClickListener when a picture is tapped.
     */
    public ArrayList<IThumbViewInfo> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Reuses the list row layout so the head comment looks like a row.
        return LayoutRes.britenor_live_comment_holder_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.headImage = view.findViewById(ViewIds.comment_holder_head);
        this.nameView = view.findViewById(ViewIds.comment_holder_name);
        this.contentView = view.findViewById(ViewIds.comment_holder_content);
        this.timeView = view.findViewById(ViewIds.comment_holder_time);
        this.imageLayout = view.findViewById(ViewIds.comment_holder_image_layout);

        // getArguments must be non-null. CommentListFragment.createHeadFragment hands over its own
        // arguments, and only does so when this key holds a comment.
        headComment = getArguments().getParcelable("key_head_comment");
        if (headComment == null) return;
        String headUrl = headComment.commentUser.userHeadUrls.get(0);
        headImage.setImageURI(headComment.commentUser.userHeadUrls.get(0));
        contentView.setText(headComment.content);
        nameView.setText(headComment.commentUser.userName);
        timeView.setText(headComment.displayTime);
        List<Comment.CommentPicture> commentPictures = headComment.commentPictures;
        if (commentPictures != null && !commentPictures.isEmpty()) {
            imageLayout.removeAllViews();
            int height;
            // Same sizing as the list rows: for example, 2 pictures each get 106dp.
            if (commentPictures.size() == 1) {
                height = UiUtils.dpToPx(163f);
            } else if (commentPictures.size() == 2) {
                height = UiUtils.dpToPx(106f);
            } else {
                height = UiUtils.dpToPx(70f);
            }
            // Rebuilt with the same cap of three as the views below, so entry i matches the view
            // tagged i.
            imageUrls.clear();
            for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {
                Rect rect = new Rect();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBounds(rect);
                imageInfo.setUrl(commentPictures.get(i).pictureUrl);
                imageUrls.add(imageInfo);
            }
            for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {
                // Built with the activity as context, so this needs the fragment to still be
                // attached.
                SimpleDraweeView imageView = new SimpleDraweeView(getActivity());
                imageLayout.addView(imageView);
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                layoutParams.width = -2;
                layoutParams.height = height;
                layoutParams.weight = 1;
                layoutParams.rightMargin = UiUtils.dpToPx(5f);
                layoutParams.topMargin = UiUtils.dpToPx(0f);
                imageView.setLayoutParams(layoutParams);
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getActivity().getResources());
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
                builder.setFailureImage(LiveDrawables.net_image_error);
                imageView.setHierarchy(builder.build());
                imageView.setTag(i);
                // The listener keeps the fragment and reads imageUrls only when tapped.
                imageView.setOnClickListener(new CommentDetailImageClickListener(this));
                imageView.setImageURI(commentPictures.get(i).pictureUrl);
            }
        } else {
            // No pictures: the image row is hidden.
            imageLayout.setVisibility(View.GONE);
        }
    }
}
