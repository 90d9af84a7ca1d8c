package com.kuaishou.android.topic.home;

import a.a.b.o;
import a.a.b.u;

import android.arch.lifecycle.LiveData;

import app.live.model.TopicTag;

/**
 * The topic is written through setTopic and read only as LiveData through getTopic.
 */
public class TopicHomeViewModel extends u {
  public final o<TopicTag> topic = new o<>();

  public void setTopic(TopicTag topic) {
    this.topic.a(topic);
  }

  public LiveData<TopicTag> getTopic() {
    return topic;
  }
}
