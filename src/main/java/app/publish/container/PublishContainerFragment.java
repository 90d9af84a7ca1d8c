/*
 * Hosts the camera preview, tab bar and pager for the publish flow. On view creation, a user of
 * type 1 is first checked against audit info and sent to the identify screen unless the status is
 * 2; otherwise, or for any other user, bindViews hands the views to the shared RecordManager and
 * starts the preview. notifyDestroyView then asks for live auth status and builds either one page
 * or three. The fragment finishes the activity on request errors or after a pause longer than two
 * minutes, and onDestroy shuts the recorder down.
 */
package app.publish.container;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.kuaishou.android.liteav.KSVideoView;
import com.britenor.video.publish.identify.activity.BritenorPublishIdentifyActivity;
import com.britenor.video.publish.record.view.BritenorCoverViewPager;
import com.britenor.video.publish.record.view.BritenorTabLayout;

import app.common.ApiCall;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.publish.LayoutRes;
import app.publish.PublishApi;
import app.publish.RecordManager;
import app.publish.StringIds;
import app.publish.ViewIds;
import app.live.push2.LiveCoverFragment;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class PublishContainerFragment extends BaseFragment {

    public KSVideoView cameraView;
    public BritenorTabLayout tabLayout;
    public BritenorCoverViewPager viewPager;

    /**
     * The same singleton instance the child pages read; this fragment configures it and releases
     * it in onDestroy.
     */
    public RecordManager recorder;
    /**
     * Written by the pager adapter's setPrimaryItem each time a page becomes current.
     */
    public BaseFragment currentFragment;

    public long resumeTime;
    public long pauseTime;

    /**
     * Read live by the pager adapter; notifyDestroyView clears and refills it before the adapter
     * is attached.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_publish_container_layout;
    }

    /**
     * Maps the current page to the upload type code the pages themselves send: "2" for the people
     * page, "1" for the record page, and "" for any other page or when no page is current yet.
     */
    public String notifyDestroy() {
        if (currentFragment instanceof PeopleCoverFragment) {
            return "2";
        } else if (currentFragment instanceof RecordCoverFragment) {
            return "1";
        }

        return "";
    }

    /**
     * All three pages are offered only when authStatus is 1 and the user type is 2. A missing user
     * counts as type 0, so it gets the single people page, as does any other combination.
     */
    public final void notifyDestroyView() {
        ApiCall.request(PublishApi.service.getLiveAuthStatus())
            .subscribe(it -> {
                final int type = UserManager.instance.currentUser != null ? UserManager.instance.currentUser.userType : 0;
                fragments.clear();

                if (1 == it.authStatus && type == 2) {
                    fragments.add(new PeopleCoverFragment());
                    fragments.add(new RecordCoverFragment());
                    fragments.add(new LiveCoverFragment());

                    tabLayout.addTab(getResources().getString(StringIds.universal_people_politics));
                    tabLayout.addTab(getResources().getString(StringIds.live_publish_container_tab_item_2));
                    tabLayout.addTab(getResources().getString(StringIds.live_publish_container_tab_item_3));
                } else {
                    fragments.add(new PeopleCoverFragment());
                    tabLayout.addTab(getResources().getString(StringIds.universal_people_politics));
                }

                tabLayout.addOnTabSelectedListener(new ContainerTabListener(this));
                tabLayout.setupWithViewPager(viewPager);

                // A limit of 2 keeps up to two pages on each side of the current one alive, so
                // with three pages none are destroyed while swiping.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(new ContainerPagerAdapter(this, getChildFragmentManager()));
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
                tabLayout.setupWithViewPager(viewPager);

                // Unless "is_political" is true, the page at index min(size - 1, 1) is selected:
                // the record page at index 1 when there are three pages, index 0 when there is
                // one. The arguments bundle is assumed present.
                if (!getArguments().getBoolean("is_political")) {
                    viewPager.setCurrentItem(Math.min(fragments.size() - 1, 1));
                } else {
                    viewPager.setCurrentItem(0);
                }
            }, e -> {
                getActivity().finish();
            });
    }

    /**
     * The torch is turned off before recording stops, then the camera preview is stopped and the
     * recorder released, in that order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            if (recorder.isTorchOn) {
                recorder.toggleTorch();
            }
            recorder.stopRecording();
            recorder.recorder.ugcRecord.stopCameraPreview();
            recorder.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    /**
     * Finishes the activity when more than 120000 ms passed since the last pause. For example, a
     * pause at 1000 and a resume at 122001 gives 121001, which finishes. pauseTime stays 0 until
     * the first pause, so the first resume is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (pauseTime > 0 && resumeTime - pauseTime > 120000) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final UserProfile user = UserManager.instance.currentUser;
        // Only users of type 1 go through the audit check; every other user, including a missing
        // one, binds views at once.
        if (user != null && user.userType == 1) {
            ApiCall.request(PublishApi.service.getAuditInfo())
                .subscribe(it -> {
                    // Any audit status other than 2 opens the identify screen instead
                    if (2 != it.audit.status) {
                        BritenorPublishIdentifyActivity.start(getActivity(), it.audit.status, it.audit.phone);
                        getActivity().finish();
                    } else {
                        bindViews(view);
                        notifyDestroyView();
                    }
                }, e -> {
                    getActivity().finish();
                });
        } else {
            bindViews(view);
            notifyDestroyView();
        }
    }

    /**
     * Hands the views and the "TAG_ID" argument to the shared recorder and clears its isReleased
     * flag. The camera preview starts only when both the video view and the recorder's engine
     * object exist.
     */
    public final void bindViews(View view) {
        cameraView = view.findViewById(ViewIds.publish_container_camera_view);
        tabLayout = view.findViewById(ViewIds.britenor_publish_tab_layout);
        viewPager = view.findViewById(ViewIds.britenor_publish_container_view);

        recorder = RecordManager.RecordHolder.instance;
        recorder.filePath = getArguments().getString("TAG_ID");
        recorder.videoView = cameraView;
        recorder.tabLayout = tabLayout;
        recorder.coverPager = viewPager;
        recorder.isReleased = false;

        if (recorder.videoView != null && recorder.recorder != null) {
            recorder.recorder.ugcRecord.startCameraSimplePreview(recorder.recorder.config, recorder.videoView);
        }
    }
}
