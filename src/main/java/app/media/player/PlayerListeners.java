/*
 * Static hooks named after player events, each taking a VideoPlayerListener. Every body is empty,
 * so calling any of them has no effect.
 */
package app.media.player;

public final class PlayerListeners {
  public static void onPrepared(VideoPlayerListener eventListener) {
  }

  public static void onPlayBegin(VideoPlayerListener eventListener) {
  }

  public static void onPlayEnd(VideoPlayerListener eventListener) {
  }

  public static void onLoading(VideoPlayerListener eventListener) {
  }

  public static void onRotationChanged(VideoPlayerListener eventListener) {
  }

  public static void onReconnecting(VideoPlayerListener eventListener) {
  }

  public static void onResolutionChanged(VideoPlayerListener eventListener) {
  }

  public static void onDecodeFailed(VideoPlayerListener eventListener) {
  }

  public static void onVodLoadingEnd(VideoPlayerListener eventListener) {
  }

  public static void onFirstFrame(VideoPlayerListener eventListener) {
  }

  public static void onLiveNetStatus(VideoPlayerListener eventListener) {
  }

  public static void onFileNotFound(VideoPlayerListener eventListener) {
  }

}
