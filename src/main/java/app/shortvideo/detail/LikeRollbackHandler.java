package app.shortvideo.detail;

import e.a.p.c_2;

/**
 * On a failed call, puts one like back: increments likedCount, sets isLiked, and refreshes the
 * icon and count text.
 */
public class LikeRollbackHandler implements c_2 {

    public final ShortVideoFragment fragment;

    public LikeRollbackHandler(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object throwable) {
        fragment.videoModel.likedCount++;
        fragment.videoModel.isLiked = true;
        ShortVideoFragment.getLikeIcon(fragment).setLiked(true);
        ShortVideoFragment.getLikeCountText(fragment).setText(fragment.videoModel.getLikedCountText());
    }
}
