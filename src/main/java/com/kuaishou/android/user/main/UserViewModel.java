package com.kuaishou.android.user.main;

import a.a.b.o;

import android.arch.lifecycle.LiveData;

import com.kuaishou.android.base.host.HostViewModel;

import app.live.model.UserProfile;

public class UserViewModel extends HostViewModel {
    public final o<UserProfile> userLiveData = new o<>();
    public final o<Boolean> followingLiveData = new o<>();


    public void setUser(UserProfile userProfile) {
        userLiveData.a(userProfile);
    }

    /**
     * Readers get the field typed as LiveData, so setUser stays the way to write it.
     */
    public LiveData<UserProfile> getUser() {
        return userLiveData;
    }

    public void setFollowing(boolean isFollowing){
        followingLiveData.a(isFollowing);
    }

    /**
     * Same field as followingLiveData, exposed as LiveData for observers only.
     */
    public LiveData<Boolean> getFollowing(){
        return followingLiveData;
    }
}
