/*
 * Singleton that turns a picked video into a published post in two stages. generateAndUploadVideo
 * re-encodes the trimmed range with a TXVideoEditer into a file in videoDirectory and reports 0 to
 * 75 percent. On success, uploadVideo fetches an upload token and starts the VOD upload client
 * with uploadCallback. That callback reports 75 to 100 percent, then registers the upload with the
 * publish API and passes the photo id to the listener. The listener is a PublishUploadCallback set
 * by the fragment, and its fragment's popup views receive the progress text. appContext, uploader
 * and uploadHelper are public fields and must be assigned before the methods that use them run.
 */
package app.publish.brightness;

import a.b.i.a.d0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import app.common.ApiCall;
import app.oss.upload.OssUploader;
import app.oss.upload.UploadCallback;
import app.oss.upload.UploadInfo;
import app.publish.DrawableRes;
import app.publish.PublishApi;
import app.publish.StringIds;
import app.live.model.PhotoFeed;
import app.ui.UiUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoUploadManager {


    public Context appContext;

    public VODUploadClient uploader;

    /**
     * The latest token and target from getUploadToken; each fetch replaces it, including
     * refreshes.
     */
    public UploadInfo uploadSession;

    /**
     * releaseEditor clears this before a new editor is made and after each generation ends, so the
     * manager holds at most one.
     */
    public TXVideoEditer videoEditor;
    /**
     * Every use casts this to PublishUploadCallback, so it must be one or be null.
     */
    public UploadListener listener;

    /**
     * Output folder for generated videos; getCacheSize measures it.
     */
    public String videoDirectory = Environment.getExternalStorageDirectory() + File.separator+"britenorVideo";

    public OssUploader uploadHelper;

    /**
     * Feeds built by PublishUploadFragment.savePublishRecord, keyed by photo id.
     */
    public Map<String, PhotoFeed> pendingRecords = new HashMap<>();


    private VideoUploadManager() {
    }

    public VODUploadCallback uploadCallback = new VODUploadCallback() {
        public void onUploadSucceed(final UploadFileInfo videoUploadResult) {
            // The work is posted to the main thread because it updates the fragment's views.
            UiUtils.runOnMain(()->{
                VodInfo vodInfo = videoUploadResult.getVodInfo();
                // Registers the uploaded object with the server, passing the caption, bucket,
                // object key, user data as type, and the first tag or an empty string when there
                // are no tags.
                ApiCall.request(PublishApi.service.publishUpload(vodInfo.getDesc(), videoUploadResult.getBucket(), videoUploadResult.getObject(), vodInfo.getUserData(), vodInfo.getTags().isEmpty() ? "" : vodInfo.getTags().get(0)))
                        .subscribe(uploadResult->{
                            if (listener != null) {
                                // The photo id from the server becomes the key of the saved
                                // record.
                                String photoId = uploadResult.photoId;
                                PublishUploadCallback callback = (PublishUploadCallback) listener;
                                PublishUploadFragment fragment = callback.fragment;
                                TextView popupText = fragment.popupText;
                                if (popupText != null) {
                                    popupText.setText(fragment.getActivity().getResources().getString(StringIds.upload_popup_success));
                                }
                                if (fragment.popupImage != null) {
                                    fragment.loadingAnimation.stop();
                                    fragment.popupImage.setImageDrawable(fragment.getActivity().getResources().getDrawable(DrawableRes.upload_complete_icon));
                                }
                                // show the completed state briefly before closing the page
                                fragment.publishButton.postDelayed(() -> callback.onUploadSucceeded(videoUploadResult, photoId), 500L);
                            }
                        },throwable -> {
                            ((PublishUploadCallback) listener).onUploadFailed();
                        });
            });

        }

        // The client's code and message are not passed on; the listener gets only its generic
        // failure.
        public void onUploadFailed(UploadFileInfo videoUploadResult, String code, String message) {
            UiUtils.runOnMain(()->{
                if (listener != null) {
                    ((PublishUploadCallback) listener).onUploadFailed();
                }
            });
        }

        public void onUploadProgress(final UploadFileInfo videoUploadResult, long uploadedSize, long totalSize) {
            OSSLog.logDebug("onProgress ------------------ " + videoUploadResult.getFilePath() + " " + uploadedSize + " " + totalSize);
            UiUtils.runOnMain(()->{
                if (listener != null) {
                    // Worked example: 512 of 1024 bytes gives progress 50, shown as 50 × 0.25 + 75
                    // = 87.5, cut to 87.
                    float progress = uploadedSize * 1.0f / totalSize * 100;
                    PublishUploadCallback callback = (PublishUploadCallback) listener;
                    if (callback.fragment.popupText != null) {
                        // generating takes the first 75 percent, uploading the rest
                        int percent = (int) (progress * 0.25 + 75.0);
                        PublishUploadFragment fragment = callback.fragment;
                        fragment.popupText.setText(fragment.getActivity().getResources().getString(StringIds.upload_popup_text).replace("%d", "" + percent));
                    }
                }
            });
        }

        public void onUploadStarted(UploadFileInfo videoUploadResult) {
            OSSLog.logError("onUploadStarted ------------- ");
        }

        // Called when the temporary credentials lapse during an upload; a new token is fetched and
        // the upload resumes.
        public void onUploadTokenExpired() {
            OSSLog.logError("onExpired ------------- ");
            try {
                refreshUploadCredentials();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Holds the single instance, which is created when InstanceHolder is first used; callers reach
     * it as InstanceHolder.instance.
     */
    public static class InstanceHolder {

        public static final VideoUploadManager instance = new VideoUploadManager();

    }

    /**
     * Fetches fresh credentials and resumes the upload client with them; a failed fetch reports a
     * generic failure. It needs uploader to have been initialised by uploadVideo.
     */
    public final void refreshUploadCredentials() {
        ApiCall.request(PublishApi.service.getUploadToken())
                .subscribe(uploadInfo->{
                    uploadSession = uploadInfo;
                    uploader.resumeWithToken(uploadSession.token.accessKeyId, uploadSession.token.accessKeySecret, uploadSession.token.securityToken, uploadSession.token.expiration);
                }, throwable -> {
                    if (listener != null) {
                        ((PublishUploadCallback) listener).onUploadFailed();
                    }
                });
    }

    /**
     * Detaches two listeners, stops any work in progress and frees the editor; it does nothing
     * when no editor exists.
     */
    public final void releaseEditor() {
        if (videoEditor != null) {
            videoEditor.setThumbnailListener(null);
            videoEditor.setVideoProcessListener(null);
            videoEditor.cancel();
            videoEditor.release();
            videoEditor = null;
        }
    }

    /**
     * Sets the callback that uploadHelper uses for uploads started by uploadCover.
     */
    public void setUploadConfig(UploadCallback uploadCallback) {
        uploadHelper.callback = uploadCallback;
    }

    /**
     * Re-encodes the trimmed video and uploads the result once that succeeds. publishType goes to
     * the upload as user data and also picks the compression level. A null path returns at once,
     * with no generation and no call to the listener.
     */
    public void generateAndUploadVideo(final String inputPath, String desc, String topic, String publishType,final long startTime,final long endTime) {
        if (inputPath == null) {
            return;
        }

        // An earlier editor is released first, so the manager holds only one.
        if (videoEditor != null) releaseEditor();
        videoEditor = new TXVideoEditer(appContext);
        videoEditor.setVideoPath(inputPath);

        File targetDirFile = new File(videoDirectory);

        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The milliseconds are dropped: 1234567 ms becomes 1234 followed by 000, that is 1234000
        // ms.
        Date curDate = new Date(Long.valueOf(System.currentTimeMillis() / 1000L + "000"));
        String dateStr = formatter.format(curDate);

        String fileName = String.format("PDVideo_%s.mp4", dateStr);
        final String outputPath = targetDirFile + "/" + fileName;

        TXVideoEditConstants.TXVideoInfo txVideoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(inputPath);
        int height = txVideoInfo.height;
        int width = txVideoInfo.width;
        // The longer side sets the level below whatever the orientation; for 2160 by 3840 it is
        // 3840.
        int maxSide = height > width ? height : width;

        int compressLevel = 2;
        videoEditor.setVideoBitrate(5000);
        videoEditor.setAudioBitrate(96);

        // An end time of 0 means no trim range was given, so the whole duration is kept.
        if (endTime == 0) {
            videoEditor.setCutFromTime(0, txVideoInfo.duration);
        } else {
            videoEditor.setCutFromTime(startTime, endTime);
        }
        videoEditor.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
                // Return code 0 is success: the upload starts first, then the new file is
                // announced to the media scanner and the editor is freed.
                if (result.retCode == 0) {
                    uploadVideo(outputPath, desc, topic, publishType);
                    Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(outputPath);
                    media.setData(Uri.fromFile(file));
                    appContext.sendBroadcast(media);
                    releaseEditor();
                } else {
                    // The editor's message goes to d0.a before the listener reports its own
                    // failure.
                    d0.a(result.descMsg);
                    releaseEditor();
                    if (listener != null) {
                        ((PublishUploadCallback) listener).onUploadFailed();
                    }
                }
            }

            // Progress is a fraction from 0 to 1 mapped onto the first 75 percent: 0.5 gives 50 ×
            // 0.75 = 37.5, shown as 37.
            public void onGenerateProgress(float progress) {
                if (listener != null) {
                    float percentage = progress * 100;
                    PublishUploadCallback callback = (PublishUploadCallback) listener;
                    if (callback.fragment.popupText != null) {
                        int percent = (int) (percentage * 0.75);
                        PublishUploadFragment fragment = callback.fragment;
                        fragment.popupText.setText(fragment.getActivity().getResources().getString(StringIds.upload_popup_text).replace("%d", "" + percent));
                    }
                }
            }
        });


        // Level 3 is used only for type "0" videos whose longer side exceeds 1920, and level 2 for
        // everything else; a 3840-pixel side gives 3 with type "0" and 2 with any other type.
        if ("0".equals(publishType)) {
            videoEditor.generateVideo(maxSide > 1920 ? 3 : compressLevel, outputPath);
        } else {
            videoEditor.generateVideo(2, outputPath);
        }

    }

    /**
     * Fetches a fresh token and initialises the upload client with it and uploadCallback. It then
     * queues this one file with the token's end point, bucket and file key and starts the upload.
     * A token failure reports a generic failure to the listener.
     */
    public final void uploadVideo(final String filePath, String desc, String topic, String publishType) {

        ApiCall.request(PublishApi.service.getUploadToken())
                .subscribe(uploadInfo-> {
                    uploadSession = uploadInfo;
                    uploader.init(uploadSession.token.accessKeyId, uploadSession.token.accessKeySecret, uploadSession.token.securityToken, uploadSession.token.expiration, uploadCallback);
                    // uploadCallback reads these back: desc as the caption, tags, user data as the
                    // type.
                    VodInfo info = new VodInfo();
                    List<String> tags = new ArrayList<>();
                    tags.add(topic);
                    info.setDesc(desc);
                    info.setTags(tags);
                    info.setUserData(publishType);
                    uploader.addFile(filePath,uploadInfo.token.endPoint,uploadInfo.bucket,uploadInfo.fileKey,info);

                    uploader.start();
                },throwable -> {
                    if (listener != null) {
                        ((PublishUploadCallback) listener).onUploadFailed();
                    }
                    throwable.getMessage();
        });

    }

    /**
     * Uploads a cover image through uploadHelper with a token from getIdCardUploadToken, after
     * appending .jpg to the returned file key. Errors are dropped, and the result goes to the
     * callback set by setUploadConfig.
     */
    public void uploadCover(String filePath) {
        ApiCall.request(PublishApi.service.getIdCardUploadToken())
                .subscribe(tokenInfo -> {
                    tokenInfo.fileKey = tokenInfo.fileKey + ".jpg";
                    uploadHelper.upload(appContext,filePath,tokenInfo);
                },throwable -> {
                    throwable.getMessage();
                });
    }

    /**
     * Returns the size of videoDirectory in megabytes to two decimal places: 3670016 bytes is 3.5
     * MB, formatted as 3.50 and parsed back as 3.5. Locale.US keeps the decimal point a dot, so
     * parseFloat can read it.
     */
    public float getCacheSize() {
        long size = getFolderSize(new File(videoDirectory));
        DecimalFormat format = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
        String sizeStr = format.format(size / 1024f/1024f);
        return Float.parseFloat(sizeStr);
    }

    /**
     * Sums file lengths recursively. If listFiles returns null, the loop throws, the catch takes
     * it, and that folder adds 0.
     */
    public final long getFolderSize(File f){
        long size = 0;
        try {
            File[] list = f.listFiles();
            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    size = size + getFolderSize(list[i]);
                } else {
                    size = size + list[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * @param selfToo 是否删除自己
     */
    public final void deleteFiles(String path, boolean selfToo) {
        // An empty or null path does nothing.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // Children are always removed with selfToo true, deepest first, so each folder
                    // is empty before its own delete.
                    for(int i = 0; i < files.length; i++) {
                        deleteFiles(files[i].getAbsolutePath(), true);
                    }
                }

                if (selfToo) {
                    file.delete();
                    // Also removes the media store row whose DATA column matches this path, so the
                    // gallery stops listing the file.
                    String where = MediaStore.Video.Media.DATA + " = ?";
                    appContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, where, new String[]{file.getAbsolutePath()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
