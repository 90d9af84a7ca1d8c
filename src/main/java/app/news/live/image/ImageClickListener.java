package app.news.live.image;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * The preview page that the live player's head comment pictures open with (passed as
 * "className"); it keeps the library page's behaviour, where a tap on the picture closes the
 * preview.
 */
public class ImageClickListener extends BasePhotoFragment {
}
