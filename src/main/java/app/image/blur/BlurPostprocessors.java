/*
 * Blurs a decoded bitmap in place with a stack blur of radius 10, offered as a Fresco
 * BasePostprocessor held in the public postprocessor field of the one instance in InstanceHolder.
 * process copies the pixels into an int array and runs a horizontal pass that writes blurred red,
 * green and blue into three separate arrays. A vertical pass then reads those arrays and writes
 * the result back into the pixel array, keeping each pixel's own alpha. The horizontal pass must
 * finish first, because each vertical window reads up to 11 rows below the row being written. The
 * array is then written back to the same bitmap.
 */
package app.image.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;

public class BlurPostprocessors {
    /**
     * Every buffer is allocated inside process, and the postprocessor keeps nothing between calls.
     */
    public Postprocessor postprocessor = new BasePostprocessor() {
        @Override
        public void process(Bitmap sourceBitmap) {
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();

            // pixels and the r, g and b arrays are four int arrays of width*height each, so a
            // 1000x1000 bitmap needs about 16 MB per array, or 64 MB in all.
            int[] pixels = new int[width * height];
            sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            int widthMinus1 = width - 1;
            int heightMinus1 = height - 1;
            int size = width * height;

            // stack blur with a fixed radius of 10
            int blurRadius = 10;
            // With radius 10 the window holds 21 pixels weighted 1, 2, ..., 11, ..., 2, 1. The
            // weights add up to 11 + 2*(1+...+10) = 121, which is r1*r1, so divide is 121.
            int blurKernelSize = (blurRadius << 1) + 1;
            int r1 = blurRadius + 1;
            int divide = r1 * r1;
            int[] r = new int[size];
            int[] g = new int[size];
            int[] b = new int[size];
            int wh = Math.max(width, height);

            int[] apply_vmin = new int[wh];
            // This is a division lookup: apply_dv[s] = s / 121. The largest weighted sum is 255 *
            // 121 = 30855, which is below the table length of 256 * 121 = 30976, so every sum is
            // in range. For example, apply_dv[24260] gives 200.
            int[] apply_dv = new int[256 * divide];
            for (int i = 0; i < apply_dv.length; i++)
                apply_dv[i] = i / divide;
            // Ring of the 21 samples currently in the window, one red, green and blue triple per
            // slot. It is reused for every row and every column.
            int[][] stack = new int[blurKernelSize][3];

            int rSum, gSum, bSum, x, y, i, p, yp, yi, yw, rOutSum, gOutSum, bOutSum, stackPointer, rInSum, gInSum, bInSum;
            int stackStart;
            int[] stackTriple;
            int[] stackInTriple;
            int[] localStack;
            int[] localEle;
            int rbs;
            int div = blurKernelSize;
            y = 0;
            yw = y * width;
            yi = 0;
            // horizontal pass
            for (; y < height; ++y) {
                rSum = gSum = bSum = rOutSum = gOutSum = bOutSum = rInSum = gInSum = bInSum = 0;
                // Prime the window for pixel 0 of the row. Offsets -10..10 are clamped to columns
                // 0..width-1, so the left half repeats the first pixel. outSum collects offsets
                // -10..0, centre included, and inSum collects offsets 1..10.
                for (i = -blurRadius; i <= blurRadius; i++) {
                    p = pixels[yi + Math.min(widthMinus1, Math.max(i, 0))];
                    localStack = stack[i + blurRadius];
                    localStack[0] = (p & 0xff0000) >> 16;
                    localStack[1] = (p & 0xff00) >> 8;
                    localStack[2] = (p & 0xff);
                    // The weight falls linearly from 11 at the centre to 1 at offset 10 on either
                    // side.
                    rbs = r1 - Math.abs(i);
                    rSum += localStack[0] * rbs;
                    gSum += localStack[1] * rbs;
                    bSum += localStack[2] * rbs;
                    if (i > 0) {
                        rInSum += localStack[0];
                        gInSum += localStack[1];
                        bInSum += localStack[2];
                    } else {
                        rOutSum += localStack[0];
                        gOutSum += localStack[1];
                        bOutSum += localStack[2];
                    }
                }
                // stackPointer marks the slot that holds the centre pixel, which is slot 10 after
                // priming.
                stackPointer = blurRadius;
                for (x = 0; x < width; x++) {
                    int $r = apply_dv[rSum];
                    int $g = apply_dv[gSum];
                    int $b = apply_dv[bSum];
                    r[yi] = $r;
                    g[yi] = $g;
                    b[yi] = $b;
                    // Slide the window one pixel right. Subtracting outSum lowers each left-side
                    // weight by one. Adding inSum once the new pixel has joined raises each
                    // right-side weight by one, which centres the triangle on x+1.
                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;
                    // The oldest sample sits 10 slots behind the centre. At the start this is (10
                    // - 10 + 21) % 21 = 0, the slot filled for offset -10. It leaves outSum and is
                    // overwritten by the incoming pixel.
                    stackTriple = stack[((stackPointer - blurRadius + div) % div)];
                    rOutSum -= stackTriple[0];
                    gOutSum -= stackTriple[1];
                    bOutSum -= stackTriple[2];
                    // The entry column min(x + 11, width - 1) is filled on row 0 only and reused
                    // by every later row, so this pass has to start at y = 0. For width 15, every
                    // x from 3 onward reads column 14.
                    if (y == 0) {
                        apply_vmin[x] = Math.min(x + blurRadius + 1, widthMinus1);
                    }
                    p = pixels[yw + apply_vmin[x]];
                    stackTriple[0] = (p & 0xff0000) >> 16;
                    stackTriple[1] = (p & 0xff00) >> 8;
                    stackTriple[2] = (p & 0xff);
                    rInSum += stackTriple[0];
                    gInSum += stackTriple[1];
                    bInSum += stackTriple[2];
                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;
                    // Advance the centre. The new centre value moves from the incoming sums to the
                    // outgoing sums, so the next step lowers its weight.
                    stackPointer = (stackPointer + 1) % div;
                    stackInTriple = stack[stackPointer % div];
                    rOutSum += stackInTriple[0];
                    gOutSum += stackInTriple[1];
                    bOutSum += stackInTriple[2];
                    rInSum -= stackInTriple[0];
                    gInSum -= stackInTriple[1];
                    bInSum -= stackInTriple[2];
                    yi++;
                }
                yw += width;
            }
            // vertical pass
            for (x = 0; x < width; x++) {
                rSum = gSum = bSum = rOutSum = gOutSum = bOutSum = rInSum = gInSum = bInSum = 0;
                // Same priming for column x, reading the channel arrays from the horizontal pass.
                // yp starts 10 rows above the image and is clamped to row 0 by max.
                yp = -blurRadius * width;
                for (i = -blurRadius; i <= blurRadius; i++) {
                    yi = Math.max(0, yp) + x;
                    localEle = stack[i + blurRadius];
                    localEle[0] = r[yi];
                    localEle[1] = g[yi];
                    localEle[2] = b[yi];
                    rbs = r1 - Math.abs(i);
                    rSum += r[yi] * rbs;
                    gSum += g[yi] * rbs;
                    bSum += b[yi] * rbs;
                    if (i > 0) {
                        rInSum += localEle[0];
                        gInSum += localEle[1];
                        bInSum += localEle[2];
                    } else {
                        rOutSum += localEle[0];
                        gOutSum += localEle[1];
                        bOutSum += localEle[2];
                    }

                    // This stops yp once i reaches height - 1, which clamps the lower half of the
                    // window to the last row. With height 3, yp climbs from -10 rows to row 2
                    // after i = 1 and stays there, so offsets 2..10 all read row 2. From height 11
                    // upward it changes nothing that is read.
                    if (i < heightMinus1) {
                        yp += width;
                    }
                }
                yi = x;
                stackStart = blurRadius;
                for (y = 0; y < height; y++) {
                    int $r = apply_dv[rSum];
                    int $g = apply_dv[gSum];
                    int $b = apply_dv[bSum];
                    // Alpha is taken from the original pixel and is not blurred.
                    pixels[yi] = (pixels[yi] & 0xff000000) | ($r << 16) | ($g << 8) | $b;
                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;
                    stackTriple = stack[(stackStart - blurRadius + div) % div];
                    rOutSum -= stackTriple[0];
                    gOutSum -= stackTriple[1];
                    bOutSum -= stackTriple[2];
                    // apply_vmin is refilled on column 0 with the row offset min(y + 11, height -
                    // 1) * width, replacing the horizontal pass's values. This reuse is why its
                    // length is max(width, height).
                    if (x == 0) {
                        apply_vmin[y] = Math.min(y + r1, heightMinus1) * width;
                    }
                    p = x + apply_vmin[y];

                    stackTriple[0] = r[p];
                    stackTriple[1] = g[p];
                    stackTriple[2] = b[p];
                    rInSum += stackTriple[0];
                    gInSum += stackTriple[1];
                    bInSum += stackTriple[2];
                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;
                    stackStart = (stackStart + 1) % div;
                    localStack = stack[(stackStart) % div];
                    rOutSum += localStack[0];
                    gOutSum += localStack[1];
                    bOutSum += localStack[2];
                    rInSum -= localStack[0];
                    gInSum -= localStack[1];
                    bInSum -= localStack[2];
                    yi += width;
                }
            }
            // Writes the blurred array back over the same full rectangle of sourceBitmap that was
            // read at the start.
            sourceBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Override
        public String getName() {
            return "blurPostprocessor";
        }
    };

    /**
     * Holds the single instance, created when InstanceHolder is first used; the private
     * constructor leaves this as the only one.
     */
    public static class InstanceHolder {
        public static final BlurPostprocessors INSTANCE = new BlurPostprocessors();
    }

    private BlurPostprocessors() {
    }
}
