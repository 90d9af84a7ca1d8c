package app.logging;

import d.i.a.b0.c_2;

public class LogModel {

  @c_2("dataId")
  public String dataId;

  @c_2("dataType")
  public int dataType;

  @c_2("logType")
  public int logType;

  @c_2("duration")
  public long duration;

  /**
   * Starts at 1 so a newly created row already counts its first event.
   */
  @c_2("count")
  public int count = 1;
}
