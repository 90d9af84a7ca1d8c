/*
 * Defines the callbacks a video player reports to. Only onProgress is abstract, so a lambda can
 * implement the interface. Twelve of the defaults pass the call, with the listener itself, to the
 * same-named static method of PlayerListeners. The last four defaults do nothing unless
 * overridden.
 */
package app.media.player;

/**
 * Player events as TxPlayer forwards them; only progress must be handled, the other events
 * default to the matching PlayerListeners method.
 */
public interface VideoPlayerListener {
  /**
   * The one method every implementer must write. Its three int arguments are taken as given, with
   * no check here that progress stays within playable or duration.
   */
  void onProgress(int progressMs, int playableMs, int durationMs);

  default void onPrepared() {
    PlayerListeners.onPrepared(this);
  }

  default void onPlayBegin() {
    PlayerListeners.onPlayBegin(this);
  }

  default void onPlayEnd() {
    PlayerListeners.onPlayEnd(this);
  }

  default void onLoading() {
    PlayerListeners.onLoading(this);
  }

  default void onRotationChanged() {
    PlayerListeners.onRotationChanged(this);
  }

  default void onReconnecting() {
    PlayerListeners.onReconnecting(this);
  }

  default void onResolutionChanged() {
    PlayerListeners.onResolutionChanged(this);
  }

  default void onDecodeFailed() {
    PlayerListeners.onDecodeFailed(this);
  }

  default void onVodLoadingEnd() {
    PlayerListeners.onVodLoadingEnd(this);
  }

  default void onFirstFrame() {
    PlayerListeners.onFirstFrame(this);
  }

  default void onLiveNetStatus() {
    PlayerListeners.onLiveNetStatus(this);
  }

  default void onFileNotFound() {
    PlayerListeners.onFileNotFound(this);
  }

  /**
   * Unlike the events above, these four have empty defaults and reach nothing else unless an
   * implementer overrides them.
   */
  default void onNetDisconnect() {
  }

  default void onDecodeWarning() {
  }

  default void onError() {
  }

  default void onSeekComplete() {
  }
}
