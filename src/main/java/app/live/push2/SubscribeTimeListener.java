/*
 * Serves as the time picker's listener; showSelectedTime writes the date to the fragment's time
 * label and stores epoch milliseconds in liveStartTime, which uploadCover needs nonzero.
 */
package app.live.push2;

import app.image.picker.PickerListener;

import java.util.Calendar;
import java.util.Date;

public class SubscribeTimeListener implements PickerListener {
    public final LiveCoverFragment fragment;

    public SubscribeTimeListener(LiveCoverFragment fragment) {
        this.fragment = fragment;
    }

    public void showSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, hence +1; hour and minute are zero-padded, e.g. 9 and 5
        // give "09:05".
        fragment.subscribeTimeText.setText((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.YEAR) + " " + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
        fragment.liveStartTime = date.getTime();
    }
}
