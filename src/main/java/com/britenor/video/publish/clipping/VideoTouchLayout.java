/*
 * Range slider over a video's timeline, made of start and end handles, a current-position marker
 * and two middle views. Construction gives each of the three draggable views a DragTouchListener,
 * but their callbacks are attached only in setRange. setRange also stores the ProgressController
 * and the start, duration, total and maximum times, then derives the end time. Times and pixel
 * offsets convert linearly across the screen width minus 50dp, and updateCurrentTime moves the
 * marker to a time's offset plus 10dp.
 */
package com.britenor.video.publish.clipping;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.ui.UiUtils;
import app.publish.ColorRes;
import app.video.core.publish.LayoutRes;
import app.video.core.publish.ViewIds;
import d.k.a.f.clipping.DragTouchListener;
import d.k.a.f.clipping.EndHandleCallback;
import d.k.a.f.clipping.ProgressController;
import d.k.a.f.clipping.RangeHandleCallback;
import d.k.a.f.clipping.StartHandleCallback;

public class VideoTouchLayout extends RelativeLayout {
    public Context context;
    public View rootView;
    public DragTouchListener startDragHelper;
    public DragTouchListener endDragHelper;
    /**
     * Drags the current-position marker; setRange gives it a RangeHandleCallback.
     */
    public DragTouchListener currentDragHelper;
    public View startView;
    public View endView;
    public View middleView;
    /**
     * Both middle views are painted white in setRange; only the first one is exposed, through
     * getMiddleView.
     */
    public View middleView2;
    public View currentView;

    // 片段开始点时间
    public long startTimeMs;
    // 片段结束点时间
    public long endTimeMs;
    // 片段时长
    public long durationMs;
    // 视频总时长
    public long totalDurationMs;
    // 允许的最大片段时长
    public long maxDurationMs;

    // 当前时间
    public long currentTimeMs;
    public ProgressController sliderModel;

    public VideoTouchLayout(Context context) {
        this(context, null);
    }

    public VideoTouchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_range_slider, this);
        startView = rootView.findViewById(ViewIds.iv_start_view);
        endView = rootView.findViewById(ViewIds.iv_end_view);
        middleView = rootView.findViewById(ViewIds.middle_view1);
        middleView2 = rootView.findViewById(ViewIds.middle_view2);
        currentView = rootView.findViewById(ViewIds.current_view);

        startDragHelper = new DragTouchListener(startView);
        endDragHelper = new DragTouchListener(endView);
        currentDragHelper = new DragTouchListener(currentView);
    }

    /**
     * Until this is called, dragging has no effect because no handle has a callback. endTimeMs is
     * derived as start plus duration; for example, 2000 and 15000 give 17000. totalDuration must
     * be non-zero, since every conversion divides by it.
     */
    public void setRange(ProgressController sliderModel, long startTimeMs, long durationMs, long totalDuration, long maxDuration) {
        this.sliderModel = sliderModel;
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        this.totalDurationMs = totalDuration;
        this.maxDurationMs = maxDuration;

        this.endTimeMs = this.startTimeMs + this.durationMs;

        int pxStartTime = timeToPx(this.startTimeMs);
        // Places the marker at the range start.
        this.updateCurrentTime(this.startTimeMs);

        middleView.setBackgroundColor(context.getResources().getColor(ColorRes.color_FFFFFF));
        middleView2.setBackgroundColor(context.getResources().getColor(ColorRes.color_FFFFFF));

        startDragHelper.setCallback(new StartHandleCallback(this));
        endDragHelper.setCallback(new EndHandleCallback(this));
        currentDragHelper.setCallback(new RangeHandleCallback(this));
    }

    /**
     * 时间(毫秒)换算为进度条上的像素位置
     */
    public int timeToPx(float time) {
        // time * 1.0f keeps the division in floating point. For example, 30000 of 60000 ms on a
        // 1080 px screen, where dpToPx(50f) is 150, gives (1080 - 150) * 0.5 = 465 px. A zero
        // total makes progress infinite or NaN, which the int cast turns into Integer.MAX_VALUE or
        // 0.
        float progress = time * 1.0f / totalDurationMs;
        return (int) ((getScreenWidth(context) - UiUtils.dpToPx(50f)) * progress);
    }

    /**
     * 进度条上的像素位置换算为时间(毫秒)
     */
    public long pxToTime(float px) {
        // Inverse of timeToPx over the same usable width; for example, 465 px of 930 px over 60000
        // ms gives 30000 ms. The product is cast to int before widening, so results saturate at
        // Integer.MAX_VALUE milliseconds.
        float progress = px * 1.0f / (getScreenWidth(context) - UiUtils.dpToPx(50f));
        return (int) (this.totalDurationMs * progress);
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public View getMiddleView() {
        return middleView;
    }

    /**
     * Reads the default display's full pixel width on every call, so both conversions treat the
     * track as the screen width minus 50dp.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public void updateCurrentTime(long time) {
        this.currentTimeMs = time;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) currentView.getLayoutParams();
        // A fixed 10dp is added to the time's offset; for example, 465 px plus 30 px at 3x density
        // gives a leftMargin of 495. Setting the params again is what triggers the relayout.
        layoutParams.leftMargin = timeToPx(time) + UiUtils.dpToPx(10f);
        currentView.setLayoutParams(layoutParams);
    }

    /**
     * Null until setOnDurationChangeListener is called; nothing in this class invokes it.
     */
    public DurationChangeListener durationChangeListener;

    public void setOnDurationChangeListener(DurationChangeListener durationChangeListener) {
        this.durationChangeListener = durationChangeListener;
    }

    /**
     * Callbacks for the selected range: separate start and end changes, a whole range with its
     * duration, moves of the current position, and a request to play from a current time up to an
     * end time.
     */
    public interface DurationChangeListener {
        void setStartTime(long startTimeMs);

        void setEndTime(long endTimeMs);

        void setTimeRange(long startTimeMs, long endTimeMs, long durationMs);

        void onCurrentTimeChange(long currentTimeMs);

        void playRange(long currentTimeMs, long endTimeMs);
    }
}
