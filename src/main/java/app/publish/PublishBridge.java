/*
 * Thin bridge into the publish module. openCoverActivity forwards to
 * BritenorPublishCoverActivity.start, getBrightness returns the shared VideoUploadManager's cache
 * size, and restoreBrightness deletes that manager's videoDirectory files, passing true.
 */
package app.publish;

import app.live.BaseActivity;
import app.list.marker.RefreshMarker;
import app.publish.brightness.VideoUploadManager;

import com.britenor.video.publish.record.activity.BritenorPublishCoverActivity;

public class PublishBridge implements RefreshMarker {

    public void openCoverActivity(BaseActivity baseActivity, String mVideoPath, boolean isEdit) {
        BritenorPublishCoverActivity.start(baseActivity, mVideoPath, isEdit);
    }

    public float getBrightness() {
        return VideoUploadManager.InstanceHolder.instance.getCacheSize();
    }

    public void restoreBrightness() {
        VideoUploadManager manager = VideoUploadManager.InstanceHolder.instance;
        manager.deleteFiles(manager.videoDirectory, true);
    }


}
