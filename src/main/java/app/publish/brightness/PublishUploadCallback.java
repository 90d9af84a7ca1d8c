/*
 * Handles the end of an upload for one PublishUploadFragment, using that fragment's popup, record
 * saving and activity. VideoUploadManager casts its listener to this class to reach these methods
 * and the fragment.
 */
package app.publish.brightness;

import a.b.i.a.d0;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import app.publish.StringIds;

public class PublishUploadCallback implements UploadListener {

    public final PublishUploadFragment fragment;

    public PublishUploadCallback(PublishUploadFragment fragment) {
        this.fragment = fragment;
    }

    public void onUploadFailed() {
        // Failure is reported only while the progress popup exists.
        if (fragment.uploadDialog != null) {
            fragment.uploadDialog.dismiss(0);
            d0.a(fragment.getActivity().getResources().getString(StringIds.upload_popup_failure));
        }
    }

    public void onUploadSucceeded(UploadFileInfo videoUploadResult,final String id) {
        if (fragment.uploadDialog != null)
            fragment.uploadDialog.dismiss(0);
        // The record is saved before finish because saving reads strings and opens the home screen
        // through this activity.
        fragment.savePublishRecord(videoUploadResult,id);
        fragment.getActivity().finish();
    }
}
