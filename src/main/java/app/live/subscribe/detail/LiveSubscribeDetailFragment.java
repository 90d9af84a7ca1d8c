/*
 * Shows one live notice's cover, title and description and lets the user subscribe to it or
 * unsubscribe from it. The views are first filled from the fragment arguments, then the
 * fetchLiveNoticeDetail response overwrites them with server values. The subscribed field is
 * shared by the arguments, the detail response and the subscribe and unsubscribe callbacks.
 * notifyDestroyView returns its latest value to the caller whenever the screen closes by the back
 * view or the back key.
 */
package app.live.subscribe.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.live.service.LiveApi;
import app.live.model2.FeedsPage;
import app.live.model2.NoticeWrapper;
import app.live.res.LayoutRes;
import app.live.res.StringIds;
import app.live.res.ViewIds;
import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

public class LiveSubscribeDetailFragment extends BaseFragment {

    public BaseImageView backButton;
    public SimpleDraweeView coverView;
    public BaseTextView titleView;
    public BaseTextView descView;
    public BaseTextView subscribeButton;
    /**
     * Current subscription state; the button's text and selected flag follow it, and
     * notifyDestroyView hands it back to the caller.
     */
    public boolean subscribed;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_subscribe_detail_layout;
    }

    /**
     * Puts subscribed into the launching intent under "DETAIL_RESULT" with result code 99, then
     * finishes; the list fragment reads that extra in onActivityResult.
     */
    public void notifyDestroyView() {
        Intent intent = getActivity().getIntent();
        intent.putExtra("DETAIL_RESULT",subscribed);
        getActivity().setResult(99,intent);
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(ViewIds.live_subscribe_detail_back_view);
        coverView = view.findViewById(ViewIds.live_subscribe_detail_cover);
        titleView = view.findViewById(ViewIds.live_subscribe_detail_title);
        descView = view.findViewById(ViewIds.live_subscribe_detail_desc);
        subscribeButton = view.findViewById(ViewIds.live_subscribe_detail_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDestroyView();
            }
        });

        // Fills the views straight from the caller's arguments, so the screen has content before
        // the detail request completes.
        coverView.setImageURI(getArguments().getString("DETAIL_COVER"));
        titleView.setText(getArguments().getString("DETAIL_TITLE"));
        descView.setText(getArguments().getString("DETAIL_DESC"));
        subscribed = getArguments().getBoolean("DETAIL_IS_SUBSCRIBE");
        // Selected means subscribed: subscribe_button_text goes with selected true and
        // unsubscribe_button_text with false, the same pairing used at every place the button is
        // updated in these files.
        if (subscribed) {
            subscribeButton.setSelected(true);
            subscribeButton.setText(StringIds.subscribe_button_text);
        } else {
            subscribeButton.setSelected(false);
            subscribeButton.setText(getActivity().getResources().getString(StringIds.unsubscribe_button_text));
        }


        ((BaseActivity)getActivity())
                        .setBackPressHandler(new BaseActivity.BackPressHandler() {
                            // The back key also goes through notifyDestroyView, so the caller gets
                            // the result whether the user taps the back view or presses back.
                            @Override
                            public boolean onBackPress() {
                                notifyDestroyView();
                                return false;
                            }
                        });

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Chooses the call from the subscribed field, not from the button's state. The
                // field and the button change only when the call succeeds, so after a failed call
                // both keep their previous values.
                if (!subscribed) {
                    ApiCall.call(LiveApi.api.subscribeLiveNotice(getArguments().getString("DETAIL_NOTICE_ID")))
                            .subscribe(new Consumer<FeedsPage>() {
                                @Override
                                public void accept(FeedsPage result) throws Exception {
                                    subscribeButton.setText(StringIds.subscribe_button_text);
                                    subscribeButton.setSelected(true);
                                    subscribed = true;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) throws Exception {
                                    // The error consumer keeps RxJava from reporting the failure
                                    // as unhandled; the button and the field stay unchanged.
                                    throwable.getMessage();
                                }
                            });
                } else {
                    ApiCall.call(LiveApi.api.unsubscribeLiveNotice(getArguments().getString("DETAIL_NOTICE_ID")))
                            .subscribe(new Consumer<FeedsPage>() {
                                @Override
                                public void accept(FeedsPage result) throws Exception {
                                    subscribeButton.setText(getActivity().getResources().getString(StringIds.unsubscribe_button_text));
                                    subscribeButton.setSelected(false);
                                    subscribed = false;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) throws Exception {
                                    throwable.getMessage();
                                }
                            });
                }
            }
        });

        // Requests the notice's details with the same id as the arguments. Errors go to an empty
        // consumer, so after a failure the argument values stay on screen.
        ApiCall.call(LiveApi.api.fetchLiveNoticeDetail(getArguments().getString("DETAIL_NOTICE_ID")))
                .subscribe(new Consumer<NoticeWrapper>() {
                    @Override
                    public void accept(NoticeWrapper result) {
                        // The server's flag replaces the argument value, so a later tap on the
                        // button and the result sent back both use it.
                        subscribed = result.notice.subscribed;
                        // no subscribe button on the current user's own notice
                        UserProfile userProfile = result.notice.user;
                        // Hides the button only when the notice's user id and the current user are
                        // both known and the ids are equal; any null leaves the button visible.
                        if (userProfile != null && userProfile.userId != null && UserManager.instance.currentUser!= null&&
                                userProfile.userId.equals(UserManager.instance.currentUser.userId)) {
                            subscribeButton.setVisibility(View.GONE);
                        }

                        if (result.notice.subscribed) {
                            subscribeButton.setSelected(true);
                            subscribeButton.setText(StringIds.subscribe_button_text);
                        } else {
                            subscribeButton.setSelected(false);
                            subscribeButton.setText(getActivity().getResources().getString(StringIds.unsubscribe_button_text));
                        }


                        // The cover is replaced only when the response has at least one URL,
                        // otherwise the argument cover stays; title and description are replaced
                        // even when the new values are null.
                        if (result.notice.coverUrls != null && !result.notice.coverUrls.isEmpty()) {
                            coverView.setImageURI(result.notice.coverUrls.get(0));
                        }
                        titleView.setText(result.notice.caption);
                        descView.setText(result.notice.description);
                    }
                }, Functions.emptyConsumer());
    }
}
