package d.j.a.s.tag;

import app.live.model.TopicTag;

import d.i.a.b0.c_2;

/**
 * Holds a single topic tag, read from the "tag" key named on the annotation.
 */
public class TopicTagHolder {

  @c_2("tag")
  public TopicTag topic;

}
