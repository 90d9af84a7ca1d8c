/*
 * Builds the content of the upload progress popup and hands its views to the fragment that opened
 * it. The text starts at 0 percent and the loading animation starts. VideoUploadManager later
 * updates the same views through the fragment's fields.
 */
package app.publish.brightness;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.publish.DrawableRes;
import app.publish.LayoutRes;
import app.publish.StringIds;
import app.publish.ViewIds;
import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupHelper;

public class UploadPopupPresenter implements PopupFactory {

    public final PublishUploadFragment fragment;

    public UploadPopupPresenter(PublishUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(Popup popup, LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(LayoutRes.britenor_upload_popup_layout,parent,false);

        fragment.popupImage = (BaseImageView) view.findViewById(ViewIds.upload_popup_image);
        fragment.popupText = (BaseTextView) view.findViewById(ViewIds.upload_popup_text);

        // The upload_popup_text string holds a %d placeholder that is replaced by hand, here with
        // 0, as the progress callbacks do later.
        fragment.popupText.setText(fragment.getActivity().getResources().getString(StringIds.upload_popup_text).replace("%d","0"));
        fragment.popupImage.setImageResource(DrawableRes.universal_loading_anim);
        // The cast needs universal_loading_anim to be an animation drawable; the fragment keeps it
        // so the success path can stop it.
        fragment.loadingAnimation = (AnimationDrawable) fragment.popupImage.getDrawable();
        fragment.loadingAnimation.start();
        return view;
    }

    @Override
    public void onDismiss() {
        // Passes this factory to PopupHelper for dismissal handling.
        PopupHelper.dismiss(this);
    }
}
