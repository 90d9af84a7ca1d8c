/*
 * Tracks scrolling of the thumbnail strip. Each scroll step adds to the pixel distance, which is
 * converted into scrollTimeOffset, and the preview seeks while the user drags or the strip
 * settles. When scrolling stops, the selected range is replayed shifted by the new offset.
 */
package d.k.a.f.clipping;

import android.support.v7.widget.RecyclerView;

import com.tencent.liteav.basic.log.TXCLog;

public class ProgressScrollListener extends RecyclerView.OnScrollListener {
    public final ProgressController progressController;

    public ProgressScrollListener(ProgressController progressController) {
        this.progressController = progressController;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // RecyclerView.SCROLL_STATE_IDLE 空闲状态
        // RecyclerView.SCROLL_STATE_DRAGGING 拖动状态
        // RecyclerView.SCROLL_STATE_SETTLING 滑动状态
        TXCLog.i("VideoProgressController", "onScrollStateChanged, new state = " + newState);
        // Once scrolling stops, the range plays again at its new absolute position.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && progressController.listener != null) {
            long videoTimeMs = progressController.currentTime + progressController.scrollTimeOffset;
            long startTimeMs = progressController.startTime + progressController.scrollTimeOffset;
            long endTimeMs = progressController.endTime + progressController.scrollTimeOffset;
            progressController.listener.playRange(videoTimeMs, startTimeMs, endTimeMs);
        }
        // The state is stored after the idle check, so onScrolled sees the latest state.
        progressController.scrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 屏幕向左滑动，dx > 0
        // 屏幕向右滑动，dx < 0
        progressController.scrollDistance += dx;
        // Pixels divided by one thumbnail's width give thumbnails scrolled; for example, 186 px
        // with 93 px thumbnails gives 2.0, which becomes 12000 ms.
        float percent = progressController.scrollDistance * 1f / progressController.progressView.getSingleThumbnailWidth();
        // each thumbnail covers 6 seconds of video
        progressController.scrollTimeOffset = (long)(percent * 6.0F * 1000);
        // Scroll steps while idle and untouched cause no seek unless needSeek was set, and that
        // flag is cleared after a single seek.
        if (progressController.touching || progressController.needSeek || progressController.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            progressController.needSeek = false;
            if (progressController.listener != null) {
                long videoTimeMs = progressController.currentTime + progressController.scrollTimeOffset;
                progressController.listener.seekTo(videoTimeMs);
            }
        }
    }
}
