package com.kuaishou.android.liveeventbus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

/**
 * The LiveData behind each LiveEvent, with its version in view: c counts the values set, and is -1
 * before the first one.
 */
public class LiveEventData<T> extends MutableLiveData<T> {
  public int c = -1;

  @Override
  public void setValue(T value) {
    c++;
    super.setValue(value);
  }

  public void a(T value) {
    setValue(value);
  }

  public void a(LifecycleOwner owner, Observer<T> observer) {
    observe(owner, observer);
  }

  public void a(Observer<T> observer) {
    observeForever(observer);
  }
}
