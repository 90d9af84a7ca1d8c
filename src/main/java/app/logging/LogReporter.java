/*
 * Forwards each report to the LogManager singleton: recordCount stores data type 2 counts,
 * recordEvent stores data type 1 counts, and recordDuration stores data type 1 durations.
 */
package app.logging;

import app.list.marker.LoadMoreMarker;

public class LogReporter implements LoadMoreMarker {

  public void recordCount(String modId) {
    LogManager.INSTANCE.recordTypeTwo(modId);
  }

  public void recordEvent(String modId) {
    LogManager.INSTANCE.recordTypeOne(modId);
  }

  public void recordDuration(String modId, long duration) {
    LogManager.INSTANCE.recordDuration(modId, duration);
  }
}
