// Stand-in for the image-preview library (not served): one preview page, its picture loaded by ZoomMediaLoader's loader.
package com.previewlibrary.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {
    private static final String KEY_INFO = "key_item";

    public IThumbViewInfo beanViewInfo;
    public ImageView imageView;
    public View loading;
    public View btnVideo;

    public static Fragment newInstance(Class<?> fragmentClass, IThumbViewInfo info) {
        BasePhotoFragment fragment;
        try {
            fragment = (BasePhotoFragment) fragmentClass.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shown once the loader has put the picture in: the spinner goes, the play button fades in for a video. */
    public final MySimpleTarget target = new MySimpleTarget() {
        @Override
        public void onResourceReady() {
            loading.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(beanViewInfo.getVideoUrl())) {
                btnVideo.setVisibility(View.VISIBLE);
                btnVideo.setAlpha(0f);
                btnVideo.animate().alpha(1f).setDuration(1000L).start();
            } else {
                btnVideo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            loading.setVisibility(View.GONE);
            btnVideo.setVisibility(View.GONE);
            if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A plain ImageView scaled to fit stands in for the library's zoomable photo view, so
        // pinch and double-tap zoom do nothing here.
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loading = new ProgressBar(inflater.getContext());
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView play = new ImageView(inflater.getContext());
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setVisibility(View.GONE);
        btnVideo = play;
        root.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beanViewInfo = getArguments().getParcelable(KEY_INFO);
        imageView.setOnClickListener(v -> {
            if (getActivity() instanceof GPreviewActivity) {
                ((GPreviewActivity) getActivity()).transformOut();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        });
        btnVideo.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(beanViewInfo.getVideoUrl()), "video/*")));
        String url = beanViewInfo.getUrl();
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
