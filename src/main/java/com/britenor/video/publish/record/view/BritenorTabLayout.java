/*
 * Wraps a support TabLayout whose tabs carry custom views, each holding a text label and an
 * indicator line. init reads the text colors and tab mode from attributes, inflates the inner
 * TabLayout, and adds a listener that restyles every tab when one is selected: the selected tab
 * gets selectedTextColor and a visible line, and the others get textColor and a hidden line.
 * addTab appends to tabTitles, customViews and the TabLayout in the same order.
 * ViewPagerTabListener repeats the styling through customViews and also moves a ViewPager to the
 * selected position.
 */
package com.britenor.video.publish.record.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.publish.ColorRes;
import app.publish.LayoutRes;
import app.publish.StyleableRes;
import app.publish.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BritenorTabLayout extends FrameLayout {
    public int textColor;
    public int selectedTextColor;
    public int tabMode;
    public List<String> tabTitles;
    public List<View> customViews;
    public TabLayout tabLayout;
    /**
     * When false, onTouchEvent declines touches that reach this wrapper.
     */
    public boolean shouldSlide = true;

    public BritenorTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BritenorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BritenorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BritenorTabLayout);
        // With no attribute set, unselected text is gray and selected text uses the white color
        // resource.
        textColor = ta.getColor(StyleableRes.BritenorTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectedTextColor = ta.getColor(StyleableRes.BritenorTabLayout_tabSelectTextColor, context.getResources().getColor(ColorRes.color_FFFFFF));
        tabMode = ta.getInt(StyleableRes.BritenorTabLayout_tab_Mode, 2);
        ta.recycle();
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.britenor_tab_layout, this, true);
        tabLayout = view.findViewById(ViewIds.britenor_tab_view);
        // A tab_Mode of 1 gives fixed tabs; any other value, including the default 2, gives
        // scrollable tabs.
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    // A tab without a custom view ends the loop, so tabs after it are not
                    // restyled.
                    if (customView == null) return;
                    TextView textView = customView.findViewById(ViewIds.tab_item_text);
                    View line = customView.findViewById(ViewIds.tab_item_indicator);
                    // The tab whose index equals tab.getPosition() gets the selected color and a visible line.
                    // INVISIBLE keeps the line's space so the text does not move.
                    if (i == tab.getPosition()) {
                        textView.setTextColor(selectedTextColor);
                        line.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(textColor);
                        line.setVisibility(INVISIBLE);
                    }
                }
            }
        });
    }

    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not taken by the inner TabLayout reach this wrapper method, so shouldSlide
        // does not stop tab taps or scrolls.
        if (shouldSlide) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setShouldSlide(boolean shouldSlide) {
        this.shouldSlide = shouldSlide;
    }

    /**
     * Links one way only: selecting a tab moves the pager, but this call adds nothing that selects
     * a tab when the pager is swiped.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String label) {
        tabTitles.add(label);
        // Inflated with no parent, so the item's own root layout params are dropped; the tab
        // supplies the layout once it is set as the custom view.
        View customView = LayoutInflater.from(getContext()).inflate(LayoutRes.britenor_cover_tab_item_layout, null);
        TextView textView = customView.findViewById(ViewIds.tab_item_text);
        textView.setText(label);
        // customViews stays in add order. ViewPagerTabListener matches list index against the tab position,
        // so tabs added any other way would misalign the styling.
        customViews.add(customView);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(customView);
        tabLayout.addTab(tab);
    }

    /**
     * Holds the layout through a WeakReference; once the layout is gone, a selection only moves
     * the pager.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager viewPager;
        public final WeakReference<BritenorTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager viewPager, BritenorTabLayout tabLayout) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tabLayout) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tabLayout) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tabLayout) {
            // The page changes before the layout reference or the custom views are checked, so it
            // happens even when the styling is skipped.
            viewPager.setCurrentItem(tabLayout.getPosition());
            BritenorTabLayout tabLayout1 = layoutRef.get();
            if (tabLayout1 == null) return;
            List<View> customViews = tabLayout1.getCustomViewList();
            if (customViews == null || customViews.size() == 0) return;
            for (int i = 0; i < customViews.size(); i++) {
                View customView = customViews.get(i);
                if (customView == null) return;
                TextView textView = customView.findViewById(ViewIds.tab_item_text);
                View line = customView.findViewById(ViewIds.tab_item_indicator);
                // Compares the list index with the tab position, which matches only while every
                // tab was added through addTab.
                if (i == tabLayout.getPosition()) {
                    textView.setTextColor(tabLayout1.selectedTextColor);
                    line.setVisibility(VISIBLE);
                } else {
                    textView.setTextColor(tabLayout1.textColor);
                    line.setVisibility(INVISIBLE);
                }
            }
        }
    }
}
