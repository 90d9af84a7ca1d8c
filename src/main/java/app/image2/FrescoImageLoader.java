/*
 * Loads a remote picture into an ImageView for the zoom preview library through Fresco's
 * decoded-image pipeline and reports the outcome to a MySimpleTarget. displayImage builds an
 * ImageRequest from the URL, asks the shared pipeline for a data source, and subscribes a bitmap
 * subscriber on the UI thread executor, so the success, failure and cancellation callbacks run
 * where views may be touched. An exception while building the request or subscribing is swallowed,
 * leaving the view and callback untouched.
 */
package app.image2;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.live.res.LiveDrawables;

import com.kuaishou.android.base.AppLifecycle;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.concurrent.Executors;

public class FrescoImageLoader implements IZoomMediaLoader {

    public FrescoImageLoader() {
        Executors.newSingleThreadExecutor();
    }

    @Override
    public void clearMemory(Context context) {

    }

    @Override
    public void displayImage(final Fragment params, String url, final ImageView imageView, final MySimpleTarget callback) {
        // A null or empty URL returns at once without calling the callback, so the caller hears
        // neither ready nor failed.
        if (TextUtils.isEmpty(url)) return;
        DataSource<CloseableReference<CloseableImage>> dataSource;
        BaseBitmapDataSubscriber subscriber;
        UiThreadImmediateExecutorService executor;
        try {
            ImageRequest request =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
            dataSource =
                    ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, (Object) null);
            // Each callback returns early when callback is null, so without a target even a
            // decoded bitmap is never put into the view.
            subscriber =
                        new BaseBitmapDataSubscriber(){
                            @Override
                            public void onNewResultImpl(Bitmap bitmap) {
                                if (callback == null) {
                                    return;
                                }
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    // The page hides its spinner and fades in its play button when the
                                    // picture has a video.
                                    callback.onResourceReady();
                                    // Fresco only guarantees the bitmap during onNewResultImpl, so
                                    // an immutable copy is kept instead. getConfig can be null, in
                                    // which case ARGB_8888 is used.
                                    imageView.setImageBitmap(bitmap.copy(bitmap.getConfig() != null
                                            ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                                }
                            }

                            @Override
                            public void onFailureImpl(DataSource dataSource) {
                                if (callback == null) {
                                    return;
                                }
                                // Closing the data source on failure releases the pipeline's
                                // resources for this request.
                                if (dataSource != null) {
                                    dataSource.close();
                                }
                                // Failure and cancellation both pass the net_image_error drawable,
                                // loaded through the application context, to onLoadFailed.
                                Drawable drawable
                                        = AppLifecycle.instance.application.getDrawable(LiveDrawables.net_image_error);
                                callback.onLoadFailed(drawable);
                            }

                            @Override
                            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                if (callback==null){
                                    return;
                                }
                                Drawable drawable
                                        = AppLifecycle.instance.application.getDrawable(LiveDrawables.net_image_error);
                                callback.onLoadFailed(drawable);
                            }
                        };
            // This executor runs the callback directly when already on the main thread and
            // otherwise posts it there.
            executor = UiThreadImmediateExecutorService.getInstance();
        } catch (Exception e) {
            return;
        }
        try {
            dataSource.subscribe(subscriber, executor);
        } catch (Exception e) {
        }
    }


    @Override
    public void displayGifImage(Fragment params, String url, ImageView imageView, MySimpleTarget callback) {

    }

    @Override
    public void onStop(Fragment params) {

    }

}
