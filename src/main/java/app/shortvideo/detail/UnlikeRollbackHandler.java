/*
 * Error consumer that puts the video back in the unliked state: on any Throwable it takes one from
 * likedCount, clears isLiked and refreshes the like icon and count text.
 */
package app.shortvideo.detail;

import io.reactivex.functions.Consumer;

public class UnlikeRollbackHandler implements Consumer<Throwable> {

    public final ShortVideoFragment fragment;

    public UnlikeRollbackHandler(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        fragment.data.likedCount--;
        fragment.data.isLiked = false;
        fragment.likeIcon.setLiked(false);
        fragment.likeCountText.setText(fragment.data.getLikedCountText());
    }
}
