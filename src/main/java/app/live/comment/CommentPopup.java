/*
 * Comment popup with two tabbed pages. bindView builds a room fragment and an input fragment for
 * the stored objectId and backs a ViewPager with them. It then links the pager to the tab layout
 * and opens on the second page.
 */
package app.live.comment;

import a.b.i.a.d0;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import app.live.res.LayoutRes;
import app.live.res.StringIds;
import app.live.res.ViewIds;
import comment.ui.CommentInputFragment;
import comment.ui.CommentRoomFragment;

import app.live.BaseActivity;
import app.ui.Popup;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseImageView;
import com.britenor.video.play.view.BriteNorTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentPopup extends BaseCommentPopup {

    @Override
    public float getHeight() {
        int height = UiUtils.dpToPx(100.0F);
        // Uses the same integer arithmetic as the popup's height, so the slide-in ends at a Y
        // equal to that height.
        return UiUtils.getDecorViewWidth(d0.d()) / 16 * 9 + height;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_player_comment_popup_layout;
    }

    @Override
    public void bindView(Popup popup, View view, BaseActivity activity) {
        BaseImageView closeView = view.findViewById(ViewIds.live_player_comment_downward);
        BriteNorTabLayout tab = view.findViewById(ViewIds.live_player_comment_tab);
        ViewPager viewPager = view.findViewById(ViewIds.live_player_comment_viewpager);
        RelativeLayout rootViewEmpty = view.findViewById(ViewIds.live_player_comment_root_view);
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here instead of passing through.
        rootViewEmpty.setOnClickListener(NoOpClickListener.instance);
        List fragments = new ArrayList();
        CommentRoomFragment roomFragment = new CommentRoomFragment();
        Bundle roomArgs = new Bundle();
        roomArgs.putString("object_id", objectId);
        // The room page gets sub_biz 1 and no head comment; the input page below gets sub_biz 2
        // plus key_head_comment.
        roomArgs.putInt("sub_biz", 1);
        roomFragment.setArguments(roomArgs);
        fragments.add(roomFragment);
        CommentInputFragment inputFragment = new CommentInputFragment();
        Bundle inputArgs = new Bundle();
        inputArgs.putString("object_id", objectId);
        inputArgs.putInt("sub_biz", 2);
        inputArgs.putParcelable("key_head_comment", headComment);
        inputFragment.setArguments(inputArgs);
        fragments.add(inputFragment);
        tab.addOnTabSelectedListener(new TabPageChangeListener(this));
        tab.addTab(activity.getResources().getString(StringIds.live_player_comment_tab_item_1));
        tab.addTab(activity.getResources().getString(StringIds.live_player_comment_tab_item_2));
        tab.setupWithViewPager(viewPager);
        // The adapter uses the activity's support fragment manager, and its fixed count of two
        // matches the two fragments added above.
        CommentPagerAdapter adapter = new CommentPagerAdapter(this,activity.getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab.getTabLayout()));
        // Index 1 is the input fragment, so the popup opens on the second tab; this must follow
        // setAdapter, since the pager has no pages before it.
        viewPager.setCurrentItem(1);
        tab.setupWithViewPager(viewPager);
        // The close arrow dismisses the Popup with flags 0.
        closeView.setOnClickListener(new PopupCloseListener(popup));
    }
}
