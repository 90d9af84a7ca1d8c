/*
 * Holds the current topic tag as LiveData. setTopic posts the value, so any thread may call it,
 * and observers receive only the latest value posted before delivery.
 */
package com.kuaishou.android.topic.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.live.model.TopicTag;

public class TopicHomeViewModel extends ViewModel {
  public final MutableLiveData<TopicTag> topic = new MutableLiveData<>();

  public void setTopic(TopicTag topic) {
    this.topic.postValue(topic);
  }

  public LiveData<TopicTag> getTopic() {
    return topic;
  }
}
