/*
 * Gson fills tags from the "tags" field, and getItems returns that list unchanged as the page
 * items.
 */
package com.kuaishou.android.topic.response;

import com.google.gson.annotations.SerializedName;
import app.live.model.TopicTag;
import app.list.paging.PageResponse;

import java.util.List;

public class TopicListResponse extends PageResponse<TopicTag> {

    @SerializedName("tags")
    public List<TopicTag> tags;

    @Override
    public List<TopicTag> getItems() {
        return tags;
    }

}
