/*
 * Wraps a support TabLayout in a FrameLayout whose tabs are custom text views, with colors and
 * mode read once from XML attributes in init. addTab appends each item to the tab strip and to
 * customViews in the same order, so a list index equals the tab position. On each selection the
 * built-in listener restyles every tab: the chosen one gets the selected color, fake bold text and
 * a visible indicator. setupWithViewPager adds a second listener that also turns the pager to that
 * position and repeats the styling.
 */
package com.britenor.video.publish.live.popup;

import a.b.i.a.d0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.publish.ColorRes;
import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.StyleableRes;
import app.publish.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BritenorCommentTabLayout extends FrameLayout {


    public TabLayout tabLayout;

    public List<View> customViews;

    public List<String> titles;

    public int textColor;
    public int selectTextColor;
    public int tabMode;

    public BritenorCommentTabLayout(Context context) {
        super(context);
        init(context, null);

    }

    public BritenorCommentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BritenorCommentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        TypedArray a=context.obtainStyledAttributes(attrs, StyleableRes.BritenorTabLayout);
        // tab字 未被选中的颜色
        textColor = a.getColor(StyleableRes.BritenorTabLayout_tabTextColor,Color.parseColor("#666666"));
        // tab文字 选中时的颜色
        selectTextColor = a.getColor(StyleableRes.BritenorTabLayout_tabSelectTextColor,context.getResources().getColor(ColorRes.color_FFFFFF));
        // tab的模式，1为固定的，其他值为可滚动的
        tabMode = a.getInt(StyleableRes.BritenorTabLayout_tab_Mode,2);

        // Returns the TypedArray for reuse. Both colors and the mode were copied out first,
        // because it cannot be read after this call.
        a.recycle();

        titles = new ArrayList<>();
        customViews = new ArrayList<>();

        // With attachToRoot true, the layout is added under this FrameLayout and the returned view
        // is this layout itself, so the tab view is found among its children.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.britenor_tab_layout, this, true);
        tabLayout = rootView.findViewById(ViewIds.britenor_tab_view);

        tabLayout.setTabMode(tabMode == 1 ?  TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks every tab in position order, but returns at the first tab with no custom
                // view, leaving that tab and all later tabs as they were.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) {
                        return;
                    }

                    TextView titleText = customView.findViewById(ViewIds.tab_item_text);
                    View indicatorView = customView.findViewById(ViewIds.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        titleText.setTextColor(selectTextColor);
                        titleText.getPaint().setFakeBoldText(true);
                        indicatorView.setBackground(d0.c().getDrawable(DrawableRes.universal_tab_item_indicator_background));
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setTextColor(textColor);
                        titleText.getPaint().setFakeBoldText(false);
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Empty: reselecting a tab or leaving one triggers no restyle, since onTabSelected
            // already repaints every tab.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public List<View> getCustomViewList() {
        // Returns the live list itself, so callers see tabs added later, and any change they make
        // affects the restyling in ViewPagerTabListener.
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Holds the layout through a WeakReference. Once the layout has been collected, the listener
     * still moves the pager but skips the styling.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

        public final ViewPager viewPager;
        public final WeakReference<BritenorCommentTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, BritenorCommentTabLayout tabLayout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page change happens first, so it still occurs when the layout is gone or has no
            // custom views.
            viewPager.setCurrentItem(tab.getPosition());

            BritenorCommentTabLayout tabLayout = layoutRef.get();
            if (tabLayout == null) {
                return;
            }
            List<View> customViews = tabLayout.getCustomViewList();
            if (customViews == null || customViews.size() == 0) {
                return;
            }
            // Index i in customViews stands for tab position i, which holds because addTab appends
            // to both in the same order. A null entry ends the loop early.
            for (int i = 0; i < customViews.size(); i++) {
                View customView = customViews.get(i);
                if (customView == null) {
                    return;
                }
                TextView titleText = customView.findViewById(ViewIds.tab_item_text);
                View indicatorView = customView.findViewById(ViewIds.tab_item_indicator);
                if (i == tab.getPosition()) {
                    titleText.setTextColor(tabLayout.selectTextColor);
                    titleText.getPaint().setFakeBoldText(true);
                    indicatorView.setBackground(d0.c().getDrawable(DrawableRes.universal_tab_item_indicator_background));
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    titleText.setTextColor(tabLayout.textColor);
                    titleText.getPaint().setFakeBoldText(false);
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Only connects tabs to pages; nothing here moves the tab selection when the pager is
        // swiped.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 添加默认文字tab
     */
    public void addTab(String title) {
        titles.add(title);
        View customView = LayoutInflater.from(getContext()).inflate(LayoutRes.britenor_item_layout, null);

        TextView titleText = customView.findViewById(ViewIds.tab_item_text);
        titleText.setText(title);

        customViews.add(customView);
        TabLayout.Tab tab = tabLayout.newTab();
        // The custom view is set before the tab is added, so if adding the tab selects it, the
        // styling listener already finds the view.
        tab.setCustomView(customView);
        tabLayout.addTab(tab);
    }
}
