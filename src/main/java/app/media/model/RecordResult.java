/*
 * Copies the four fields of an SDK recording result into a plain object with public fields,
 * renaming descMsg to description.
 */
package app.media.model;

import com.tencent.ugc.TXRecordCommon;

public class RecordResult {
  public int retCode;
  public String description;
  public String videoPath;
  public String coverPath;

  public RecordResult(TXRecordCommon.TXRecordResult result) {
    retCode = result.retCode;
    description = result.descMsg;
    videoPath = result.videoPath;
    coverPath = result.coverPath;
  }
}
