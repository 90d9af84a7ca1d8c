/*
 * Runs a screen for creating, showing and cancelling a scheduled live notice. subscribeState ("0",
 * "1" or "2") decides which views are shown and what button1 does. onViewCreated binds the views
 * and listeners, loads the latest notice, and moves to a state through notifyDetach,
 * notifyDestroyView or an inline layout for "2". In state "0" the time picker fills liveStartTime
 * through SubscribeTimeListener and uploadCover sends the form; success moves to "1", whose button
 * cancels through notifyDestroy, which returns to "0". In state "2" with the ready flag set,
 * button1 opens a rotation dialog through LiveCoverViewFactory that ends recording and starts the
 * push activity.
 */
package app.live.push2;

import a.b.i.a.d0;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.britenor.video.publish.live.activity.BritenorLivePushActivity;

import app.live.BaseFragment;
import app.live.model.LiveNotice;
import app.ui.Popup;
import app.ui.dialog.ButtonDialog;
import app.image.picker.DatePickerView;
import app.image.picker.PickerType;
import app.publish.ColorRes;
import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.PublishApi;
import app.publish.RecordManager;
import app.publish.StringIds;
import app.publish.ViewIds;

import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LiveCoverFragment extends BaseFragment {
    /**
     * uploadCover and onDestroy interrupt this thread while it is alive; uploadCover also joins it
     * before reading coverBytes.
     */
    public Thread uploadThread;
    public String caption;
    public String desc;
    /**
     * Start time in epoch milliseconds, set by SubscribeTimeListener from the picked date; 0 means
     * no time chosen, and uploadCover refuses to send while it is 0.
     */
    public long liveStartTime;

    public String coverPath;
    /**
     * Server id of the current notice, taken from the loaded notice or an upload result;
     * notifyDestroy cancels by it and the rotation dialog passes it to the push activity.
     */
    public String liveId;
    /**
     * JPEG data from compressCover, sent as the "cover" part; null or empty makes uploadCover stop
     * before any request.
     */
    public byte[] coverBytes;

    /**
     * Copy of the notice's ready flag; in state "2" it chooses between the start layout and the
     * not-ready layout, and button1 acts only when it is true.
     */
    public boolean subscribed;
    /**
     * "0" is the editable form, "1" follows a successful upload or a loaded status "1", "2" comes
     * only from a loaded notice; it stays null until getLatestNotice succeeds.
     */
    public String subscribeState;
    public LiveNotice liveInfo;

    public int orientation;
    public BaseImageView closeView;
    public LinearLayout subscribeTimeLayout;
    public BaseTextView subscribeTimeText;
    public BaseTextView button1;
    public BaseTextView button2;
    public RelativeLayout titleLayout;
    public LinearLayout reviewLayout;
    public SimpleDraweeView coverImage;
    public BaseImageView addButton;
    public BaseTextView coverHintText;
    public BaseEditText titleEdit;
    public BaseEditText introEdit;

    /**
     * Each click builds a fresh builder and dialog, so no picker state carries over between
     * clicks.
     */
    public View.OnClickListener subscribeTimeClickListener = (View view) -> {
        DatePickerView.Builder builder = new DatePickerView.Builder(getActivity());
        builder.theme = 3;
        builder.title = getActivity().getResources().getString(StringIds.publish_cover_live_subscribe_time_select);
        builder.format = "yyyy-MM-dd HH:mm";
        builder.pickerType = PickerType.TYPE_YMDHM;
        builder.pickerListener = new SubscribeTimeListener(this);
        builder.dialog = new DatePickerView(builder.context);
        // Copy the builder settings onto the picker dialog
        DatePickDialog dialog = builder.dialog;
        dialog.setYearLimit(builder.theme);
        dialog.setTitle(builder.title);
        dialog.setType(builder.pickerType.value);
        dialog.setMessageFormat(builder.format);
        // The change listener is cleared so only confirming reports a date; the sure listener is
        // forwarded to builder.onDateSelected, and pickerListener is always set above.
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(builder.pickerListener != null ? builder::onDateSelected : null);
        builder.dialog.show();
    };

    public View.OnClickListener closeClickListener = (View view) -> {
        getActivity().finish();
    };

    public View.OnClickListener coverClickListener = (View view) -> {
        // Picking a cover is allowed only in state "0"; because the activity starts the picker,
        // the result for request code 666 goes to the activity's onActivityResult, not the
        // fragment's.
        if (subscribeState == "0") {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            getActivity().startActivityForResult(intent, 666);
        }
    };

    public View.OnClickListener button1ClickListener = (View view) -> {
        String state = subscribeState;
        // A null state, before the latest notice arrives, is handled like "0".
        if (state == null) {
            uploadCover();
            return;
        }
        switch (state) {
            case "0": {
                uploadCover();
                break;
            }
            case "1": {
                ButtonDialog.Builder builder = new ButtonDialog.Builder(getActivity());
                builder.setTitle(StringIds.publish_live_cancel_dialog_title);
                builder.setContentText(StringIds.publish_live_cancel_subscribe_dialog_content);
                builder.setPositiveText(StringIds.publish_live_cancel_dialog_positive);
                builder.setNegativeText(StringIds.universal_cancel);
                // The empty negative callback only lets the dialog close without changes.
                builder.negativeCallback = (dialog_, which) -> {

                };
                builder.positiveCallback = (dialog_, which) -> {
                    notifyDestroy();
                };
                // The positive choice cancels the notice through notifyDestroy.
                d0.a(builder);
                break;
            }
            case "2": {
                // When ready is false (the "time not up" label) the click does nothing; when true
                // it opens the rotation dialog built by LiveCoverViewFactory. States other than
                // "0", "1" and "2" also do nothing.
                if (subscribed) {
                    Popup.PopupBuilder popupBuilder = new ButtonDialog.Builder(getActivity());
                    popupBuilder.viewFactory = new LiveCoverViewFactory(this);
                    popupBuilder.build().show();
                }
                break;
            }
        }
    };

    /**
     * Reads both texts, requires a start time, title, intro and cover path, and sends them as a
     * multipart request; if any is missing, live_subscribe_empty_toast is passed to d0.c and
     * nothing is sent.
     */
    public final void uploadCover() {
        caption = titleEdit.getText().toString();
        desc = introEdit.getText().toString();
        if (liveStartTime != 0 && !TextUtils.isEmpty(caption) && !TextUtils.isEmpty(desc) && !TextUtils.isEmpty(coverPath)) {
            File cover = new File(coverPath);
            // A running upload thread is interrupted and joined so coverBytes is read only after
            // it stops; if the join itself is interrupted, the flag is restored and the check
            // below still runs.
            if (uploadThread != null && uploadThread.isAlive()) {
                uploadThread.interrupt();
                try {
                    uploadThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // compressCover sets coverBytes to null when interrupted, so an interrupted
            // compression ends here without a request.
            if (coverBytes == null || coverBytes.length == 0) {
                d0.c(StringIds.upload_cover_toast);
                return;
            }
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), coverBytes);
            // Only the file name comes from coverPath; the uploaded bytes come from coverBytes.
            MultipartBody.Part part = MultipartBody.Part.createFormData("cover", cover.getName(), image);

            RequestBody captionBody = RequestBody.create(MediaType.parse("multipart/form-data"), caption);
            RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), desc);
            // The start time is sent as its decimal string, e.g. 1500 becomes "1500".
            RequestBody timeBody = RequestBody.create(MediaType.parse("multipart/form-data"), liveStartTime + "");

            Map<String, RequestBody> map = new HashMap<>();
            map.put("caption", captionBody);
            map.put("desc", descBody);
            map.put("liveStartTime", timeBody);

            // On success the returned notice id becomes liveId, needed later to cancel, and the
            // view moves to state "1"; errors go to an empty consumer, so a failed request leaves
            // the form as it was.
            ApiCall.a(PublishApi.service.uploadNotice(map, part)).subscribe(result -> {
                liveId = result.liveNoticeId;
                String liveStreamId = result.liveStreamId;
                notifyDestroyView();
            }, Functions.emptyConsumer());
        } else {
            d0.c(StringIds.live_subscribe_empty_toast);
        }
    }

    /**
     * button2 is visible only in the state "2" layouts; its positive choice cancels through
     * notifyDestroy, as button1 does in state "1", but with a different dialog message.
     */
    public View.OnClickListener button2ClickListener = (View view) -> {
        ButtonDialog.Builder builder = new ButtonDialog.Builder(getActivity());
        builder.setTitle(StringIds.publish_live_cancel_dialog_title);
        builder.setContentText(StringIds.publish_live_cancel_dialog_content);
        builder.setPositiveText(StringIds.publish_live_cancel_dialog_positive);
        builder.setNegativeText(StringIds.universal_cancel);
        builder.negativeCallback = (dialog_, which) -> {

        };
        builder.positiveCallback = (dialog_, which) -> {
            notifyDestroy();
        };
        d0.a(builder);
    };

    /**
     * Sends a cancel request for liveId; the stored values are cleared and the form reset to state
     * "0" only after success, so a failed request changes nothing.
     */
    public final void notifyDestroy() {
        ApiCall.a(PublishApi.service.cancelLiveNotice(liveId)).subscribe(result -> {
            liveStartTime = 0;
            caption = "";
            desc = "";
            coverPath = "";
            notifyDetach();
        }, Functions.emptyConsumer());
    }

    /**
     * Moves to state "1": the title row, time row and intro are hidden, reviewLayout is shown, and
     * button1 becomes the white cancel button; addButton, coverHintText and click listeners are
     * left as they were.
     */
    public final void notifyDestroyView() {
        subscribeState = "1";
        closeView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        subscribeTimeLayout.setVisibility(View.GONE);
        introEdit.setVisibility(View.GONE);
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.GONE);
        button1.setText(getActivity().getResources().getString(StringIds.publish_cover_live_subscribe_cancel));
        button1.setBackground(getActivity().getResources().getDrawable(DrawableRes.publish_cover_live_button_background_white));
    }

    /**
     * Moves to state "0" and resets the form: inputs are cleared and re-enabled, the cover image
     * is emptied, and button1 becomes the red subscribe button.
     */
    public final void notifyDetach() {
        subscribeState = "0";
        closeView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        reviewLayout.setVisibility(View.GONE);
        subscribeTimeLayout.setVisibility(View.VISIBLE);
        introEdit.setVisibility(View.VISIBLE);
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        coverHintText.setVisibility(View.VISIBLE);
        introEdit.setEnabled(true);
        titleEdit.setEnabled(true);

        // These two listeners are set again because the state "2" layouts remove them.
        subscribeTimeLayout.setOnClickListener(subscribeTimeClickListener);
        coverImage.setImageURI(Uri.EMPTY);
        // Only the views are cleared here; liveStartTime, coverPath and coverBytes are kept, and
        // notifyDestroy clears the first two itself before calling this.
        titleEdit.setText("");
        introEdit.setText("");
        subscribeTimeText.setText("");

        button1.setBackground(getActivity().getResources().getDrawable(DrawableRes.publish_cover_live_button_background_red));
        button1.setText(getActivity().getResources().getString(StringIds.publish_cover_live_subscribe));
        coverImage.setOnClickListener(coverClickListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thread is only interrupted, not joined, so destruction does not wait for it.
        if (uploadThread != null && uploadThread.isAlive()) {
            uploadThread.interrupt();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeView = view.findViewById(ViewIds.live_cover_close_view);
        titleLayout = view.findViewById(ViewIds.live_cover_title_layout);
        coverImage = view.findViewById(ViewIds.live_cover_layout_image);
        addButton = view.findViewById(ViewIds.live_cover_layout_add);
        coverHintText = view.findViewById(ViewIds.live_cover_layout_text);
        titleEdit = view.findViewById(ViewIds.live_cover_title_text);
        reviewLayout = view.findViewById(ViewIds.live_cover_review_layout);
        subscribeTimeLayout = view.findViewById(ViewIds.live_cover_subscribe_time_layout);
        subscribeTimeText = view.findViewById(ViewIds.live_cover_subscribe_time);
        introEdit = view.findViewById(ViewIds.live_cover_introduce);
        button1 = view.findViewById(ViewIds.publish_cover_live_button_1);
        button2 = view.findViewById(ViewIds.publish_cover_live_button_2);

        // Listeners are active before the notice loads, so an early button1 click finds
        // subscribeState null and uploads, while the cover click's "0" check does not pass.
        subscribeTimeLayout.setOnClickListener(subscribeTimeClickListener);
        closeView.setOnClickListener(closeClickListener);
        coverImage.setOnClickListener(coverClickListener);
        button1.setOnClickListener(button1ClickListener);
        button2.setOnClickListener(button2ClickListener);

        // compose(lifecycle()) ties the request to the fragment's lifecycle; errors are dropped,
        // so on failure the views stay as inflated and subscribeState stays null.
        ApiCall.a(PublishApi.service.getLatestNotice().compose(lifecycle())).subscribe(result -> {
            this.liveInfo = result.notice;
            // No notice at all is shown as an empty state "0" form.
            if (liveInfo == null) {
                subscribeState = "0";
                subscribed = false;
                notifyDetach();
            } else {
                liveId = liveInfo.liveNoticeId;
                // The switch needs a non-null status; values other than "0", "1" and "2" change no
                // views.
                subscribeState = liveInfo.status;
                subscribed = liveInfo.ready;
                switch (subscribeState) {
                    case "0":
                        notifyDetach();
                        break;
                    case "1":
                        notifyDestroyView();
                        break;
                    // Both "2" layouts show the first cover URL, caption and description
                    // read-only, without time row, add button or hint; they differ only in
                    // button1's background and label. coverUrls needs at least one entry.
                    case "2":
                        if (subscribed) {
                            subscribed = true;
                            subscribeState = "2";
                            closeView.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.VISIBLE);
                            reviewLayout.setVisibility(View.GONE);
                            subscribeTimeLayout.setVisibility(View.GONE);
                            addButton.setVisibility(View.GONE);
                            coverHintText.setVisibility(View.GONE);
                            introEdit.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.VISIBLE);
                            button2.setVisibility(View.VISIBLE);
                            coverImage.setImageURI(Uri.parse(liveInfo.coverUrls.get(0)));
                            titleEdit.setText(liveInfo.caption);
                            introEdit.setText(liveInfo.description);
                            introEdit.setEnabled(false);
                            titleEdit.setEnabled(false);

                            // Removing these listeners stops time and cover edits; notifyDetach
                            // puts them back.
                            subscribeTimeLayout.setOnClickListener(null);
                            coverImage.setOnClickListener(null);

                            // Ready: red start button, whose click opens the rotation dialog.
                            button1.setBackground(getActivity().getResources().getDrawable(DrawableRes.publish_cover_live_button_background_red));
                            button1.setText(getActivity().getResources().getString(StringIds.publish_cover_live_start));
                            button2.setText(getActivity().getResources().getString(StringIds.publish_cover_live_cancel));
                        } else {
                            subscribeState = "2";
                            subscribed = false;
                            closeView.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.VISIBLE);
                            reviewLayout.setVisibility(View.GONE);
                            subscribeTimeLayout.setVisibility(View.GONE);
                            introEdit.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.VISIBLE);
                            button2.setVisibility(View.VISIBLE);
                            addButton.setVisibility(View.GONE);
                            coverHintText.setVisibility(View.GONE);
                            coverImage.setImageURI(liveInfo.coverUrls.get(0));
                            titleEdit.setText(liveInfo.caption);
                            introEdit.setText(liveInfo.description);
                            introEdit.setEnabled(false);
                            titleEdit.setEnabled(false);

                            subscribeTimeLayout.setOnClickListener(null);
                            coverImage.setOnClickListener(null);

                            // Not ready: the "time not up" label on its own background; button1's
                            // listener ignores clicks in this case.
                            button1.setBackground(getActivity().getResources().getDrawable(DrawableRes.publish_cover_live_button_background_enable_red));
                            button1.setText(getActivity().getResources().getString(StringIds.publish_cover_live_time_not_up));
                            button2.setText(getActivity().getResources().getString(StringIds.publish_cover_live_cancel));
                        }
                        break;
                }
            }
        }, Functions.emptyConsumer());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_live_cover_layout;
    }

    /**
     * orientation is reset to 2 each time this view is built, the same value the portrait option
     * sets; landscape sets 1. The value is passed on to BritenorLivePushActivity.start.
     */
    public View createRotationDialogView(Popup popup, LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.britenor_publish_rotation_dialog_layout, root, false);
        BaseTextView rotationDlgPort = view.findViewById(ViewIds.rotation_dialog_portrait);
        BaseTextView rotationDlgLand = view.findViewById(ViewIds.rotation_dialog_landscape);
        TextView rotationDlgConfirm = view.findViewById(ViewIds.rotation_dialog_confirm);
        orientation = 2;
        rotationDlgPort.setOnClickListener((view_) -> {
            // The chosen option gets the red color resource and the other the dark one; only
            // orientation decides what is passed on.
            rotationDlgPort.setTextColor(getActivity().getResources().getColor(ColorRes.color_E01100));
            rotationDlgLand.setTextColor(getActivity().getResources().getColor(ColorRes.color_222222));
            orientation = 2;
        });
        rotationDlgLand.setOnClickListener((view_) -> {
            rotationDlgPort.setTextColor(getActivity().getResources().getColor(ColorRes.color_222222));
            rotationDlgLand.setTextColor(getActivity().getResources().getColor(ColorRes.color_E01100));
            orientation = 1;
        });
        // An empty listener makes the root view clickable, so taps on blank dialog area are
        // consumed by it.
        view.setOnClickListener((view_) -> {
        });
        rotationDlgConfirm.setOnClickListener((view_) -> {
            // Recording stops, then the camera preview, then the recorder is released, all before
            // this activity finishes and the push activity starts.
            RecordManager.RecordHolder.instance.stopRecording();
            RecordManager.RecordHolder.instance.recorder.ugcRecord.stopCameraPreview();
            RecordManager.RecordHolder.instance.release();
            getActivity().finish();
            // liveInfo is non-null on this path, because only a loaded notice can set state "2"
            // with ready true.
            BritenorLivePushActivity.start(getActivity(), orientation, liveId, titleEdit.getText().toString(), introEdit.getText().toString(), liveInfo.coverUrls.get(0), liveInfo.displayLiveStartTime);
        });
        return view;
    }

    /**
     * Encodes the bitmap as JPEG into coverBytes for uploadCover.
     */
    public void compressCover(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        coverBytes = baos.toByteArray();
        // Trace: the first pass uses quality 70; if it exceeds 1024 bytes the loop re-encodes at
        // 100, 90, down to 20, stopping early once a pass fits and always after the pass at 20
        // (quality then 10), so at most nine re-encodings; coverBytes keeps the last pass.
        int finalQuality = 100;
        // Recompress at decreasing quality until the data is small enough or the thread is interrupted
        while (baos.toByteArray().length > 1024) {
            // An interrupt leaves coverBytes null, which uploadCover treats as no cover.
            if (Thread.currentThread().isInterrupted()) {
                coverBytes = null;
                break;
            }
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, finalQuality, baos);
            finalQuality -= 10;
            coverBytes = baos.toByteArray();
            if (finalQuality == 10) {
                break;
            }
        }
        baos.toByteArray();
    }
}
