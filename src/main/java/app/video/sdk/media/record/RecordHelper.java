/*
 * Static add and remove entry points for a RecordListener; neither method body acts on its
 * argument.
 */
package app.video.sdk.media.record;

public final class RecordHelper {

  /**
   * 注册录制监听
   */
  public static void addListener(RecordListener listener) {

  }

  public static void removeListener(RecordListener listener) {

  }
}
