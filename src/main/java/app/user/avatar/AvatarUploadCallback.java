/*
 * Receives the result of the avatar upload started in AvatarFragment. On success it records the
 * uploaded object key as the new avatar through modifyProfile. It then stores the returned user
 * and broadcasts it on the InfoHolder channel so open screens refresh. Finally it closes the
 * activity.
 */
package app.user.avatar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.oss.upload.UploadCallback;
import app.ui.res.UserApi;

import io.reactivex.internal.functions.Functions;

public class AvatarUploadCallback implements UploadCallback {

    public final AvatarFragment fragment;

    public AvatarUploadCallback(final AvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {
        // The key goes in modifyProfile's third argument, the slot UserIntroFragment leaves null.
        // compose ties the request to the fragment's lifecycle, and request errors are swallowed.
        app.common.ApiCall.a(UserApi.api.modifyProfile(null, null, request.getObjectKey()).compose(this.fragment.lifecycle())).subscribe(response -> {
            UserManager.instance.setCurrentUser(response.user);
            EventChannel channel = LiveEventBus.INSTANCE.getChannel(InfoHolder.class);
            InfoHolder info = new InfoHolder(response.user);
            ((LiveEvent) channel).postValue(info);
            this.fragment.finishActivity();
        }, Functions.emptyConsumer());
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }
}
