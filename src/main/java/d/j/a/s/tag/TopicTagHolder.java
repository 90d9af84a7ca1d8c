/*
 * Gson binds a JSON object's "tag" key to this TopicTag field, and a key that is absent leaves it
 * null.
 */
package d.j.a.s.tag;

import app.live.model.TopicTag;

import com.google.gson.annotations.SerializedName;

public class TopicTagHolder {

  @SerializedName("tag")
  public TopicTag topic;

}
