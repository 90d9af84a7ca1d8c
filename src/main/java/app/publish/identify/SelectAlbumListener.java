package app.publish.identify;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker for the ID photo. The activity forwards the result (request 1001) to
 * IdentifyFragment.onActivityResult, which reads the picked Uri from data.
 */
public class SelectAlbumListener implements View.OnClickListener {

    public final IdentifyFragment fragment;

    public SelectAlbumListener(IdentifyFragment identifyFragment) {
        this.fragment = identifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.getActivity().startActivityForResult(intent, 1001);
        // 关闭底部弹窗
        fragment.imagePopup.dismiss(0);
    }
}
