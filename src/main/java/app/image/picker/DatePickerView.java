/*
 * A date-picker dialog built on DatePickDialog, with a nested Builder that holds the picker
 * settings (type, title, format, theme, listener) as public fields. Builder.onDateSelected hands a
 * picked date to pickerListener after casting it to SubscribeTimeListener.
 */
package app.image.picker;

import android.content.Context;

import app.live.push2.SubscribeTimeListener;

import com.codbking.widget.DatePickDialog;

import java.util.Date;

public class DatePickerView extends DatePickDialog {


    /**
     * Adds nothing to the parent constructor.
     */
    public DatePickerView(Context context) {
        super(context);
    }

    public static class Builder {
        public Context context;
        public PickerType pickerType;
        public String title;
        public String  format;
        public PickerListener pickerListener;
        public int theme;
        public DatePickerView dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * pickerListener must be a SubscribeTimeListener, or the cast throws. A null listener throws on
         * the call.
         */
        public void onDateSelected(Date date) {
            SubscribeTimeListener listener1 = (SubscribeTimeListener)pickerListener;
            listener1.showSelectedTime(date);
        }
    }

}
