/*
 * Binds a topic feed row like its parent holder, then splits the row's timestamp into separate
 * day, month and year labels and hides the leading dash on the first row. All holders reuse one
 * static Calendar, which each bind overwrites before reading from it.
 */
package topic.feed;

import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;

import app.live.model.PhotoFeed;
import app.resources.StringRes;
import app.resources.ViewIds;

import java.util.Calendar;

public class DateTopicItemHolder extends TopicItemHolder
{

    public DateTopicItemHolder(View view)
    {
        super(view);
        dayView = (BaseTextView)findView(ViewIds.day);
        monthView = (BaseTextView)findView(ViewIds.month);
        yearView = (BaseTextView)findView(ViewIds.year);
        firstDash = findView(ViewIds.first_dash);
    }

    @Override
    public void bindModel(PhotoFeed photofeed)
    {
        super.bindModel(photofeed);
        // Relies on super.bindModel having already set item; the timestamp is read as epoch
        // milliseconds, and the fields below follow the default time zone the Calendar was created
        // with.
        calendar.setTimeInMillis(Long.valueOf(item.timestamp));
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR.
        dayView.setText(String.valueOf(calendar.get(5)));
        // Calendar months are zero-based
        monthView.setText((new StringBuilder()).append(calendar.get(2) + 1).append(getHost().getString(StringRes.topic_month)).toString());
        yearView.setText(String.valueOf(calendar.get(1)));
        // Row 0 keeps the dash's space but hides it (4 is INVISIBLE); holders are recycled, so
        // every other position has to set it back to VISIBLE (0).
        if (getPosition() == 0)
        {
            firstDash.setVisibility(4);
            return;
        } else
        {
            firstDash.setVisibility(0);
            return;
        }
    }

    public static final Calendar calendar = Calendar.getInstance();
    public BaseTextView dayView;
    public View firstDash;
    public BaseTextView monthView;
    public BaseTextView yearView;
}
