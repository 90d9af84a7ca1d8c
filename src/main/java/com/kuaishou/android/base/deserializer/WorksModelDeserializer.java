package com.kuaishou.android.base.deserializer;

import app.image.ExtraValues;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.live.model.VideoFeed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class WorksModelDeserializer implements JsonDeserializer {
  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return parseWorksModel(json, context);
  }

  /**
   * Picks the model by the numeric "type" field: 1 gives PhotoFeed, 2 gives VideoFeed, anything
   * else gives TopicTag. A missing field is read as 0, so it also gives TopicTag.
   */
  public FeedItem parseWorksModel(JsonElement json, JsonDeserializationContext context) {
    // The cast requires a JSON object; any other element throws ClassCastException.
    int type = ExtraValues.getNumberOr((JsonObject) json, "type", 0);
    if (type != 1) {
      if(type != 2){
        return context.deserialize(json, TopicTag.class);
      }
      return context.deserialize(json, VideoFeed.class);

    }
    return context.deserialize(json, PhotoFeed.class);
  }
}
