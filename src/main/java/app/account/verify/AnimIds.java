package app.account.verify;

import com.britenor.video.R;

/**
 * Aliases of the R.anim values that the sign-in screen opens and closes with.
 */
public final class AnimIds {
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
}
