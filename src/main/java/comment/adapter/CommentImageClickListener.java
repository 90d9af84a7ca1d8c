/*
 * Opens the image preview screen when a picture in a comment row is tapped. It passes a copy of
 * the holder's imageUrls as "imagePaths", and the tapped view's integer tag as "position" so the
 * preview starts on that picture.
 */
package comment.adapter;

import com.previewlibrary.enitity.IThumbViewInfo;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.android.base.AppLifecycle;
import com.britenor.video.publish.live.activity.ImageLookActivity;

import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class CommentImageClickListener implements View.OnClickListener {

    public final CommentAdapter.CommentViewHolder holder;

    public CommentImageClickListener(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Starts from the top activity reported by AppLifecycle, not from the tapped view's
        // context.
        Activity currentActivity = AppLifecycle.getTopActivity();
        Intent intent = new Intent();
        intent.setClass(currentActivity, ImageLookActivity.class);
        // A new ArrayList is built from the holder's list at tap time, so it reflects whatever row
        // is bound at that moment.
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<IThumbViewInfo>(holder.imageUrls));
        // The cast requires the Integer tag set in bindModel; a view with no tag or another type
        // would throw here.
        intent.putExtra("position", (int) v.getTag());
        intent.putExtra("isSingleFling", true);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
        intent.setClass(currentActivity, ImageLookActivity.class);
        currentActivity.startActivity(intent);
        // Zero for both animations turns off the transition when opening the preview.
        currentActivity.overridePendingTransition(0, 0);
    }
}
