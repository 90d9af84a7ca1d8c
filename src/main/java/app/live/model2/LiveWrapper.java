/*
 * Unwraps a response whose payload sits under the "live" key into a VideoFeed.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import app.live.model.VideoFeed;

public class LiveWrapper {
    @SerializedName("live")
    public VideoFeed live;
}
