package com.kuaishou.android.base.host;

import a.a.b.o;
import a.a.b.u;

import android.arch.lifecycle.LiveData;

import app.list.paging.IntValue;

/**
 * 宿主用来传递位置
 */
public class HostViewModel extends u {
    /**
     * Holds the latest position the host passes on; observers read it through getPosition.
     */
    public final o<IntValue> position = new o<>();

    public void setPosition(IntValue position)
    {
        this.position.a(position);
    }

    public LiveData<IntValue> getPosition()
    {
        return this.position;
    }
}
