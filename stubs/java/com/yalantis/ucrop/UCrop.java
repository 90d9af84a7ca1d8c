// Stand-in for UCrop (not served). Its cropping screen is not here: start() crops the source image
// to the asked aspect ratio and size at once, without UI, and hands the result back to the fragment
// as the crop screen's result (REQUEST_CROP, with the output uri) would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source, destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Runs on the calling thread and calls fragment.onActivityResult before returning; UCrop
     * instead opens its crop activity through startActivityForResult, so its result comes later.
     */
    public void start(Context context, Fragment fragment) {
        Intent result = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destination.getPath())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            if (options.aspectX > 0 && options.aspectY > 0) {
                // The largest centred part of the image with the asked ratio.
                width = Math.min(width, Math.round(height * options.aspectX / options.aspectY));
                height = Math.min(height, Math.round(width * options.aspectY / options.aspectX));
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            float scale = 1f;
            if (options.maxWidth > 0 && options.maxHeight > 0) {
                scale = Math.min(1f, Math.min((float) options.maxWidth / width, (float) options.maxHeight / height));
            }
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            scaled.compress(options.format, options.quality, out);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(REQUEST_CROP, RESULT_ERROR, result);
        }
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop settings; those of the absent crop screen's looks are taken and not used. */
    public static class Options {
        float aspectX, aspectY;
        int maxWidth, maxHeight;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        public void setShowCropFrame(boolean show) { }

        public void setShowCropGrid(boolean show) { }

        public void setCircleDimmedLayer(boolean circle) { }

        public void setHideBottomControls(boolean hide) { }

        public void setStatusBarColor(int color) { }

        public void setToolbarColor(int color) { }

        public void setToolbarWidgetColor(int color) { }

        public void setToolbarCancelDrawable(int drawable) { }

        public void setToolbarCropDrawable(int drawable) { }

        public void setToolbarTitle(String title) { }
    }
}
