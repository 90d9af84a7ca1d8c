/*
 * Shows a single comment passed in the "key_head_comment" argument, using the same row layout as
 * the comment list. It fills the avatar, name, text and time, and builds up to three picture
 * views. It also fills the images list in the same index order as the picture views, so
 * HeadCommentClickListener can open the previewer at the tapped picture.
 */
package live.comment.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseTextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;
import app.live.BaseFragment;
import app.live.model.Comment;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadCommentFragment extends BaseFragment {

    public SimpleDraweeView headView;
    public BaseTextView nameView;
    public BaseTextView contentView;
    public TextView timeView;
    public LinearLayout imageLayout;
    public Comment headComment;
    public ArrayList<IThumbViewInfo> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The same layout and view ids as CommentAdapter's rows, so the head comment looks like a
        // list item.
        return LayoutRes.britenor_live_comment_holder_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headView = view.findViewById(ViewIds.comment_holder_head);
        nameView = view.findViewById(ViewIds.comment_holder_name);
        contentView = view.findViewById(ViewIds.comment_holder_content);
        timeView = view.findViewById(ViewIds.comment_holder_time);
        imageLayout = view.findViewById(ViewIds.comment_holder_image_layout);

        // The comment is read from the arguments that CommentListFragment passed through.
        headComment = getArguments().getParcelable("key_head_comment");
        // Without a comment the layout is left unfilled, with its views as the layout defines
        // them.
        if (headComment == null) {
            return;
        }
        // Requires commentUser to be non-null and userHeadUrls to have at least one entry; get(0)
        // throws otherwise.
        headView.setImageURI(headComment.commentUser.userHeadUrls.get(0));
        contentView.setText(headComment.content);
        nameView.setText(headComment.commentUser.userName);
        timeView.setText(headComment.displayTime);
        final List<Comment.CommentPicture> commentPictures = headComment.commentPictures;
        if (commentPictures != null && !commentPictures.isEmpty()) {
            // Clears any child views the layout defines before the picture views are added.
            imageLayout.removeAllViews();

            // 根据图片数量, 决定显示的图片高度
            int height = UiUtils.dpToPx(70f);
            // With 1 picture the height is 163dp, with 2 it is 106dp, and with 3 or more it stays
            // 70dp.
            if (commentPictures.size() == 1) {
                height = UiUtils.dpToPx(163f);
            } else if (commentPictures.size() == 2) {
                height = UiUtils.dpToPx(106f);
            }
            // The images list is cleared before refilling, so it holds only this comment's
            // pictures.
            images.clear();
            // At most three pictures are kept, and each entry gets an empty Rect as its bounds.
            for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {

                Rect bounds = new Rect();
                CommentImage image = new CommentImage();
                image.setBounds(bounds);
                image.setUrl(commentPictures.get(i).pictureUrl);
                images.add(image);
            }
            // Uses the same index range as the loop above, so view i matches images.get(i).
            for (int i = 0; i < Math.min(commentPictures.size(), 3); i++) {

                SimpleDraweeView imageView = new SimpleDraweeView(getActivity());
                imageLayout.addView(imageView);
                // Read after addView because LinearLayout supplies its own LayoutParams type only
                // when the child is added; the cast depends on it.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.height = height;
                // Width WRAP_CONTENT with weight 1 shares the row's spare width equally among the
                // pictures.
                lp.weight = 1;
                lp.rightMargin = UiUtils.dpToPx(5f);
                lp.topMargin = UiUtils.dpToPx(0f);
                imageView.setLayoutParams(lp);


                GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getActivity().getResources());
                hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);

                imageView.setHierarchy(hierarchyBuilder.build());
                // The index tag is the start position that HeadCommentClickListener sends to the
                // previewer.
                imageView.setTag(i);
                imageView.setOnClickListener(new HeadCommentClickListener(this));
                imageView.setImageURI(commentPictures.get(i).pictureUrl);
            }
        } else {
            // With no pictures the row collapses and takes no space.
            imageLayout.setVisibility(View.GONE);
        }
    }

}
