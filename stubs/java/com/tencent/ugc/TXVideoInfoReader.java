// Stand-in for the UGC video SDK's media info reader (a stand-in: reads what Android's MediaMetadataRetriever can).
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

/**
 * A single shared instance reads a file's duration and frame size through MediaMetadataRetriever;
 * a missing or non-numeric field parses to 0, and the fallback cover takes the read size, or 360
 * by 640 for any side that is 0.
 */
public class TXVideoInfoReader {
    private static final TXVideoInfoReader INSTANCE = new TXVideoInfoReader();

    public static TXVideoInfoReader getInstance() {
        return INSTANCE;
    }

    /** Unreadable values stay 0; without a decodable frame the cover is a plain dark image. */
    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.coverImage = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // not a readable media file
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (info.coverImage == null) info.coverImage = plainFrame(info.width, info.height);
        return info;
    }

    static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Bitmap plainFrame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 360, height > 0 ? height : 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }
}
