/*
 * Fetches a decoded image through the image pipeline and hands a BitmapCallback a bitmap, with
 * successes delivered on the main thread. loadBitmap builds a request from the URL and subscribes
 * a BitmapDataSubscriber. That subscriber copies the bitmap, runs a task on the single-thread
 * executor, and the task calls deliverOnMainThread. The shared instance and its executor serve
 * every share target that loads a thumbnail.
 */
package app.share.popup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A util to get a pure bitmap from url
 */
public class BitmapLoader {

  public static BitmapLoader instance = null;

  /**
   * Creates the instance lazily on the first call and returns that same object afterward.
   */
  public static BitmapLoader getInstance() {
    if (instance == null) {
      instance = new BitmapLoader();
    }

    return instance;
  }

  /**
   * One worker thread, so copied bitmaps are handed on in the order their tasks were submitted.
   */
  public ExecutorService executor = Executors.newSingleThreadExecutor();

  /**
   * 加载Bitmap
   *
   * @param url URL
   * @param callback 回调
   */
  public final void loadBitmap(String url, BitmapCallback<Bitmap> callback) {
    // A null or empty URL returns without calling callback, so the caller hears no outcome at all.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    try {
      Uri uri = Uri.parse(url);
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
      DataSource<CloseableReference<CloseableImage>> dataSource =
          ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, null);
      BitmapDataSubscriber subscriber = new BitmapDataSubscriber(this, callback, uri);
      // CallerThreadExecutor runs the subscriber's hooks on whichever thread the data source
      // signals from, with no thread switch.
      dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception while building or subscribing is reported as a failure, with the URI parsed
      // again from the same string.
      callback.onLoadFailure(Uri.parse(url), e);
    }

  }

  /**
   * 在主线程回调结果
   *
   * @param result 结果
   * @param uri URI
   * @param callback 回调
   * @param <T> 类型
   */
  public final <T> void deliverOnMainThread(final T result, final Uri uri,
      final BitmapCallback<T> callback) {

    // A new Handler on the main looper per delivery; onLoadSuccess runs after the post is
    // processed, not before this method returns.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        callback.onLoadSuccess(uri, result);
      }
    });
  }
}
