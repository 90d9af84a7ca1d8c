package app.share.popup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.g.c.h.a_2;
import d.g.d.e_2;
import d.g.h.e.j;
import d.g.h.p.c_2;
import d.g.h.p.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A util to get a pure bitmap from url
 */
public class BitmapLoader {

  /**
   * A single shared instance, created on the first getInstance call.
   */
  public static BitmapLoader instance = null;

  public static BitmapLoader getInstance() {
    if (instance == null) {
      instance = new BitmapLoader();
    }

    return instance;
  }

  /**
   * One worker thread, so bitmap copies run one at a time in submission order.
   */
  public ExecutorService executor = Executors.newSingleThreadExecutor();

  /**
   * 加载Bitmap
   *
   * @param url URL
   * @param callback 回调
   */
  public final void loadBitmap(String url, BitmapCallback<Bitmap> callback) {
    // A null or empty URL returns with no callback at all.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    try {
      Uri uri = Uri.parse(url);
      c_2 request = d_2.a(uri).a();
      e_2<a_2<d.g.h.i.b_2>> dataSource =
          j.j().e().a(request, null);
      BitmapDataSubscriber subscriber = new BitmapDataSubscriber(this, callback, uri);
      ((d.g.d.c_2)dataSource).a(subscriber, d.g.c.b.e_2.a());
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception while building or subscribing the request is reported as a load failure.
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

    // Success always reaches the callback on the main thread, whatever thread made the copy.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        callback.onLoadSuccess(uri, result);
      }
    });
  }
}
