package app.video.sdk.media.record;

/**
 * Holds only static methods and is final, so it is never subclassed.
 */
public final class RecordHelper {

  /**
   * 注册录制监听
   */
  public static void register(RecordListener listener) {

  }

  public static void unregister(RecordListener listener) {

  }
}
