package app.shortvideo.detail;

import e.a.p.c_2;

/**
 * On a failed call, takes one like back off: decrements likedCount, clears isLiked, and refreshes
 * the icon and count text.
 */
public class UnlikeRollbackHandler implements c_2 {

    public final ShortVideoFragment fragment;

    public UnlikeRollbackHandler(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object throwable) {
        fragment.videoModel.likedCount--;
        fragment.videoModel.isLiked = false;
        ShortVideoFragment.getLikeIcon(fragment).setLiked(false);
        ShortVideoFragment.getLikeCountText(fragment).setText(fragment.videoModel.getLikedCountText());
    }
}
