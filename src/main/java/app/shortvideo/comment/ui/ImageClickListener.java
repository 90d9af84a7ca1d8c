package app.shortvideo.comment.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.android.base.AppLifecycle;
import com.britenor.video.publish.live.activity.ImageLookActivity;
import com.previewlibrary.GPreviewBuilder;

import app.live.push2.ImageLookHelper;

import java.util.ArrayList;

/**
 * Opens the full-screen image viewer for a tapped comment picture. It starts from the topmost
 * activity and passes a copy of the holder's image list plus the tapped index.
 */
public class ImageClickListener implements View.OnClickListener {

    public final CommentAdapter.CommentHolder holder;

    public ImageClickListener(CommentAdapter.CommentHolder holder) {
        this.holder = holder;

    }


    public void onClick(View v) {
        Activity app = AppLifecycle.getTopActivity();
        Intent intent = new Intent();
        intent.setClass(app, ImageLookActivity.class);
        // Copied into a new ArrayList so the extra is an ArrayList of Parcelable CommentImage
        // entries.
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList(holder.images));
        intent.putExtra("className", ImageLookHelper.class);
        // The tag set in bindModel must be an Integer, or this cast fails.
        intent.putExtra("position", ((Integer) v.getTag()).intValue());
        intent.putExtra("isSingleFling", true);
        intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
        intent.setClass(app, ImageLookActivity.class);
        app.startActivity(intent);
        // Passing zero for both resources turns off the transition animation.
        app.overridePendingTransition(0, 0);
    }
}
