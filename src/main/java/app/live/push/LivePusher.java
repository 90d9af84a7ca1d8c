/*
 * Holds a single pusher reachable through Holder.INSTANCE, along with the context, callback and
 * push objects it uses. The listener field turns push-event codes into calls on callback and shows
 * negative codes as a toast using context. resume forwards to pusher when one exists, and
 * setLicence passes its arguments straight to the SDK base.
 */
package app.live.push;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

public class LivePusher {
  public Context context;
  public PushCallback callback;

  public TXLivePushConfig config;
  public TXLivePusher pusher;

  private LivePusher() {
  }

  public static LivePusher getInstance() {
    // Holder is initialised on first access, so the instance is created lazily by the class
    // loader.
    return Holder.INSTANCE;
  }

  public void setLicence(Context context, String url, String key) {
    TXLiveBase.getInstance().setLicence(context, url, key);
  }

  public static class Holder {
    public static final LivePusher INSTANCE = new LivePusher();
  }


  public void resume() {
    // Does nothing until pusher has been assigned.
    if (pusher != null) pusher.resumePusher();
  }

  /**
   * Every branch calls callback, so it has to be set when these events arrive.
   */
  public ITXLivePushListener listener = new ITXLivePushListener() {
    public void onPushEvent(int event, Bundle param) {
      String msg;
      if (param != null) msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
      if (event == 1002) {
        callback.onPushStart();
      }

      // 错误还是要明确的报一下
      if (event < 0) {
        Toast.makeText(context, param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
      }

      // 推流异常，恢复预览和推流
      if (event == -1307 || event == -1313
          || event == -1301 || event == -1302) {
        // Codes in this set are negative, so they also raised the toast above. Because of the
        // else-if, 1101 is checked only when none of them matched.
        callback.onPushError();
      } else if (event == 1101) {
        callback.onNetBusy();
      }
    }

    public void onNetStatus(Bundle status) {
      final StringBuilder sb = new StringBuilder();
      sb.append("Current status, CPU:").append(status.getString("CPU_USAGE")).append(", RES:")
          .append(status.getInt("VIDEO_WIDTH")).append("*")
          .append(status.getInt("VIDEO_HEIGHT")).append(", SPD:")
          .append(status.getInt("NET_SPEED")).append("Kbps").append(", FPS:")
          .append(status.getInt("VIDEO_FPS")).append(", ARA:")
          .append(status.getInt("AUDIO_BITRATE")).append("Kbps").append(", VRA:")
          .append(status.getInt("VIDEO_BITRATE")).append("Kbps");
      final String stats = sb.toString();
    }
  };
}
