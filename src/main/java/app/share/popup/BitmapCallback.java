package app.share.popup;

import android.net.Uri;

/**
 * Hooks for one URI load. BitmapLoader posts onLoadSuccess to the main thread.
 */
public interface BitmapCallback<T> {

  /**
   * @param uri URI
   */
  void onLoadCancelled(Uri uri);

  /**
   * 加载成功回调
   *
   * @param uri URI
   * @param result 结果
   */
  void onLoadSuccess(Uri uri, T result);

  /**
   * 加载失败回调
   *
   * @param uri URI
   * @param throwable 错误
   */
  void onLoadFailure(Uri uri, Throwable throwable);
}
