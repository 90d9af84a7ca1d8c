/*
 * Screen where a picked video is described and published. onViewCreated reads the path, type and
 * trim range from the arguments. It shows the video's cover image, saves that image to a file on a
 * background thread, and registers a PublishUploadCallback as the listener of the
 * VideoUploadManager singleton. Once the description is non-empty, tapping publish starts
 * generation and upload and opens a progress popup, and UploadPopupPresenter stores the popup's
 * views back into this fragment. The manager then writes progress into those views, and the
 * callback dismisses the popup and, on success, calls savePublishRecord.
 */
package app.publish.brightness;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.View;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.britenor.video.publish.preview.BritenorPublishPreviewActivity;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.tencent.ugc.TXVideoInfoReader;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.PhotoFeed;
import app.list.marker.EmptyStateMarker;
import app.core.registry.ComponentRegistry;
import app.home.HomeLauncher;
import app.ui.Popup;
import app.ui.TextWatcherAdapter;
import app.publish.LayoutRes;
import app.publish.StringIds;
import app.publish.ViewIds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PublishUploadFragment extends BaseFragment {

    public String uploadPath;
    public String uploadType;
    public BaseImageView backButton;
    public BaseImageView videoButton;
    public BaseTextView publishButton;
    public BaseEditText describeEdit;
    public long startTime;
    public long endTime;
    /**
     * The cover-saving thread writes this and savePublishRecord reads it on the main thread, hence
     * volatile; it is null until that thread finishes.
     */
    public volatile String coverPath;
    /**
     * textWatcher keeps this in step with the description text; publish clicks do nothing while it
     * is false.
     */
    public boolean hasDescription = false;
    public boolean published = false;
    /**
     * Set when publishing starts; PublishUploadCallback checks it for null before dismissing.
     */
    public Popup uploadDialog;
    /**
     * popupImage, popupText and loadingAnimation are filled by UploadPopupPresenter.createView and
     * stay null until the popup is shown.
     */
    public BaseImageView popupImage;
    public BaseTextView popupText;
    public AnimationDrawable loadingAnimation;

    public View.OnClickListener backClickListener = v -> {
        getActivity().finish();
    };

    public View.OnClickListener videoClickListener = v -> {
        // Opens the preview for the same file and trim range that will be published.
        BritenorPublishPreviewActivity.start(getActivity(),uploadPath,startTime,endTime);
    };

    public View.OnClickListener publishClickListener = v -> {
        if(hasDescription){ // 可发布
            // The tag id is read from the arguments here and becomes the upload's single tag.
            VideoUploadManager.InstanceHolder.instance.generateAndUploadVideo(uploadPath,describeEdit.getText().toString(),getArguments().getString("upload_tag_id"),uploadType,startTime,endTime);

            Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());
            // The user cannot close the popup, so it stays until the upload callback dismisses it.
            builder.cancelable = false;
            builder.outsideCancelable = false;
            builder.factory = new UploadPopupPresenter(PublishUploadFragment.this);
            uploadDialog = builder.build().show();

            published = true;
            // Shows the button as inactive once publishing has begun.
            publishButton.setSelected(false);
        }

    };

    public TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text counts, including text made only of spaces.
            if (describeEdit.getText().toString().length() > 0){
                hasDescription = true;
            } else {
                hasDescription = false;
            }
            publishButton.setSelected(hasDescription);
        }
    };

    /**
     * Created with the fragment and handed to the manager at the end of onViewCreated.
     */
    public UploadListener uploadListener = new PublishUploadCallback(PublishUploadFragment.this);


    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_upload_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle.getLong returns 0 for a missing upload_end, and the manager treats an end time of
        // 0 as the whole video.
        uploadType = getArguments().getString("upload_type");
        uploadPath = getArguments().getString("upload_path");
        startTime = getArguments().getLong("upload_start");
        endTime = getArguments().getLong("upload_end");

        backButton = (BaseImageView) view.findViewById(ViewIds.publish_upload_back);
        videoButton = (BaseImageView) view.findViewById(ViewIds.publish_upload_video);
        publishButton = (BaseTextView) view.findViewById(ViewIds.publish_upload_publish);
        describeEdit = (BaseEditText) view.findViewById(ViewIds.publish_upload_describe_edit);

        backButton.setOnClickListener(backClickListener);
        videoButton.setOnClickListener(videoClickListener);
        publishButton.setOnClickListener(publishClickListener);
        describeEdit.addTextChangedListener(textWatcher);

        if (uploadPath != null) {
            // The cover bitmap is read on the main thread; only the file write moves to the
            // background.
            Bitmap btp = TXVideoInfoReader.getInstance().getVideoFileInfo(uploadPath).coverImage;
            new Thread(()->{
                // 保存封面图到本地
                File targetDir = new File(Environment.getExternalStorageDirectory(),"upload");
                if (!targetDir.exists()) {
                    targetDir.mkdir();
                }
                // The name is the current time in milliseconds, so each visit to the screen writes
                // a new file.
                String coverName = System.currentTimeMillis()+".jpg";
                File imgFile = new File(targetDir,coverName);
                try {
                    FileOutputStream out = new FileOutputStream(imgFile);
                    btp.compress(Bitmap.CompressFormat.JPEG,100,out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Assigned after the try block whether or not the write succeeded.
                coverPath = imgFile.getAbsolutePath();
            }).start();
            videoButton.setImageDrawable(new BitmapDrawable(btp));
        }

        // Replaces any listener left by an earlier screen, so only the latest fragment receives
        // upload events.
        VideoUploadManager.InstanceHolder.instance.listener = uploadListener;
    }

    /**
     * Builds a PhotoFeed for the published video from the upload result's VodInfo, stores it in
     * pendingRecords under the server's photo id, and opens the home screen with it.
     * PublishUploadCallback.onUploadSucceeded calls it while the activity is still open.
     */
    public final void savePublishRecord(UploadFileInfo result,String id) {

        PhotoFeed photoFeed = new PhotoFeed();
        photoFeed.user = UserManager.instance.currentUser;
        photoFeed.caption = result.getVodInfo().getDesc();
        // The user data is set from publishType in uploadVideo. A non-numeric type throws
        // NumberFormatException here.
        photoFeed.photoType = Integer.parseInt(result.getVodInfo().getUserData());
        photoFeed.mvUrls = new ArrayList<>();
        // The only video URL is the local output file that was uploaded.
        photoFeed.mvUrls.add(result.getFilePath());
        photoFeed.commentCount = 0;
        photoFeed.coverUrls = new ArrayList<>();
        // coverPath is set by the background save. While it is still null, no cover is added.
        String savedCover = coverPath;
        if (savedCover != null) {
            photoFeed.coverUrls.add(Uri.fromFile(new File(savedCover)).toString());
        }

        photoFeed.viewCount = 0;
        photoFeed.location = "";
        photoFeed.id = id;
        photoFeed.type = 1;
        photoFeed.displayTime = getString(StringIds.comment_default_just);

        // The timestamp is the current time in milliseconds, as a decimal string.
        photoFeed.timestamp = String.valueOf(System.currentTimeMillis());
        // Keyed by the photo id from publishUpload; a later record with the same id replaces the
        // earlier one.
        VideoUploadManager.InstanceHolder.instance.pendingRecords.put(id,photoFeed);

        // The launcher is looked up under EmptyStateMarker.class and cast, and the activity must
        // be a BaseActivity.
        HomeLauncher launcher = (HomeLauncher) ComponentRegistry.get(EmptyStateMarker.class);
        launcher.openHome((BaseActivity) getActivity(), photoFeed);
    }
}
