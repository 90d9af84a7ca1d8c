package app.live.push2;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * The preview page that the live room's comment pictures open with (passed as "className"); it
 * keeps the library page's behaviour, where a tap on the picture closes the preview.
 */
public class ImageLookHelper extends BasePhotoFragment {
}
