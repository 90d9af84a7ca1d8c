/*
 * Binds one Notice to its row. The time text is shown as given, and the caption is a localized
 * prefix followed by the title. Urgent notices get the notice prefix and the red icon; all others
 * get the announcement prefix and the app icon.
 */
package app.home.notice;

import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.home.HomeDrawables;
import app.home.StringIds;
import app.home.ViewIds;
import app.list.paging.BaseViewHolder;
import app.ui.UiUtils;

public class NoticeViewHolder extends BaseViewHolder {

    /**
     * Field initializers run after super(itemView) returns, so these lookups happen once per
     * holder, after the base class is constructed.
     */
    public BaseImageView icon = (BaseImageView) findView(ViewIds.notice_icon);
    public BaseTextView caption = (BaseTextView) findView(ViewIds.notice_caption);
    public BaseTextView time = (BaseTextView) findView(ViewIds.notice_time);

    public NoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindModel(Object model) {
        Notice notice = (Notice) model;
        this.model = notice;
        time.setText(notice.displayTime);
        // Only type 2 takes the urgent branch; any other type, including 0 when Gson finds no type
        // field, shows as an announcement.
        if (notice.isUrgent()) {
            // The prefix is formatted with no arguments and the title is appended directly, with
            // no separator added here.
            this.caption.setText(UiUtils.getStringFormatted(StringIds.home_notice, new Object[0]) + notice.title);
            icon.setImageResource(HomeDrawables.notice_icon_red_normal);
        } else {
            this.caption.setText(UiUtils.getStringFormatted(StringIds.home_announcement, new Object[0]) + notice.title);
            icon.setImageResource(HomeDrawables.app_icon_round);
        }
    }
}
