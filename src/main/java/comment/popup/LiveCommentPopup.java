/*
 * Builds a two-tab comment popup: a ViewPager whose pages are a comment room fragment and a
 * comment input fragment, tied to a tab bar, plus a close button that dismisses the popup.
 * PopupBase.show stores targetId and headComment first, and bindView, reached through
 * PopupBase.createView, hands them to the fragments as arguments.
 */
package comment.popup;

import a.b.i.a.d0;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.android.base.view.BaseImageView;
import com.britenor.video.publish.live.popup.BritenorCommentTabLayout;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.UiUtils;
import app.publish.LayoutRes;
import app.publish.StringIds;
import app.publish.ViewIds;
import live.comment.fragment.CommentInputFragment;
import live.comment.fragment.CommentRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentPopup extends PopupBase {

    public LiveCommentPopup() {
    }

    @Override
    public float getPopupHeight() {
        // 100 dp plus nine-sixteenths of the decor view width; PopupBase slides the popup's top
        // edge to this Y value.
        return UiUtils.dpToPx(100.0F) + UiUtils.getDecorViewWidth(d0.d()) / 16 * 9;
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes.britenor_live_push_comment_popup_layout;
    }

    @Override
    public void bindView(Popup dialog, View bindView, BaseActivity context) {
        BaseImageView close = (BaseImageView) bindView.findViewById(ViewIds.live_push_comment_downward);
        BritenorCommentTabLayout tabLayout = (BritenorCommentTabLayout) bindView.findViewById(ViewIds.live_push_comment_tab);
        ViewPager viewPager = (ViewPager) bindView.findViewById(ViewIds.live_push_comment_viewpager);
        RelativeLayout root = (RelativeLayout) bindView.findViewById(ViewIds.push_comment_root_view);
        root.setOnClickListener(NoOpClickListener.INSTANCE);

        /**
         * 添加Fragment
         */
        List fragments = new ArrayList();

        String targetId = this.targetId;

        // Both pages get the same object_id stored by show(); sub_biz is 1 for this room page and
        // 2 for the input page, which alone also receives the head comment.
        CommentRoomFragment roomFragment = new CommentRoomFragment();
        Bundle args = new Bundle();
        args.putString("object_id", targetId);
        args.putInt("sub_biz", 1);
        roomFragment.setArguments(args);
        fragments.add(roomFragment);

        targetId = this.targetId;
        CommentInputFragment commentFragment = new CommentInputFragment();
        args = new Bundle();
        args.putString("object_id", targetId);
        args.putInt("sub_biz", 2);
        args.putParcelable("key_head_comment", headComment);
        commentFragment.setArguments(args);
        fragments.add(commentFragment);

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        tabLayout.addTab(context.getResources().getString(StringIds.live_player_comment_tab_item_1));
        tabLayout.addTab(context.getResources().getString(StringIds.live_player_comment_tab_item_2));
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(new CommentPagerAdapter(this, context.getSupportFragmentManager(), fragments));
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        // Opens on index 1, the input fragment, rather than the room fragment.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);

        close.setOnClickListener(new PopupCloseListener(dialog));
    }
}
