/*
 * Receives the editor's preview callbacks for ClippingFragment. When playback finishes it restarts
 * from clipStartMs to clipEndMs, so the chosen range loops; while playState is 1 it moves the
 * position indicator.
 */
package d.k.a.f.clipping;

import android.annotation.SuppressLint;

import com.tencent.ugc.TXVideoEditer;

public class PreviewListener implements TXVideoEditer.TXVideoPreviewListener {

    public final ClippingFragment fragment;

    public PreviewListener(ClippingFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPreviewFinished() {
        fragment.videoEditor.startPlayFromTime(fragment.clipStartMs, fragment.clipEndMs);
        // Marks playback as running again, so onPreviewProgress resumes updating the indicator.
        fragment. playState = 1;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPreviewProgress(int report) {
        // Progress ticks are ignored after a paused seek (state 6), so the indicator stays where
        // the user put it.
        if (fragment.playState == 1) {
            // The reported value goes through integer division by 1000 before it is passed on as
            // the current time.
            fragment.progressController.setCurrentTime(report / 1000);
        }
    }
}
