/*
 * Shows a user's avatar full size and, when UserManager accepts the shown user's id, lets them
 * replace it. A bottom popup offers camera or album, and the chosen image goes through a square
 * crop. The cropped file is then uploaded with a server-issued token, and AvatarUploadCallback
 * saves the new key to the profile. Each external screen reports back through a listener or
 * onActivityResult, so these steps run in that order. user must be loaded in onViewCreated before
 * any picker opens.
 */
package app.user.avatar;

import a.b.i.a.d0;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;
import com.kuaishou.android.base.view.NetworkImageView;
import com.yalantis.ucrop.UCrop;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.events.ActivityResultListener;
import app.live.model.UserProfile;
import app.oss.upload.OssUploader;
import app.ui.Popup;
import app.res.DrawableIds;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.UserApi;
import app.ui.res.ViewIds;

import app.common.ApiCall;

import java.io.File;

public class AvatarFragment extends BaseFragment {

    /**
     * Profile read from the arguments; its userHeadUrls restore the preview when the upload token
     * cannot be fetched.
     */
    public UserProfile user;
    public NetworkImageView avatarView;
    public BaseTextView changeButton;

    /**
     * Called by the popup's album button once storage permission is granted; it opens the gallery
     * through notifyDestroy.
     */
    public static void launchGallery(final AvatarFragment fragment) {
        fragment.notifyDestroy();
    }

    /**
     * Called by the popup's camera button once both permissions are granted.
     */
    public static void launchCamera(final AvatarFragment fragment) {
        fragment.notifyDestroyView();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_avatar_layout;
    }

    /**
     * Opens a system image picker and crops the URI it returns; -1 is RESULT_OK, so a cancel or an
     * empty result does nothing. isAdded avoids calling getActivity on a detached fragment, and
     * the host must be a BaseActivity.
     */
    public final void notifyDestroy() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        ActivityResultListener activityResultListener = (requestCode, resultCode, data) -> {
            if (resultCode == -1 && data != null && data.getData() != null) {
                cropAvatar(data.getData());
            }
        };
        if (isAdded()) {
            ((BaseActivity) getActivity()).startForResult(intent, 101, null, activityResultListener);
        }
    }

    public final void notifyDestroyView() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The timestamp gives each capture its own file, and mkdirs creates the parent folder on
        // first use.
        final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/britenor/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Context context = getContext();
        // Flags 1 and 2 are Intent's read and write URI grant flags, which let the camera app
        // write to the output URI.
        intent.addFlags(1);
        intent.addFlags(2);
        intent.putExtra("output", d0.a(context, file));
        ActivityResultListener activityResultListener = (i, i2, intent2) -> {
            // The camera writes to the supplied file instead of returning data, so success means
            // RESULT_OK plus the file existing.
            if (i2 == -1 && file.exists()) {
                cropAvatar(d0.a(getContext(), file));
            }
        };
        if (isAdded()) {
            ((BaseActivity) getActivity()).startForResult(intent, 100, null, activityResultListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only uCrop's result arrives here; picker and camera results go to the listeners passed
        // to startForResult.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == -1) {
            final Uri output = UCrop.getOutput(data);
            if (output != null) {
                // The preview is set before the upload starts and is reverted if the upload token
                // request fails.
                this.avatarView.setImageURI(output);
                // Upload the cropped image; the callback then saves it to the profile.
                ApiCall.a(UserApi.api.getIconUploadToken()).subscribe(uploadToken -> {
                    // The token's key gets a .jpg suffix, so a key abc is stored as abc.jpg.
                    uploadToken.fileKey = uploadToken.fileKey + ".jpg";
                    OssUploader uploader = new OssUploader();
                    uploader.setCallback(new AvatarUploadCallback(this));
                    // output.getPath() is the cache file written by cropAvatar.
                    uploader.upload(getContext(), output.getPath(), uploadToken);
                }, throwable -> this.avatarView.setImageUrls(this.user.userHeadUrls));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.user = getArguments().getParcelable("key_user_model");
        ((BaseTopBar) findView(ViewIds.top_bar)).setLeftResource(DrawableIds.universal_icon_close_white).setCenterResource(StringIds.user_personal_avatar);
        this.avatarView = (NetworkImageView) findView(ViewIds.avatar);
        this.changeButton = (BaseTextView) findView(ViewIds.change_avatar);
        this.avatarView.setImageUrls(this.user.userHeadUrls);
        // Other users' avatars can be viewed but not changed.
        if (!UserManager.instance.isToken(this.user.userId)) {
            this.changeButton.setVisibility(View.GONE);
        } else {
            this.changeButton.setVisibility(View.VISIBLE);
        }
        this.changeButton.setOnClickListener(v -> {
            Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());
            builder.factory = AvatarPopupFactory.INSTANCE;
            // Slides the popup up from one view-height below to zero offset in 200 ms;
            // hideAnimator runs the reverse. An optional listener receives the animator's events.
            builder.showAnimator = (view2, animatorListener) -> {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, View.TRANSLATION_Y, view2.getHeight(), 0.0f);
                ofFloat.setDuration(200L);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                if (animatorListener != null) {
                    ofFloat.addListener(animatorListener);
                }
                ofFloat.start();
            };
            builder.hideAnimator = (view2, animatorListener) -> {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, View.TRANSLATION_Y, 0.0f, view2.getHeight());
                ofFloat.setDuration(200L);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                if (animatorListener != null) {
                    ofFloat.addListener(animatorListener);
                }
                ofFloat.start();
            };
            builder.listener = new AvatarPopupListener(this);
            builder.show();
        });
    }

    /**
     * Used by AvatarPopupFactory; attachToRoot is false so Popup decides where the view goes.
     */
    public static View inflatePopupView(Popup popup, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.user_avatar_changed_popup_layout, viewGroup, false);
    }

    /**
     * Starts uCrop from this fragment, so its result comes back to onActivityResult. The crop is
     * locked to 1:1, scaled to at most 180x180, and saved as JPEG at quality 100. A circular dim
     * layer previews the round avatar.
     */
    public final void cropAvatar(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1.0f, 1.0f);
        options.withMaxResultSize(180, 180);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(true);
        options.setStatusBarColor(Color.BLACK);
        options.setToolbarColor(Color.BLACK);
        options.setToolbarWidgetColor(Color.WHITE);
        options.setToolbarCancelDrawable(DrawableIds.universal_icon_close_white);
        options.setToolbarCropDrawable(DrawableIds.universal_icon_ok_white);
        options.setToolbarTitle(getString(StringIds.user_personal_avatar));
        // Output always goes to avatar.jpg in the cache dir, so each crop overwrites the last one.
        UCrop of = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), "avatar.jpg")));
        of.withOptions(options);
        of.start(getContext(), this);
    }
}
