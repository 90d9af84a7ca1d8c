package app.video.sdk.media.record;

import app.media.model.RecordResult;

/**
 * Recorder calls these from its SDK listener, and only while its listener field is set.
 */
public interface RecordListener {

  /**
   * 录制恢复
   */
  void onRecordResume();

  /**
   * 录制暂停
   */
  void onRecordPause();

  /**
   * 录制中
   * @param duration 录制时长
   */
  void onRecordProgress(long duration);

  /**
   * 录制中断
   */
  void onRecordStop();

  /**
   * 录制完成
   */
  void onRecordResult(RecordResult result);
}
