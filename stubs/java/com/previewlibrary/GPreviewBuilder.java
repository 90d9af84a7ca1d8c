// Stand-in for the image-preview library (not served): starts a preview activity on a list of pictures.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    /** How the position is shown: "2/5" text, or dots. */
    public enum IndicatorType {
        Number, Dot
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> activityClass = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGE_PATHS, new ArrayList<>(images));
        return this;
    }

    /** The page class, a BasePhotoFragment subclass. */
    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_CLASS_NAME, fragmentClass);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int position) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, position);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(activity, activityClass);
        // The library's start also calls overridePendingTransition(0, 0) so that its own zoom
        // shows. This stub keeps the system's default activity transition.
        activity.startActivity(intent);
    }
}
