/*
 * Wraps one Tencent live player and one VOD player that share a single TXCloudVideoView, applying
 * the stored render mode and rotation each time a player is created. SDK event codes are turned
 * into VideoPlayerListener calls: VOD events go to vodEventListener and live events go to
 * liveEventListener. Callers set playerView and the listeners first, then start playback and
 * control it with pause, resume, seek or setLoop, and finally call release, which destroys the
 * view.
 */
package app.media.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.media.model.RenderMode;
import app.media.model.RenderRotation;

import java.io.Serializable;

public class TxPlayer implements Serializable {
  /**
   * Receives VOD events from vodCallback; setEventListener assigns this field only.
   */
  public VideoPlayerListener vodEventListener;
  /**
   * Receives live events from liveCallback; it has no setter, so callers assign the field
   * directly.
   */
  public VideoPlayerListener liveEventListener;

  public Context context;
  public TXCloudVideoView playerView;
  /**
   * Applied to each new player at start; setRenderMode also pushes changes to players that already
   * exist.
   */
  public RenderMode renderMode = RenderMode.RENDER_MODE_FILL_SCREEN;

  /**
   * Rotation is read only when a player is created, so changing it takes effect on the next start
   * call.
   */
  public RenderRotation renderRotation = RenderRotation.RENDER_ROTATION_PORTRAIT;
  public TXVodPlayer vodPlayer;
  public TXLivePlayer livePlayer;
  /**
   * Filled in only by live network status updates; getVideoHeight reads the VOD player instead.
   */
  public int videoWidth;
  public int videoHeight;

  public TxPlayer(Context context) {
    this.context = context;
  }

  /**
   * Stops and unhooks any previous live player before replacing it, so its late events cannot
   * reach liveCallback; playerView should be set before this call.
   */
  public void startLivePlay(String playUrl) {
    if (livePlayer != null) {
      livePlayer.stopPlay(true);
      livePlayer.setPlayListener(null);
    }
    livePlayer = new TXLivePlayer(context);
    livePlayer.setRenderMode(renderMode.value);
    livePlayer.setRenderRotation(renderRotation.value);
    livePlayer.setPlayerView(playerView);
    livePlayer.setPlayListener(liveCallback);
    livePlayer.startPlay(playUrl, 1);
  }

  /**
   * Uses the same replace-then-configure sequence as startLivePlay, but for the VOD player.
   */
  public void startVodPlay(String filePath) {
    if (vodPlayer != null) {
      vodPlayer.stopPlay(true);
      vodPlayer.setVodListener(null);
    }
    vodPlayer = new TXVodPlayer(context);
    vodPlayer.setRenderMode(renderMode.value);
    vodPlayer.setRenderRotation(renderRotation.value);
    vodPlayer.setPlayerView(playerView);
    vodPlayer.setVodListener(vodCallback);
    vodPlayer.startPlay(filePath);
  }

  public void setRenderMode(RenderMode renderMode) {
    this.renderMode = renderMode;
    if (vodPlayer != null) {
      vodPlayer.setRenderMode(this.renderMode.value);
    }
    if (livePlayer != null) {
      livePlayer.setRenderMode(this.renderMode.value);
    }
  }

  /**
   * VOD state takes priority: if a VOD player exists, its answer is returned even when a live
   * player is also playing. Returns false when neither player exists.
   */
  public boolean isPlaying() {
    if (vodPlayer != null) {
      return vodPlayer.isPlaying();
    }
    if (livePlayer != null) {
      return livePlayer.isPlaying();
    }
    return false;
  }

  /**
   * Pauses whichever players exist; resume mirrors this.
   */
  public void pause() {
    if (livePlayer != null) {
      livePlayer.pause();
    }
    if (vodPlayer != null) {
      vodPlayer.pause();
    }
  }

  public void resume() {
    if (livePlayer != null) {
      livePlayer.resume();
    }
    if (vodPlayer != null) {
      vodPlayer.resume();
    }
  }

  /**
   * Requires startVodPlay to have run first, since vodPlayer is used without a check.
   */
  public int getVideoHeight() {
    return vodPlayer.getHeight();
  }

  /**
   * Does nothing before startVodPlay; the value goes to the SDK unchanged.
   */
  public void seek(float duration) {
    if (vodPlayer != null) {
      vodPlayer.seek(duration);
    }
  }

  /**
   * Stops both players and detaches their listeners before destroying the view; playerView must be
   * non-null here.
   */
  public void release() {
    if (vodPlayer != null) {
      vodPlayer.stopPlay(true);
      vodPlayer.setVodListener(null);
    }
    if (livePlayer != null) {
      livePlayer.stopPlay(true);
      livePlayer.setPlayListener(null);
    }
    playerView.onDestroy();
  }

  /**
   * Each branch is a separate check on a distinct code, so one event reaches at most one listener
   * method. Codes with no listener call, such as -2305, are ignored.
   */
  public ITXVodPlayListener vodCallback = new ITXVodPlayListener() {
    @Override public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

      if (event != 2005) {
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
      }
      if (event == 2013
          && vodEventListener != null) {
        String msg =  "receive event: "+ event + ", PLAY_EVT_VOD_PLAY_PREPARED" ;
        vodEventListener.onPrepared();
      }
      if (event == 2004 && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_EVT_PLAY_BEGIN";
        vodEventListener.onPlayBegin();
      }
      // Reads three millisecond values from the bundle and passes them in the order progress,
      // playable duration, play duration.
      if (event == 2005 && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_EVT_PLAY_PROGRESS" ;
        vodEventListener.onProgress(param.getInt("EVT_PLAY_PROGRESS_MS"),
            param.getInt("EVT_PLAYABLE_DURATION_MS"),
            param.getInt("EVT_PLAY_DURATION_MS"));
      }
      if (event == -2301
          && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_ERR_NET_DISCONNECT";
        vodEventListener.onNetDisconnect();
      }
      if (event == 2006
          && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_EVT_PLAY_END";
        vodEventListener.onPlayEnd();

      }
      if (event == -2303 && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_ERR_FILE_NOT_FOUND";
        vodEventListener.onFileNotFound();
      }

      if (event == 2007
          && vodEventListener != null) {
        String msg = "receive event: "+event + ", PLAY_EVT_PLAY_LOADING" ;
        vodEventListener.onLoading();
      }
      if (event == 2003
          && vodEventListener != null) {
        String msg = "receive event: "+ event + ", PLAY_EVT_RCV_FIRST_I_FRAME";
        vodEventListener.onFirstFrame();

      }
      if (event == 2009
          && vodEventListener != null) {
        String msg =  "receive event: "+ event + ", PLAY_EVT_CHANGE_RESOLUTION";
        vodEventListener.onResolutionChanged();
      }
      if (event == -2305) {
        String msg = "receive event: "+  event + ", PLAY_ERR_HLS_KEY" ;
      }
      if (event == 2103
          && vodEventListener != null) {
         String msg = "receive event: "+  event + ", PLAY_WARNING_RECONNECT";
        vodEventListener.onReconnecting();
      }
      if (event == 2011
          && vodEventListener != null) {
        String msg = "receive event: "+  event + ", PLAY_EVT_CHANGE_ROTATION" ;
        vodEventListener.onRotationChanged();
      }
      if (event == 2014
          && vodEventListener != null) {
        String msg = "receive event: "+  event + ", PLAY_EVT_VOD_LOADING_END" ;
        vodEventListener.onVodLoadingEnd();
      }
      if (event == 2101
          && vodEventListener != null) {
        String msg =  "receive event: "+  event + ", PLAY_WARNING_VIDEO_DECODE_FAIL" ;
        vodEventListener.onDecodeWarning();
      }
      if (event == 2102
          && vodEventListener != null) {
        String msg = "receive event: "+  event + ", PLAY_WARNING_VIDEO_DECODE_FAIL" ;
        vodEventListener.onDecodeFailed();
      }
    }

    // VOD network status is not forwarded to any listener.
    @Override public void onNetStatus(TXVodPlayer player, Bundle status) {
      String msg = "receive event: "+", NET_STATUS_CPU_USAGE: " + status.get("CPU_USAGE");
    }
  };
  /**
   * Maps four codes (-2301, 2004, 2007 and 2006) onto the live listener; all other live event
   * codes are ignored.
   */
  public ITXLivePlayListener liveCallback = new ITXLivePlayListener() {
    @Override public void onPlayEvent(int event, Bundle bundle) {
      String msg = "receive event: "+event + ", " + bundle.getString("EVT_MSG");


      if (event == -2301) {
        if (liveEventListener != null) {
          liveEventListener.onNetDisconnect();
          msg = "live event: "+ ", PLAY_ERR_NET_DISCONNECT: " + bundle.get("CPU_USAGE");
        }
      }
      if (event == 2004) {
        if (liveEventListener != null) {
          liveEventListener.onPlayBegin();

        }
      }
      if (event == 2007) {
        if (liveEventListener != null) {
          liveEventListener.onLoading();
        }
      }

      if (event == 2006) {
        if (liveEventListener != null) {
          liveEventListener.onPlayEnd();
        }
      }
    }

    // Records the stream size on every status update before notifying the listener; Bundle.getInt
    // yields 0 when a key is absent.
    @Override public void onNetStatus(Bundle bundle) {
      videoWidth = bundle.getInt("VIDEO_WIDTH");
      videoHeight = bundle.getInt("VIDEO_HEIGHT");
      if (liveEventListener != null) {
        liveEventListener.onLiveNetStatus();
      }
    }
  };

  /**
   * Sets only the VOD listener; liveEventListener is left unchanged.
   */
  public void setEventListener(VideoPlayerListener eventListener) {
    this.vodEventListener = eventListener;
  }

  /**
   * Applies only to the current VOD player and needs that player to exist; a later startVodPlay
   * creates a new player and does not reapply this setting.
   */
  public void setLoop(boolean loop) {
    vodPlayer.setLoop(loop);
  }
}
