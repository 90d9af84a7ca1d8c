/*
 * Replays the fragment's chosen range each time the editor reports that preview playback finished,
 * so the clip loops; progress reports are ignored.
 */
package app.publish.preview;

import android.annotation.SuppressLint;

import com.tencent.ugc.TXVideoEditer;

public class PreviewListener implements TXVideoEditer.TXVideoPreviewListener {

    /**
     * Read at each finish, so it must be the fragment whose editor this listener was given to.
     */
    public final PublishPreviewFragment fragment;

    public PreviewListener(PublishPreviewFragment context) {
        this.fragment = context;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPreviewProgress(int i) {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPreviewFinished() {
        //开始播放
        fragment.videoEditor.startPlayFromTime(fragment.startTime, fragment.endTime);
    }
}
