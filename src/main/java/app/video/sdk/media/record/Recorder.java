/*
 * Wraps the SDK's short-video recorder. init stores the context, enables SDK logging, fetches the
 * recorder from the application context, attaches recordListener and fills a simple config with
 * quality, camera and duration limits. recordListener then forwards resume, pause, stop, progress
 * and completion to the RecordListener in listener, dropping events while it is null. init must
 * run before ugcRecord or config are used.
 */
package app.video.sdk.media.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCBase;
import com.tencent.ugc.TXUGCRecord;

import app.media.model.RecordResult;
import app.media.model.VideoQuality;

/**
 * Single instance through Holder.INSTANCE. ugcRecord and config stay null until init runs.
 */
public class Recorder {
  /**
   * Set by init; ugcRecord is obtained from this context's application context rather than from
   * the context itself.
   */
  public Context context;

  public RecordListener listener;

  public TXUGCRecord ugcRecord;

  public TXRecordCommon.TXUGCSimpleConfig config;

  private Recorder() {
  }

  /**
   * 初始化方法
   * @param context 上下文
   */
  public void init(Context context) {
    VideoQuality videoQualityConfig = VideoQuality.VIDEO_QUALITY_MEDIUM;
    this.context = context;

    // 设置输出视频日志
    TXLiveBase.setConsoleEnabled(true);
    TXLiveBase.setLogLevel(1);

    ugcRecord = TXUGCRecord.getInstance(this.context.getApplicationContext());
    // This routes every recorder event through the forwarding listener below.
    ugcRecord.setVideoRecordListener(recordListener);

    // 视频分辨率
    ugcRecord.setVideoResolution(1);
    // 视频码率
    ugcRecord.setVideoBitrate(5 * 1000);

    // A new config is created on each init, so calling init again discards any changes made to the
    // earlier one.
    config = new TXRecordCommon.TXUGCSimpleConfig();
    // 录制质量
    config.videoQuality = videoQualityConfig.value;
    // 是否为前置摄像头 否+后置摄像头
    config.isFront = false;
    // 录制时长低于15秒不能被录制 单位（毫秒）
    config.minDuration = 15 * 1000;
    // 录制时长最大60秒 单位（毫秒）
    config.maxDuration = 60 * 1000;
    // 触摸聚焦
    config.touchFocus = false;
  }

  public static class Holder {
    public static final Recorder INSTANCE = new Recorder();
  }

  public void setLicence(Context context, String url, String key) {
    TXUGCBase.getInstance().setLicence(context, url, key);
  }


  public TXRecordCommon.ITXVideoRecordListener recordListener = new TXRecordCommon.ITXVideoRecordListener() {
    @Override
    public void onRecordEvent(int i, Bundle bundle) {
      // 日志定位
      String msg = "onRecordEvent event id = " + i;
      // Ids other than 1, 3 and 4 reach no listener method.
      if (listener == null) return;
      // 恢复录制
      if (i == 1) {
        listener.onRecordResume();
        // 暂停录制
      } else if (i == 3) {
        listener.onRecordPause();
        // 录制被终止
      } else if (i == 4) {
        listener.onRecordStop();
      }
    }

    @Override
    public void onRecordProgress(long l) {
      //回调录制时长
      if (listener != null) {
        listener.onRecordProgress(l);
      }
    }

    /**
     * 录制完成
     * @param recordResult 录制结果
     */
    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult recordResult) {
      if (listener != null) {
        // The SDK result is wrapped in the app's RecordResult before it reaches the listener, so
        // listeners receive the app type rather than the SDK one.
        listener.onRecordResult(new RecordResult(recordResult));
      }
    }
  };

  private TXRecordCommon.ITXSnapshotListener snapshotListener = new TXRecordCommon.ITXSnapshotListener() {
    @Override
    public void onSnapshot(Bitmap bitmap) {

    }
  };
}
