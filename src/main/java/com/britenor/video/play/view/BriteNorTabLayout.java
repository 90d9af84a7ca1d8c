/*
 * Each constructor reads the style attributes, and readAttributes then calls init. init inflates
 * the layout, sets fixed or scrollable mode and registers a listener that restyles every tab's
 * custom view on selection. addTab keeps titles, customViews and the TabLayout's own tabs in step
 * at the same index. setupWithViewPager adds a second listener that moves the ViewPager and
 * restyles the views in customViews, so with a pager both listeners run on each selection. init
 * reads tabMode, so the attributes must be read before it.
 */
package com.britenor.video.play.view;

import a.b.i.a.d0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.video.player.live.Colors;
import app.live.res.LayoutRes;
import app.live.res.LiveDrawables;
import app.video.player.live.Styleables;
import app.live.res.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a TabLayout inflated from britenor_tab_layout. Tabs carry custom views from addTab, whose
 * text and indicator are restyled whenever a tab is selected.
 */
public class BriteNorTabLayout extends FrameLayout {
    public TabLayout tabLayout;

    public List<String> titles;
    public List<View> customViews;
    /**
     * Colour for unselected tab text; it defaults to #666666 when the attribute is absent.
     */
    public int textColor;
    public int selectTextColor;
    /**
     * Only 1 selects MODE_FIXED; any other value, including the default 2, gives MODE_SCROLLABLE.
     */
    public int tabMode;

    public BriteNorTabLayout(@NonNull Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes yields no values, so every default in
        // readAttributes applies.
        readAttributes(context, null);
    }

    public BriteNorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BriteNorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BritenorTabLayout);
        textColor = a.getColor(Styleables.BritenorTabLayout_tabTextColor, Color.parseColor("#666666"));
        selectTextColor = a.getColor(Styleables.BritenorTabLayout_tabSelectTextColor, context.getResources().getColor(Colors.color_FFFFFF));
        tabMode = a.getInt(Styleables.BritenorTabLayout_tab_Mode, 2);
        a.recycle();
        init();
    }

    private void init() {

        titles = new ArrayList<>();
        customViews = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the layout joins this view and inflate returns this view, so the
        // lookup below searches the inflated children.
        View root = inflater.inflate(LayoutRes.britenor_tab_layout, this, true);
        tabLayout = root.findViewById(ViewIds.britenor_tab_view);
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // highlights the selected tab's text and indicator
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Walks the TabLayout's tabs rather than customViews. The first tab without a
                // custom view ends the pass, leaving later tabs as they were.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView == null) {
                        return;
                    }
                    TextView textView = customView.findViewById(ViewIds.tab_item_text);
                    View tabItemIndicator = customView.findViewById(ViewIds.tab_item_indicator);
                    // Example: with three tabs and position 1 selected, tab 1 gets
                    // selectTextColor, bold text and a visible indicator. Tabs 0 and 2 get
                    // textColor, normal weight and INVISIBLE, which keeps their indicator's space
                    // in the row.
                    if (i == tab.getPosition()) {
                        textView.setTextColor(selectTextColor);
                        textView.getPaint().setFakeBoldText(true);
                        tabItemIndicator.setBackground(getContext().getDrawable(LiveDrawables.universal_tab_item_indicator_background));
                        tabItemIndicator.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(textColor);
                        textView.getPaint().setFakeBoldText(false);
                        tabItemIndicator.setVisibility(INVISIBLE);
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

    /**
     * Only tab selection drives the pager here; nothing in this method moves the tabs when the
     * pager is swiped.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerTabSelectedListener(viewPager, this));
    }

    public static class ViewPagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager viewPager;
        /**
         * A weak reference: once the layout is garbage-collected, get returns null and only the
         * page switch happens.
         */
        public final WeakReference<BriteNorTabLayout> layoutRef;

        public ViewPagerTabSelectedListener(ViewPager viewPager, BriteNorTabLayout tabLayout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // switches the pager page and highlights the selected tab
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page switch happens before the layout lookup, so it runs even when the layout is
            // gone.
            viewPager.setCurrentItem(tab.getPosition());
            BriteNorTabLayout briteNorTabLayout = layoutRef.get();
            if (briteNorTabLayout != null) {
                List<View> customViews = briteNorTabLayout.getCustomViewList();
                if (customViews == null || customViews.size() == 0) {
                    return;
                }
                // Indexes customViews by tab position, which matches only because addTab appends
                // one view per tab in the same order. A null entry ends the pass.
                for (int i = 0; i < customViews.size(); i++) {
                    View view = customViews.get(i);
                    if (view == null) {
                        return;
                    }
                    TextView textView = view.findViewById(ViewIds.tab_item_text);
                    View tabItemIndicator = view.findViewById(ViewIds.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(briteNorTabLayout.selectTextColor);
                        textView.getPaint().setFakeBoldText(true);
                        tabItemIndicator.setBackground(d0.c().getDrawable(LiveDrawables.universal_tab_item_indicator_background));
                        tabItemIndicator.setVisibility(VISIBLE);
                    } else {
                        textView.setTextColor(briteNorTabLayout.textColor);
                        textView.getPaint().setFakeBoldText(false);
                        tabItemIndicator.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }

    /**
     * Example: addTab("A") then addTab("B") gives titles [A, B], customViews with A's view at 0
     * and B's at 1, and tabs at positions 0 and 1.
     */
    public void addTab(String title) {
        titles.add(title);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so layout parameters declared on the item's root are ignored.
        View tabView = inflater.inflate(LayoutRes.britenor_item_layout, null);
        TextView textView = tabView.findViewById(ViewIds.tab_item_text);
        textView.setText(title);
        // The view enters customViews before the tab is added. TabLayout selects the first tab
        // added, and the selection listeners then already find the view at its index.
        customViews.add(tabView);
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tabView);
        tabLayout.addTab(tab);
    }
}
