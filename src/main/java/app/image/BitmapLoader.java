/*
 * Decodes an image from a content Uri into a smaller Bitmap. loadCompressed reads the bounds first
 * and picks an integer sample size against a 480x800 box. It then decodes in RGB_565, re-encodes
 * as JPEG at falling quality until the output is about 100 KB or less, and decodes that JPEG back.
 * One shared instance holds the activity reference, so with(activity) must be called before
 * loadCompressed, and each call replaces the activity for every user of the instance.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class BitmapLoader {
    
    public String name;
    public WeakReference<Activity> activityRef;


    /**
     * INSTANCE is created when Holder is first initialized, which here is the first call to with.
     */
    public static class Holder {
        public static final BitmapLoader INSTANCE = new BitmapLoader();

    }

    public static final BitmapLoader with(Activity activity){
        Holder.INSTANCE.activityRef = new WeakReference<>(activity);
        return Holder.INSTANCE;
    }


    private BitmapLoader() {
       
    }


    public Bitmap loadCompressed(Uri uri) throws IOException{

        if(uri == null){
            return null;
        }

        InputStream is = activityRef.get().getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: decodeStream allocates no pixels and fills outWidth and outHeight,
        // which the sizing below reads.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(is,null, options);
        is.close();

        int precessImgWidth = 480;
        int precessImgHeight = 800;
        int precessImgQuality = 100;
        int targetImgQuality = 100;

        int inSampleSize=1;
        int imgDisplayMinWidth  = precessImgWidth;
        int imgDisplayMinHeight = precessImgHeight;
        int quality= precessImgQuality;

        int realImgWidth = options.outWidth;
        int realImgHeight = options.outHeight;

        if (realImgWidth == -1 ||realImgHeight ==-1)
        {
            return null;  //文件无法解析，直接返回null
        }
        //需要缩放
        if (realImgWidth >= realImgHeight && realImgWidth > imgDisplayMinWidth) {
            // Integer division gives the sample size. A 1920x1080 image gives 1920/480 = 4, and a
            // 1080x2400 image gives 2400/800 = 3. Square images take the width branch.
            inSampleSize = (int) (realImgWidth / imgDisplayMinWidth);
        } else if (realImgWidth < realImgHeight && realImgHeight > imgDisplayMinHeight) {
            inSampleSize = (int) (realImgHeight / imgDisplayMinHeight);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }


        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = inSampleSize;
        scaledOptions.inDither = true;
        scaledOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        is = activityRef.get().getContentResolver().openInputStream(uri);
        // A fresh stream is opened because the bounds pass consumed and closed the first one.
        Bitmap scaledBitmap = BitmapFactory.decodeStream(is, null, scaledOptions);
        is.close();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG,targetImgQuality,baos );

        while(true){
            // Integer division: 103,423 bytes gives 100 and stops, while 103,424 gives 101 and
            // recompresses.
            if((baos.toByteArray().length/1024)>100) {
                baos.reset();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality压缩，把压缩后的数据放到baos中
                // After the first pass at 100, the qualities tried are 100, 90 and so on down to
                // 10. The loop stops once quality reaches 0, so the last output can still be over
                // the limit.
                quality -= 10; 
                if (quality <= 0) {
                    break;
                }
            }else{
                break;
            }
        }


        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

        return BitmapFactory.decodeStream(bais, null, null);
    }


}
