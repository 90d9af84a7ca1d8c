/*
 * Runs an identity-verification form where the user enters a name, an ID number and a photo, while
 * the phone number arrives prefilled and locked. The apply button becomes selected only when all
 * four checks pass: each text watcher and photo result updates its flag and then calls
 * notifyDestroyView to refresh the button. Tapping apply shows a blocking verify popup and uploads
 * the photo through VideoUploadManager when no objectKey and bucketName are stored yet.
 * notifyDestroy then submits the form and the upload keys to PublishApi. A successful submission,
 * or an identify_state argument of 1, hides rootLayout and inflates resultStub in its place.
 */
package app.publish.identify;

import a.b.i.a.d0;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.common.ApiCall;
import app.image.BitmapLoader;
import app.live.BaseFragment;
import app.live.PlatformConfig;
import net.ellazo.wrap.FollowResult;
import app.oss.upload.UploadCallback;
import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.PublishApi;
import app.publish.StringIds;
import app.publish.ViewIds;
import app.publish.brightness.VideoUploadManager;
import app.ui.Popup;
import app.ui.TextWatcherAdapter;
import app.ui.UiUtils;

import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Pattern;

public class IdentifyFragment extends BaseFragment {

    /**
     * Storage key and bucket of the last uploaded photo. Both are filled by
     * uploadCallback.onSuccess and sent with the audit request, and objectKey is cleared whenever
     * a new photo is picked so the next submit uploads again.
     */
    public String objectKey;
    public String bucketName;

    public Popup imagePopup;     // 图片popup
    public Popup verifyPopup;  // 验证中弹窗
    public BaseImageView backButton;// 返回按钮

    public BaseEditText nameInput;  // 姓名输入框
    public BaseEditText phoneInput; // 电话号码输入框
    public BaseEditText idInput;    // 身份证号码输入框
    public FrameLayout photoContainer;  // 照片摄像布局
    public BaseTextView addPhotoText;  // 添加照片文字

    public BaseTextView applyButton;    // 申请按钮
    public ViewStub resultStub;
    public LinearLayout rootLayout;

    public Uri photoUri;
    public String imagePath;

    /**
     * One flag per requirement; notifyDestroyView ANDs all four into the apply button's selected
     * state, which submitClickListener uses as its gate.
     */
    public boolean nameValid = false;
    public boolean phoneValid = false;
    public boolean cardValid = false;
    public boolean photoSelected = false;
   
    public View.OnClickListener backClickListener = view -> getActivity().finish();

    public TextWatcherAdapter nameWatcher = new TextWatcherAdapter() {
        @Override 
        public void afterTextChanged(Editable editable) {
            String nameText = nameInput.getText().toString();
            // Accepts 1 to 9 characters: a two-character name passes, while an empty field or a
            // ten-character one clears the flag.
            if (nameText.length() > 0 && nameText.length() < 10) {
                nameValid = true;
            } else {
                nameValid = false;
            }
            notifyDestroyView();
        }
    };
    public TextWatcherAdapter idWatcher= new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Accepts exactly 15 digits, or 17 digits followed by a digit or an uppercase X, so an
            // 18-character value ending in lowercase x fails.
            cardValid = Pattern.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)", idInput.getText().toString());
            notifyDestroyView();
        }
    };
    public TextWatcherAdapter phoneWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // The whole text must match an optional plus sign with digits, then 1, then one of 3,
            // 4, 5, 7 or 8, then nine digits; 13812345678 passes and 12812345678 fails on its
            // second digit.
            phoneValid = Pattern.matches("(\\+\\d+)?1[34578]\\d{9}$", phoneInput.getText().toString());
            notifyDestroyView();
        }
    };

    public UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onProgress(PutObjectRequest request, long current, long total) {
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // Saving the key and bucket lets a later submit skip the upload and send these values
            // directly.
            objectKey = request.getObjectKey();
            bucketName = request.getBucketName();
            IdentifyFragment identifyFragment = IdentifyFragment.this;
            identifyFragment.notifyDestroy();
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
            // Nothing is reported if the popup is already gone, for example after the time limit
            // set in submitClickListener has closed it.
            if (verifyPopup.isShowing()) {
                verifyPopup.dismiss(0);
                // 客户端异常时serviceException为空
                if (serviceException != null) {
                    d0.a(serviceException.getRawMessage());
                } else if (exception != null) {
                    d0.a(exception.getMessage());
                }
            }
        }
    };

    public View.OnClickListener submitClickListener = view -> {
        // Selected means all four flags passed; otherwise only the error string is shown and
        // nothing is uploaded.
        if (applyButton.isSelected()) {
            Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());
            builder.factory = VerifyViewFactory.INSTANCE;
            // Back presses and outside taps can't close the popup, so it stays until the timeout,
            // an upload failure or the submission result dismisses it.
            builder.cancelable = false;
            builder.outsideCancelable = false;
            this.verifyPopup = builder.build().show();
            // Closes the popup after the configured time limit even if neither the upload nor the
            // submission has answered.
            applyButton.postDelayed(() -> {
                if (verifyPopup != null && verifyPopup.isShowing()) {
                    verifyPopup.dismiss(0);
                }
            }, PlatformConfig.INSTANCE.getStartUpConfig().userIdentityApplyTimeLimit);

            // A missing value means the current photo hasn't been uploaded, so imagePath is
            // uploaded first and uploadCallback.onSuccess calls notifyDestroy; otherwise the
            // stored key and bucket are reused.
            if (TextUtils.isEmpty(this.objectKey) || TextUtils.isEmpty(this.bucketName)) {
                // The callback is installed before the upload starts so the upload result reaches
                // this fragment.
                VideoUploadManager.InstanceHolder.instance.setUploadConfig(uploadCallback);
                VideoUploadManager.InstanceHolder.instance.uploadCover(imagePath);
            } else {
                notifyDestroy();
            }
        } else {
            d0.a(getActivity().getResources().getString(StringIds.publish_identify_apply_error));
        }
    };

    public View.OnClickListener photoClickListener = view -> {
        UiUtils.hideKeyboardForCurrent();
        Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());
        builder.background = getActivity().getDrawable(DrawableRes.universal_popup_background);
        // The sheet slides in from the bottom, moving its Y from the decor view height to 0 over
        // 250 ms; the dismiss animation runs the same path in reverse.
        builder.showAnimation = (target, listener) -> {
            ObjectAnimator popupEnterAnim = ObjectAnimator.ofFloat(target, "Y", new float[]{UiUtils.getDecorViewHeight(getActivity()), 0.0f});
            popupEnterAnim.setDuration(250L);
            popupEnterAnim.addListener(listener);
            popupEnterAnim.start();
        };
        builder.dismissAnimation = (target, listener) -> {
            ObjectAnimator popupExitAnim = ObjectAnimator.ofFloat(target, "Y", new float[]{0.0f, UiUtils.getDecorViewHeight(getActivity())});
            popupExitAnim.setDuration(250L);
            popupExitAnim.addListener(listener);
            popupExitAnim.start();
        };
        builder.factory = new IdentifyPopupFactory(this);
        // Kept in a field so the camera, album and cancel listeners can dismiss it.
        this.imagePopup = builder.build().show();
    };


    /**
     * Used by the submission callback; when the layout has no stub, the form stays visible.
     */
    public static ViewStub getResultStub(IdentifyFragment identifyFragment) {
        return identifyFragment.resultStub;
    }

    /**
     * Static so VerifyViewFactory can build the verify popup's view without a fragment reference;
     * the view is inflated unattached, and the popup and bundle are ignored.
     */
    public static View createVerifyView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle otherViewsAttrs) {
        return inflater.inflate(LayoutRes.britenor_publish_identify_vertify_layout, container, false);
    }

    /**
     * Builds the photo-source sheet for IdentifyPopupFactory and gives each entry a listener that
     * holds this fragment.
     */
    public View createPhotoPopupView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutRes.britenor_identify_image_change_popup_layout, container, false);
        TextView cameraView = (BaseTextView) view.findViewById(ViewIds.publish_identify_image_change_camera);
        TextView albumView = (BaseTextView) view.findViewById(ViewIds.publish_identify_image_change_album);
        TextView cancelView = (BaseTextView) view.findViewById(ViewIds.publish_identify_image_change_cancel);
        cameraView.setOnClickListener(new TakePhotoListener(this));
        albumView.setOnClickListener(new SelectAlbumListener(this));
        cancelView.setOnClickListener(new CancelPopupListener(this));
        return view;
    }

    /**
     * Sends the three input texts plus objectKey and bucketName. On success the verify popup
     * closes and the form gives way to the inflated result stub; on error only the popup is
     * closed.
     */
    public void notifyDestroy() {
        ApiCall.a(PublishApi.service.submitAudit(this.nameInput.getText().toString(),
                this.idInput.getText().toString(),
                this.phoneInput.getText().toString(),
                this.objectKey,
                this.bucketName
        )).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                FollowResult followResult = (FollowResult) obj;
                if (verifyPopup.isShowing()) {
                    verifyPopup.dismiss(0);
                }
                if (getResultStub(IdentifyFragment.this) != null) {
                    rootLayout.setVisibility(8);
                    getResultStub(IdentifyFragment.this).inflate();
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                Throwable th = (Throwable) obj;
                if (verifyPopup.isShowing()) {
                    verifyPopup.dismiss(0);
                }
            }
        });
    }

    /**
     * Called after every flag change so the button always reflects the current four flags.
     */
    public final void notifyDestroyView() {
        applyButton.setSelected(nameValid & phoneValid & cardValid & photoSelected);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap2 = null;
        // -1 is Activity.RESULT_OK, so cancelled camera or album results leave the current photo
        // and flags as they were.
        if (resultCode == -1) {
            // 100 is the request code TakePhotoListener uses, and the image is read from photoUri,
            // the URI it passed to the camera, rather than from data.
            if (requestCode == 100) {
                try {
                    bitmap2 = BitmapLoader.with(getActivity()).loadCompressed(this.photoUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if (bitmap2 != null) {
                    // The upload path comes from the loader's name field, which TakePhotoListener
                    // sets to the capture file path.
                    imagePath = BitmapLoader.with(getActivity()).name;
                    // Clearing objectKey forces the next submit to upload this new photo.
                    objectKey = null;
                    photoContainer.setBackground(new BitmapDrawable(bitmap2));
                    addPhotoText.setVisibility(View.GONE);
                    photoSelected = true;
                    notifyDestroyView();
                }
            } else if (requestCode == 1001) {
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();
                try {
                    bitmap2 = BitmapLoader.with(getActivity()).loadCompressed(uri);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                if (bitmap2 != null) {
                    // The upload takes a file path rather than a URI, so the path is looked up
                    // through the content resolver's _data column.
                    Cursor cursorQuery = getActivity().getContentResolver().query(uri, null, null, null, null);
                    if (cursorQuery != null && cursorQuery.moveToFirst()) {
                        // If the cursor has no row or no _data column, imagePath keeps its previous value.
                        int dataIndex = cursorQuery.getColumnIndex("_data");
                        if (dataIndex >= 0) {
                            this.imagePath = cursorQuery.getString(dataIndex);
                        }
                    }
                    if (cursorQuery != null) {
                        cursorQuery.close();
                    }
                    this.objectKey = null;
                    photoContainer.setBackground(new BitmapDrawable(bitmap2));
                    addPhotoText.setVisibility(View.GONE);
                    photoSelected = true;
                    notifyDestroyView();
                }
            }
        }
    }

    /**
     * VideoUploadManager is reached through a static holder, so the callback installed by submit
     * is replaced with null here to keep later upload results away from this fragment's views.
     */
    @Override // app.live.BaseFragment, android.support.v4.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // 取消UploadCallback回调
        VideoUploadManager.InstanceHolder.instance.setUploadConfig((UploadCallback) null);
    }

    
    
    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_identify_layout;
    }
    
    
    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.backButton = (BaseImageView) view.findViewById(ViewIds.publish_identify_back);
        this.nameInput = (BaseEditText) view.findViewById(ViewIds.publish_identify_name);
        this.idInput = (BaseEditText) view.findViewById(ViewIds.publish_identify_id);
        this.phoneInput = (BaseEditText) view.findViewById(ViewIds.publish_identify_phone);
        this.photoContainer = (FrameLayout) view.findViewById(ViewIds.publish_identify_add_photo);
        this.addPhotoText = (BaseTextView) view.findViewById(ViewIds.publish_identify_add_photo_text);
        this.applyButton = (BaseTextView) view.findViewById(ViewIds.publish_identify_apply);
        this.resultStub = (ViewStub) view.findViewById(ViewIds.publish_identify_view_stub);
        this.rootLayout = (LinearLayout) view.findViewById(ViewIds.publish_identify_root);
        this.backButton.setOnClickListener(backClickListener);
        this.nameInput.addTextChangedListener(nameWatcher);
        this.idInput.addTextChangedListener(idWatcher);
        this.phoneInput.addTextChangedListener(phoneWatcher);
        this.photoContainer.setOnClickListener(photoClickListener);
        this.applyButton.setOnClickListener(submitClickListener);
        // Because phoneWatcher is attached above, this setText already runs the phone check and
        // sets phoneValid.
        this.phoneInput.setText(getArguments().getString("identify_phone"));
        this.phoneInput.setEnabled(false);
        // State 1 skips the form and shows the result view at once.
        if (getArguments().getInt("identify_state") == 1 && this.resultStub != null) {
            this.rootLayout.setVisibility(8);
            this.resultStub.inflate();
        }
    }
}
