/*
 * Holds the current user profile and their following state as LiveData that screens can share. The
 * setters use postValue, so they may be called from any thread, and observers get the value later
 * on the main thread. If several posts arrive before dispatch, only the last one is delivered.
 */
package com.kuaishou.android.user.main;

import android.arch.lifecycle.MutableLiveData;

import android.arch.lifecycle.LiveData;

import com.kuaishou.android.base.host.HostViewModel;

import app.live.model.UserProfile;

public class UserViewModel extends HostViewModel {
    public final MutableLiveData<UserProfile> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followingLiveData = new MutableLiveData<>();


    public void setUser(UserProfile userProfile) {
        // postValue does not update the value at once, so a getValue() right after this call may
        // still return the old profile.
        userLiveData.postValue(userProfile);
    }

    public LiveData<UserProfile> getUser() {
        return userLiveData;
    }

    public void setFollowing(boolean isFollowing){
        followingLiveData.postValue(isFollowing);
    }

    public LiveData<Boolean> getFollowing(){
        return followingLiveData;
    }
}
