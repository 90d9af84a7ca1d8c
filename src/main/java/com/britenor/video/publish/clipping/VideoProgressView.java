/*
 * Horizontal strip of video thumbnails. Construction inflates the layout and gives its
 * RecyclerView a horizontal layout manager. thumbnailAdapter stays null until initAdapter runs, so
 * initAdapter must be called before adding thumbnails, setting the duration or width, or counting.
 * After that, thumbnails, the video duration and the per-thumbnail width are all forwarded to the
 * ThumbnailAdapter.
 */
package com.britenor.video.publish.clipping;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.video.core.publish.LayoutRes;
import app.video.core.publish.ViewIds;
import d.k.a.f.clipping.ThumbnailAdapter;

public class VideoProgressView extends FrameLayout {
    public View rootView;
    public RecyclerView recyclerView;
    public ThumbnailAdapter thumbnailAdapter;

    public VideoProgressView(Context context) {
        super(context);
        initView(context);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this view as the parent attaches the layout and returns this FrameLayout,
        // so rootView is the view itself, which getParentView casts to ViewGroup.
        rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_video_progress, this);
        recyclerView = rootView.findViewById(ViewIds.rv_video_thumbnail);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Each call creates a new, empty adapter, which drops any thumbnails added before.
     */
    public void initAdapter() {
        thumbnailAdapter = new ThumbnailAdapter();
        recyclerView.setAdapter(thumbnailAdapter);
    }

    public void addThumbnail(Bitmap bitmap) {
        thumbnailAdapter.addThumbnail(bitmap);
    }

    public ViewGroup getParentView() {
        return (ViewGroup) rootView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getThumbnailCount() {
        // Two adapter items are not counted; for example, 12 items report 10 thumbnails.
        return thumbnailAdapter.getItemCount() - 2;
    }

    public void setVideoDuration(long videoDuration) {
        thumbnailAdapter.setVideoDuration(videoDuration);
    }


    public int getSingleThumbnailWidth() {
        return this.thumbnailAdapter.getSingleThumbnailWidth();
    }

    public void setSingleThumbnailWidth(int singleThumbnailWidth) {
        this.thumbnailAdapter.setSingleThumbnailWidth(singleThumbnailWidth);
    }
}
