/*
 * Opens the image preview screen for a tapped picture of the head comment. It sends a copy of the
 * fragment's imageUrls as "imagePaths", the view's integer tag as "position", and the
 * ImageClickListener class under "className".
 */
package comment.ui;

import com.previewlibrary.enitity.IThumbViewInfo;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.news.live.image.ImageClickListener;

import com.kuaishou.android.base.AppLifecycle;
import com.britenor.video.publish.live.activity.ImageLookActivity;

import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class CommentDetailImageClickListener implements View.OnClickListener {

    public final CommentDetailFragment fragment;

    public CommentDetailImageClickListener(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity currentActivity = AppLifecycle.getTopActivity();
        Intent intent = new Intent();
        intent.setClass(currentActivity, ImageLookActivity.class);
        // The copy is taken at tap time from the list CommentDetailFragment filled in
        // onViewCreated.
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<IThumbViewInfo>(fragment.imageUrls));
        // The adapter's listener does not send this extra; it is the one difference between the
        // two listeners.
        intent.putExtra("className", ImageClickListener.class);
        // Requires the Integer index tag set by CommentDetailFragment; any other tag type throws.
        intent.putExtra("position", (int) v.getTag());
        intent.putExtra("isSingleFling", true);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
        intent.setClass(currentActivity, ImageLookActivity.class);
        currentActivity.startActivity(intent);
        // Zero for both animations turns off the transition.
        currentActivity.overridePendingTransition(0, 0);
    }
}
