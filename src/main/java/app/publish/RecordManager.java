/*
 * Keeps the shared recording state behind RecordHolder: the recorder singleton, the cover-screen
 * views, the registered listener and several status flags. init must run before stopRecording,
 * toggleTorch, setPlayer or release, since each reaches through recorder. release is guarded by
 * isReleased, so repeat calls do nothing until init clears the flag.
 */
package app.publish;

import android.content.Context;
import android.view.View;

import com.kuaishou.android.liteav.KSVideoView;
import com.britenor.video.publish.record.view.BritenorCoverViewPager;
import com.britenor.video.publish.record.view.BritenorTabLayout;
import com.tencent.ugc.TXUGCRecord;

import app.video.sdk.media.record.Recorder;
import app.video.sdk.media.record.RecordListener;

import java.io.Serializable;

/**
 * <p>
 * 录制上下文
 * <p>
 */

public class RecordManager implements Serializable {
    /**
     * 录制控制器
     */
    public Recorder recorder;
    /**
     * 播放器
     */
    public KSVideoView videoView;
    /**
     * 录制监听
     */
    public RecordListener player;
    /**
     * 封面tab
     */
    public BritenorTabLayout tabLayout;
    /**
     * 封面容器
     */
    public BritenorCoverViewPager coverPager;
    /**
     * 录制是否已经停止
     */
    public boolean isStopped = false;
    /**
     * 手电筒是否开启
     */
    public boolean isTorchOn = false;
    /**
     * 预览是否暂停
     */
    public boolean previewPaused = false;
    /**
     * 是否已经释放资源
     */
    public boolean isReleased = false;
    /**
     * 录制的文件
     */
    public String filePath = "";

    public static class RecordHolder {
        public final static RecordManager instance = new RecordManager();
    }

    /**
     * 初始化录制上下文
     *
     * @param context
     */
    public void init(Context context) {
        recorder = Recorder.Holder.INSTANCE;
        recorder.init(context);
        isReleased = false;
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        recorder.ugcRecord.stopRecord();
    }

    /**
     * 开启/关闭手电筒
     */
    public void toggleTorch() {
        // The flag flips before the call, so the recorder receives the new state; starting from
        // false, the first call turns the torch on.
        isTorchOn = !isTorchOn;
        recorder.ugcRecord.toggleTorch(isTorchOn);
    }

    /**
     * 设置录制监听
     *
     * @param listener
     */
    public void setPlayer(RecordListener listener) {
        this.player = listener;
        recorder.listener = player;

    }

    /**
     * 释放录制相关资源
     */
    public void release() {
        if (isReleased) {
            return;
        }
        // The flag is set before the null check, so a manager whose ugcRecord was null still
        // counts as released.
        isReleased = true;
        TXUGCRecord ugcRecord = recorder.ugcRecord;
        if (ugcRecord != null) {
            // Teardown order is to stop music and camera preview, detach the listener, delete the
            // recorded parts, then release the recorder.
            ugcRecord.stopBGM();
            recorder.ugcRecord.stopCameraPreview();
            recorder.ugcRecord.setVideoRecordListener(null);
            recorder.ugcRecord.getPartsManager().deleteAllParts();
            recorder.ugcRecord.release();
        }


    }

    /**
     * 设置封面是否可见
     *
     * @param visible
     */
    public void setCoverVisible(boolean visible) {
        // Passing true hides the tab layout and disables paging, and false shows it and enables
        // paging. tabLayout and coverPager must be assigned first.
        if (visible) {
            tabLayout.setVisibility(View.GONE);
            coverPager.setPagingEnabled(false);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            coverPager.setPagingEnabled(true);
        }
    }


}
