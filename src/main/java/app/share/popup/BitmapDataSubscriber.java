/*
 * Receives the result of one decoded-image request from the image pipeline and turns it into
 * BitmapCallback calls for a single URI. BitmapLoader creates one per load and subscribes it.
 * Cancellation and failure reach the callback directly on the thread the data source signals from.
 * A success is copied and routed through the loader's executor and then deliverOnMainThread. A
 * null callback turns every outcome into a no-op.
 */
package app.share.popup;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Callable;

public class BitmapDataSubscriber extends BaseBitmapDataSubscriber {

  public final BitmapLoader loader;
  /**
   * Kept as a raw type although the constructor takes BitmapCallback<Bitmap>, so onLoadSuccess
   * receives the copied Bitmap.
   */
  public final BitmapCallback             callback;
  public final Uri                        uri;

  public BitmapDataSubscriber(BitmapLoader loader, BitmapCallback<Bitmap> callback, Uri uri) {
    this.loader = loader;
    this.callback = callback;
    this.uri = uri;
  }

  /**
   * Reports only the URI; the data source itself is not passed on.
   */
  @Override public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
    if (callback == null) {
      return;
    }
    callback.onLoadCancelled(uri);
  }

  /**
   * The callback gets a copy made before this hook returns, handed on through the loader's single
   * worker thread, never this bitmap. A null or recycled input, or a copy that returns null,
   * delivers nothing.
   */
  @Override public void onNewResultImpl(Bitmap bitmap) {
    if (callback == null) {
      return;
    }
    if (bitmap != null && (!bitmap.isRecycled())) {
      final Bitmap config = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
      Callable<Bitmap> copy = new Callable<Bitmap>() {
        @Override public Bitmap call() {
          if (config != null && (!config.isRecycled())) {
            loader.deliverOnMainThread(config, uri, callback);
          }
          return config;
        }
      };
      loader.executor.submit(copy);
    }
  }

  @Override public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    if (callback == null) {
      return;
    }
    // cause stays null when dataSource is null, so any onLoadFailure implementation must accept a
    // null throwable.
    Throwable cause = null;
    if (dataSource != null) {
      cause = dataSource.getFailureCause();
    }
    callback.onLoadFailure(uri, cause);
  }
}
