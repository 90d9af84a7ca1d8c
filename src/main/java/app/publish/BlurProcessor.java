/*
 * Holds one Fresco postprocessor, shared through BlurHolder, that blurs a bitmap in place with a
 * radius-10 stack blur. process copies the pixels into an int array and runs a horizontal pass
 * over every row into separate red, green and blue arrays. A vertical pass over every column then
 * writes back into the pixel array, keeping each pixel's alpha, and the result is stored in the
 * bitmap. Running weighted sums make each pixel cost constant work rather than 21 reads.
 */
package app.publish;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * <p>
 * BlurProcessor.java description:模糊处理类
 * <p>
 */

public class BlurProcessor {
    public Postprocessor postprocessor;
    private BlurProcessor(){
        postprocessor=new BasePostprocessor(){
            @Override
            public String getName() {
                return "blurPostprocessor";
            }

            @Override
            public void process(Bitmap bitmap) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // Four w*h int buffers are allocated per call, so a 1000x1000 bitmap needs about
                // 16 MB of scratch space.
                int[] pix = new int[w * h];
                bitmap.getPixels(pix, 0, w, 0, 0, w, h);
                int cur;
                int length, listLength;
                int[] rpixels, gpixels, bpixels;
                rpixels = new int[length = w * h];
                gpixels = new int[length];
                bpixels = new int[length];
                // lastIndex caches, per column in the horizontal pass or per row in the vertical
                // pass, the clamped position 11 steps ahead. It is filled on the first row or
                // column and reused afterwards, so it needs max(w, h) entries.
                int[] lastIndex = new int[Math.max(w, h)];
                listLength = 10 * 2 + 1;
                // 半径 10 的权重总和为 (10 + 1) * (10 + 1)，查表代替除法
                int divSum = (10 + 1) * (10 + 1);
                // Weights run 1..11..1 across 21 samples, so a channel sum is at most 255 * 121 =
                // 30855, below the table size 256 * 121 = 30976. For example, a sum of 242 looks
                // up 2.
                int[] averageArray = new int[256 * divSum];
                for (int i = 0; i < averageArray.length; i++) {
                    averageArray[i] = i / divSum;
                }
                // rgb is a ring of 21 slots holding the channel values now in the window, and
                // stackpointer marks the center slot.
                int[][] rgb = new int[listLength][3];
                int stackpointer;
                int[] rgbvalues = null;
                int rbs;
                int rout, gout, bout;
                int rsum, gsum, bsum, rins, gins, bins;
                int p, yp = 0, yi = 0;
                // 先按行水平模糊
                for (int len = h, y = 0; y < len; y++) {
                    rins = gins = bins = rout = gout = bout = rsum = gsum = bsum = 0;
                    for (int i = -10; i <= 10; i++) {
                        // Samples left of the row start use pixel 0 and those past the end use the
                        // last pixel, so edges are repeated rather than read from a neighbouring
                        // row.
                        cur = pix[yi + Math.min(w - 1, Math.max(i, 0))];
                        rgbvalues = rgb[i + 10];
                        rgbvalues[0] = (cur & 0xff0000) >> 16;
                        rgbvalues[1] = (cur & 0xff00) >> 8;
                        rgbvalues[2] = cur & 0xff;
                        rbs = 10 + 1 - Math.abs(i);
                        rsum += rgbvalues[0] * rbs;
                        gsum += rgbvalues[1] * rbs;
                        bsum += rgbvalues[2] * rbs;
                        // rins sums the right half of the window, and rout sums the left half plus
                        // the center. Each step subtracts rout and adds rins, which shifts every
                        // weight by one.
                        if (i > 0) {
                            rins += rgbvalues[0];
                            gins += rgbvalues[1];
                            bins += rgbvalues[2];
                        } else {
                            rout += rgbvalues[0];
                            gout += rgbvalues[1];
                            bout += rgbvalues[2];
                        }
                    }
                    stackpointer = 10;
                    for (int x = 0; x < w; x++) {
                        rpixels[yi] = averageArray[rsum];
                        gpixels[yi] = averageArray[gsum];
                        bpixels[yi] = averageArray[bsum];
                        rsum -= rout;
                        gsum -= gout;
                        bsum -= bout;
                        // (stackpointer - 10 + 21) % 21 is the oldest slot, which leaves the
                        // window. It is removed from rout and then reused for the incoming pixel.
                        rgbvalues = rgb[(stackpointer - 10 + (10 * 2 + 1)) % (10 * 2 + 1)];
                        rout -= rgbvalues[0];
                        gout -= rgbvalues[1];
                        bout -= rgbvalues[2];
                        if (y == 0) {
                            lastIndex[x] = Math.min(x + 10 + 1, w - 1);
                        }
                        p = pix[(yp + lastIndex[x])];
                        rgbvalues[0] = (p & 0xff0000) >> 16;
                        rgbvalues[1] = (p & 0xff00) >> 8;
                        rgbvalues[2] = p & 0xff;
                        rins += rgbvalues[0];
                        gins += rgbvalues[1];
                        bins += rgbvalues[2];
                        rsum += rins;
                        gsum += gins;
                        bsum += bins;
                        stackpointer = (stackpointer + 1) % (10 * 2 + 1);
                        // The new center slot moves from the incoming half to the outgoing half.
                        rgbvalues = rgb[stackpointer % (10 * 2 + 1)];
                        rout += rgbvalues[0];
                        gout += rgbvalues[1];
                        bout += rgbvalues[2];
                        rins -= rgbvalues[0];
                        gins -= rgbvalues[1];
                        bins -= rgbvalues[2];
                        yi++;
                    }
                    yp += w;
                }

                // 再按列垂直模糊，保留原透明度
                for (int x = 0; x < w; x++) {
                    rins = gins = bins = rout = gout = bout = rsum = gsum = bsum = 0;
                    // Starting yp ten rows above the top and taking max(0, yp) repeats row 0 for
                    // samples above the image. yp stops advancing at row h - 1, so samples below
                    // the image repeat the last row.
                    yp = (int) (-10 * w);
                    for (int i = -10; i <= 10; i++) {
                        yi = Math.max(0, yp) + x;
                        rgbvalues = rgb[i + 10];
                        rgbvalues[0] = rpixels[yi];
                        rgbvalues[1] = gpixels[yi];
                        rgbvalues[2] = bpixels[yi];
                        rbs = 10 + 1 - Math.abs(i);
                        rsum += rpixels[yi] * rbs;
                        gsum += gpixels[yi] * rbs;
                        bsum += bpixels[yi] * rbs;
                        if (i > 0) {
                            rins += rgbvalues[0];
                            gins += rgbvalues[1];
                            bins += rgbvalues[2];
                        } else {
                            rout += rgbvalues[0];
                            gout += rgbvalues[1];
                            bout += rgbvalues[2];
                        }
                        if (i < h - 1) {
                            yp += w;
                        }
                    }
                    yi = x;
                    stackpointer = 10;
                    for (int y = 0; y < h; y++) {
                        // Only the alpha byte of the original pixel is kept, and the blurred
                        // channels from both passes replace red, green and blue.
                        pix[yi] = (0xff000000 & pix[yi]) | (averageArray[rsum] << 16)
                                | (averageArray[gsum] << 8) | averageArray[bsum];
                        rsum -= rout;
                        gsum -= gout;
                        bsum -= bout;
                        rgbvalues = rgb[(stackpointer - 10 + (10 * 2 + 1)) % (10 * 2 + 1)];
                        rout -= rgbvalues[0];
                        gout -= rgbvalues[1];
                        bout -= rgbvalues[2];
                        if (x == 0) {
                            lastIndex[y] = Math.min(y + 10 + 1, h - 1) * w;
                        }
                        p = x + lastIndex[y];
                        rgbvalues[0] = rpixels[p];
                        rgbvalues[1] = gpixels[p];
                        rgbvalues[2] = bpixels[p];
                        rins += rgbvalues[0];
                        gins += rgbvalues[1];
                        bins += rgbvalues[2];
                        rsum += rins;
                        gsum += gins;
                        bsum += bins;
                        stackpointer = (stackpointer + 1) % (10 * 2 + 1);
                        rgbvalues = rgb[stackpointer];
                        rout += rgbvalues[0];
                        gout += rgbvalues[1];
                        bout += rgbvalues[2];
                        rins -= rgbvalues[0];
                        gins -= rgbvalues[1];
                        bins -= rgbvalues[2];
                        yi += w;
                    }
                }
                bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            }

        };
    }

    /**
     * The JVM initializes this nested class on first access to instance, so the postprocessor is
     * built lazily and only once.
     */
    public static class BlurHolder{
        public final static BlurProcessor instance=new BlurProcessor();
    }

}
