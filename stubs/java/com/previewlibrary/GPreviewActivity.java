// Stand-in for the image-preview library (not served): a full-screen pager of pictures, one page each.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

/**
 * Shows the pictures of the "imagePaths" extra from "position" on. The subclass's layout
 * (setContentLayout) is the background; the pager and the position text go on top of it.
 */
public class GPreviewActivity extends FragmentActivity {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLASS_NAME = "className";

    public ArrayList<IThumbViewInfo> images;
    public int currentIndex;
    public boolean singleFling;
    public ViewPager viewPager;
    public TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        if (setContentLayout() != 0) {
            getLayoutInflater().inflate(setContentLayout(), root, true);
        }
        images = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (images == null) {
            images = new ArrayList<>();
        }
        currentIndex = getIntent().getIntExtra(KEY_POSITION, 0);
        singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        Object type = getIntent().getSerializableExtra(KEY_TYPE);
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(KEY_CLASS_NAME);
        final Class<?> pageClass = fragmentClass != null ? fragmentClass : BasePhotoFragment.class;

        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, params);
        // Only the Number type shows the position in this stub. With Dot, or no type, nothing is
        // shown, while the library draws a row of dots.
        indicator.setVisibility(type == GPreviewBuilder.IndicatorType.Number && images.size() > 1 ? View.VISIBLE : View.GONE);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.newInstance(pageClass, images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndex();
            }
        });
        // The pager opens straight on the start page. The library's zoom-in from the thumbnail's
        // bounds is not played.
        viewPager.setCurrentItem(currentIndex, false);
        showIndex();
    }

    private void showIndex() {
        indicator.setText((currentIndex + 1) + "/" + images.size());
    }

    /** The layout shown behind the pictures; 0 for none. */
    public int setContentLayout() {
        return 0;
    }

    /** Closes the preview (a tap on a picture). */
    public void transformOut() {
        // The library first shrinks the picture back to its thumbnail's bounds before it finishes.
        // This stub finishes at once.
        finish();
    }
}
