/*
 * Holds an IntValue position in LiveData so a host can share it with observers; setPosition posts
 * it, so it can be called from any thread.
 */
package com.kuaishou.android.base.host;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.list.paging.IntValue;

/**
 * 宿主用来传递位置
 */
public class HostViewModel extends ViewModel {
    public final MutableLiveData<IntValue> position = new MutableLiveData<>();

    public void setPosition(IntValue position)
    {
        this.position.postValue(position);
    }

    public LiveData<IntValue> getPosition()
    {
        return this.position;
    }
}
