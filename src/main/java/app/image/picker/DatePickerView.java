package app.image.picker;

import android.content.Context;

import app.live.push2.SubscribeTimeListener;

import java.util.Date;

public class DatePickerView extends d.f.a.d_2{


    public DatePickerView(Context context) {
        super(context);
    }

    /**
     * Fields are public and set directly, with no setters.
     */
    public static class Builder {
        public Context context;
        public PickerType pickerType;
        public String title;
        public String  format;
        public PickerListener listener;
        public int style;
        public DatePickerView picker;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * listener must be a SubscribeTimeListener, or the cast throws. A null listener throws on
         * the call.
         */
        public void setSelectedDate(Date date) {
            SubscribeTimeListener listener1 = (SubscribeTimeListener)listener;
            listener1.showSelectedTime(date);
        }
    }

}
