/*
 * Opens the picture previewer when a picture in the pinned head comment is tapped. It passes the
 * fragment's images list and the tapped view's integer tag as the start position, in the same way
 * as ImageClickListener does for list rows.
 */
package live.comment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.android.base.AppLifecycle;
import com.britenor.video.publish.live.activity.ImageLookActivity;

import app.live.push2.ImageLookHelper;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class HeadCommentClickListener implements View.OnClickListener {
    public final HeadCommentFragment holder;

    public HeadCommentClickListener(HeadCommentFragment holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        Activity activity = AppLifecycle.getTopActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ImageLookActivity.class);
        // The list is the one HeadCommentFragment filled in onViewCreated, in the same order as
        // the tags on its picture views.
        ArrayList<IThumbViewInfo> images = holder.images;
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(images));
        intent.putExtra("className", ImageLookHelper.class);
        // Unboxes the Integer index stored on the picture view; a view without a tag would fail
        // here.
        intent.putExtra("position", (int) v.getTag());
        intent.putExtra("isSingleFling", true);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
        intent.setClass(activity, ImageLookActivity.class);
        activity.startActivity(intent);
        // Passing 0 for both animations opens the previewer without a transition.
        activity.overridePendingTransition(0, 0);
    }
}
