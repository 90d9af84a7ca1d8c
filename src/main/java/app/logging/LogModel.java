/*
 * Holds one log row, serialized by Gson under these names; count starts at 1, so a newly created
 * record already counts its first event.
 */
package app.logging;

import com.google.gson.annotations.SerializedName;

public class LogModel {

  @SerializedName("dataId")
  public String dataId;

  @SerializedName("dataType")
  public int dataType;

  @SerializedName("logType")
  public int logType;

  @SerializedName("duration")
  public long duration;

  @SerializedName("count")
  public int count = 1;
}
