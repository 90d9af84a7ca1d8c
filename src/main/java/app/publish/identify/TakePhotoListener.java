/*
 * Starts the camera for the identity photo. It prepares a fixed capture file under the app's files
 * directory, records the file's path on the BitmapLoader, and launches an image-capture intent
 * with request code 100 that writes to that file through a FileProvider URI. The URI is kept in
 * the fragment's photoUri for the result handler, and the source popup is closed.
 */
package app.publish.identify;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import app.image.BitmapLoader;

import java.io.File;

public class TakePhotoListener implements View.OnClickListener {

    public final IdentifyFragment fragment;

    public TakePhotoListener(IdentifyFragment identifyFragment) {
        this.fragment = identifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IdentifyFragment identifyFragment = this.fragment;

        BitmapLoader bitmapLoader = BitmapLoader.with(identifyFragment.getActivity());
        // Each capture goes to images/appdata_id.jpg, so a new photo overwrites the previous one;
        // missing parent directories are created first.
        String path = bitmapLoader.activityRef.get().getFilesDir() + File.separator + "images" + File.separator;
        File file = new File(path, "appdata_id.jpg");

        Uri uriFromFile;
        bitmapLoader.name = file.getPath();
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The content URI's authority is the process name plus .FileProvider.
            uriFromFile = FileProvider.getUriForFile(bitmapLoader.activityRef.get(), bitmapLoader.activityRef.get().getApplicationInfo().processName + ".FileProvider", file);
            String str = bitmapLoader.activityRef.get().getApplicationInfo().processName + ".FileProvider";
        } else {
            uriFromFile = FileProvider.getUriForFile(bitmapLoader.activityRef.get(), bitmapLoader.activityRef.get().getApplicationInfo().processName + ".FileProvider", file);
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("camerasensortype", 2);
        // "output" is the MediaStore EXTRA_OUTPUT key, so the camera writes the full image to the
        // file instead of returning a thumbnail.
        intent.putExtra("output",uriFromFile);
        bitmapLoader.activityRef.get().startActivityForResult(intent, 100);

        identifyFragment.photoUri = uriFromFile;

        // 关闭底部弹窗
        this.fragment.imagePopup.dismiss(0);
    }
}
