/*
 * Backs the thumbnail strip with a transparent 25dp spacer at each end and one image per added
 * bitmap between them. Positions 1 to thumbnailCount show thumbnails[position - 1]. Each image is
 * thumbnailWidth pixels wide and stands for 6 s of video, and the last one is narrowed in
 * proportion when the video ends partway through its slot.
 */
package d.k.a.f.clipping;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.UiUtils;
import app.publish.LayoutRes;
import app.publish.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public int thumbnailWidth;
    public List<Bitmap> thumbnails = new ArrayList<>();
    /**
     * The cached list size drives both the item count and where the trailing spacer sits.
     */
    public int thumbnailCount;
    public long videoDurationMs;

    public ThumbnailAdapter() {
    }

    public void addThumbnail(Bitmap bitmap) {
        thumbnails.add(bitmap);
        thumbnailCount = thumbnails.size();
        // A full refresh is needed because each new bitmap also moves the trailing spacer's
        // position.
        notifyDataSetChanged();
    }

    public void setVideoDuration(long videoDurationMs) {
        this.videoDurationMs = videoDurationMs;
    }

    public int getSingleThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setSingleThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder)holder;
        super.onViewRecycled(thumbnailViewHolder);
        ImageView view = thumbnailViewHolder.thumbnailView;
        // Spacer holders have no image view; image holders drop their bitmap when recycled.
        if (view != null) {
            view.setImageBitmap(null);
        }
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;

        public ThumbnailViewHolder(View itemv) {
            super(itemv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ThumbnailViewHolder holder = null;
        // Types 1 and 2 are the leading and trailing spacers, each 25dp wide and matching the
        // parent's height; type 3 inflates a thumbnail item.
        if (type == 1 || type == 2) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dpToPx(25), -1));
            view.setBackgroundColor(Color.TRANSPARENT);
            holder = new ThumbnailViewHolder(view);
        } else if (type == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.britenor_clipping_video_item_view, null);
            holder = new ThumbnailViewHolder(view);
            holder.thumbnailView = (ImageView) view.findViewById(ViewIds.iv_video_progress_thumbnail);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // 最前端多出的部分，无需显示
        } else if (position == thumbnailCount + 1) {
            // 最后面多出的部分，无需显示
        } else {
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder)holder;
            Bitmap bitmap = thumbnails.get(position - 1);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)thumbnailViewHolder.thumbnailView.getLayoutParams();
            // A slot that runs past the video's end is narrowed in proportion; for example, a
            // 20000 ms video at position 4 covers 18000 to 24000, so percent is 2000 / 6000 and a
            // 93 px thumbnail becomes 31 px.
            if (videoDurationMs < 6 * position * 1000) {
                float percent = ((videoDurationMs  - ((position - 1) * 6 * 1000)) * 1f / (6 * 1000));
                lp.width = (int) (percent * thumbnailWidth);
            } else {
                lp.width = thumbnailWidth;
            }
            String text = lp.width + "    " + position;
            thumbnailViewHolder.thumbnailView.setLayoutParams(lp);
            thumbnailViewHolder.thumbnailView.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the spacers; otherwise the count is the bitmaps
        // plus two spacers.
        return thumbnailCount == 0? 0 : thumbnailCount + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 and the position after the last thumbnail are the spacers, and all positions
        // in between are thumbnails.
        if (position == 0) {
            return  1;
        } else if (position == thumbnailCount + 1) {
            return 2;
        }
        return 3;
    }
}
