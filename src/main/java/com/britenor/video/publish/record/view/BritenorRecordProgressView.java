/*
 * Combines a record button, an elapsed-time label and a BritenorCircleProgressView from one
 * inflated layout. Button clicks report an alternating flag to the listener. setProgress shows the
 * rounded seconds, grows the button to 90dp, enables it only once progress passes 15000, and
 * forwards progress to the ring. reset restores the 76dp idle button, hides the ring and label,
 * and clears the flag.
 */
package com.britenor.video.publish.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.ViewIds;
import app.ui.UiUtils;

public class BritenorRecordProgressView extends RelativeLayout {

    /**
     * Sent to the listener before it is flipped, so the first click reports false and the second
     * reports true.
     */
    public boolean clickToggled = false;
    public BritenorCircleProgressView circleProgress;
    public BaseTextView timeText;
    public BaseImageView recordButton;
    public OnRecordProgressClickListener clickListener;

    public BritenorRecordProgressView(Context context) {
        this(context, null);
    }

    public BritenorRecordProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BritenorRecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(LayoutRes.britenor_record_progress_view, this, true);
        timeText = view.findViewById(ViewIds.record_progress_text);
        circleProgress = view.findViewById(ViewIds.record_progress_view);
        // Raises the ring above its siblings in this RelativeLayout so it is drawn over the
        // button.
        circleProgress.bringToFront();
        recordButton = view.findViewById(ViewIds.record_progress_button);
        recordButton.setImageResource(DrawableRes.publish_cover_progress_normal_button);
        recordButton.setOnClickListener(v -> {
            // On the first click the flag is false, so the button stays clickable; on the second
            // it becomes non-clickable and stays so until reset.
            recordButton.setClickable(!clickToggled);
            // The listener must be set before the first click, or this call throws a
            // NullPointerException.
            clickListener.onRecordProgressClick(v, clickToggled);
            clickToggled = !clickToggled;
        });
    }

    public void setMax(int max) {
        circleProgress.setMax(max);
    }

    public void setOnRecordProgressClickListener(OnRecordProgressClickListener listener) {
        clickListener = listener;
    }

    public void setProgress(long progress) {
        // A progress of zero or less leaves the label's text and visibility as they were.
        if (progress > 0) {
            timeText.setVisibility(VISIBLE);
            // Rounds milliseconds to whole seconds, for example 15400 becomes 15.4 and then "15s",
            // and 15500 becomes "16s".
            timeText.setText(Math.round(progress / 1000f) + "s");
        }
        // The layout params are this RelativeLayout's type, and the 90dp size is set again on
        // every call.
        LayoutParams params = (LayoutParams) recordButton.getLayoutParams();
        params.height = UiUtils.dpToPx(90.0f);
        params.width = UiUtils.dpToPx(90.0f);
        recordButton.setLayoutParams(params);
        // The test is strict, so exactly 15000 still leaves the button disabled.
        if (progress > 15000) {
            recordButton.setEnabled(true);
            recordButton.setImageResource(DrawableRes.publish_cover_record_button_normal);
        } else {
            recordButton.setEnabled(false);
            recordButton.setImageResource(DrawableRes.publish_cover_record_button_enabled);
        }
        circleProgress.setVisibility(VISIBLE);
        circleProgress.setProgress(progress);
    }

    public void reset() {
        recordButton.setImageResource(DrawableRes.publish_cover_progress_normal_button);
        recordButton.setClickable(true);
        clickToggled = false;
        LayoutParams params = (LayoutParams) recordButton.getLayoutParams();
        params.height = UiUtils.dpToPx(76.0f);
        params.width = UiUtils.dpToPx(76.0f);
        recordButton.setLayoutParams(params);
        circleProgress.setVisibility(INVISIBLE);
        timeText.setVisibility(INVISIBLE);
    }

    public interface OnRecordProgressClickListener {
        void onRecordProgressClick(View view, boolean buttonExpanded);
    }
}
