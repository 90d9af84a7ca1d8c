package com.kuaishou.android.liveeventbus;

import android.arch.lifecycle.MutableLiveData;

/**
 * The LiveData behind each LiveEvent: version counts the values set, and is -1 before the first
 * one.
 */
public class LiveEventData<T> extends MutableLiveData<T> {
  public int version = -1;

  @Override
  public void setValue(T value) {
    version++;
    super.setValue(value);
  }
}
