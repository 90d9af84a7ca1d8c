/*
 * Error consumer that puts the video back in the liked state: on any Throwable it adds one to
 * likedCount, sets isLiked and refreshes the like icon and count text.
 */
package app.shortvideo.detail;

import io.reactivex.functions.Consumer;

public class LikeRollbackHandler implements Consumer<Throwable> {

    public final ShortVideoFragment fragment;

    public LikeRollbackHandler(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.data.likedCount++;
        fragment.data.isLiked = true;
        fragment.likeIcon.setLiked(true);
        fragment.likeCountText.setText(fragment.data.getLikedCountText());
    }
}
