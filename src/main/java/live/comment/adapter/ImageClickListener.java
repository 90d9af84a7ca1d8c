/*
 * Opens the picture previewer when one of a comment row's pictures is tapped. It reads the
 * holder's images list and the tapped view's integer tag, puts them in an Intent aimed at
 * ImageLookActivity along with the helper class and display options, and starts it from the top
 * activity.
 */
package live.comment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.android.base.AppLifecycle;
import com.britenor.video.publish.live.activity.ImageLookActivity;

import app.live.push2.ImageLookHelper;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class ImageClickListener implements View.OnClickListener {
    public final CommentAdapter.CommentViewHolder commentHolder;

    public ImageClickListener(CommentAdapter.CommentViewHolder commentHolder) {
        this.commentHolder = commentHolder;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity on top of the app's lifecycle stack rather than the view's context to
        // start the previewer.
        Activity activity = AppLifecycle.getTopActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ImageLookActivity.class);
        ArrayList<IThumbViewInfo> images = commentHolder.images;
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(images));
        intent.putExtra("className", ImageLookHelper.class);
        // The tag is the Integer index set in bindModel; a view without one would fail on this
        // cast.
        intent.putExtra("position", (int) v.getTag());
        intent.putExtra("isSingleFling", true);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
        intent.setClass(activity, ImageLookActivity.class);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the activity transition.
        activity.overridePendingTransition(0, 0);
    }
}
