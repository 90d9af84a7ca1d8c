// Stand-in for the date-pick dialog library (not served): a plain dialog with the platform's date and time
// pickers, a line showing the picked date in the message format, and a confirm button.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {
    private String title;
    private String format = "yyyy-MM-dd HH:mm";
    private DateType type = DateType.TYPE_ALL;
    private int yearLimit;
    private Date startDate = new Date();
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private final Calendar calendar = Calendar.getInstance();
    private TextView messageView;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String format) {
        this.format = format;
    }

    /** How many years before and after the start date can be picked; 0 for no limit. */
    public void setYearLimit(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title != null) {
            super.setTitle(title);
        }
        calendar.setTime(startDate);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(getContext());
        content.addView(messageView);
        if (type != DateType.TYPE_HM) {
            DatePicker datePicker = new DatePicker(getContext());
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> {
                        calendar.set(year, month, day);
                        changed();
                    });
            if (yearLimit > 0) {
                Calendar limit = (Calendar) calendar.clone();
                limit.add(Calendar.YEAR, -yearLimit);
                datePicker.setMinDate(limit.getTimeInMillis());
                limit.add(Calendar.YEAR, 2 * yearLimit);
                datePicker.setMaxDate(limit.getTimeInMillis());
            }
            content.addView(datePicker);
        }
        if (type != DateType.TYPE_YMD) {
            TimePicker timePicker = new TimePicker(getContext());
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(type == DateType.TYPE_YMDH ? 0 : calendar.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, type == DateType.TYPE_YMDH ? 0 : minute);
                changed();
            });
            content.addView(timePicker);
        }
        Button sure = new Button(getContext());
        sure.setText(android.R.string.ok);
        sure.setOnClickListener((View v) -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(calendar.getTime());
            }
        });
        content.addView(sure);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        setContentView(scroll);
        showMessage();
    }

    private void changed() {
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(calendar.getTime());
        }
    }

    private void showMessage() {
        messageView.setText(new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime()));
    }
}
