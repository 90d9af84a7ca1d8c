/*
 * One page of live notices parsed by Gson, with the server's "pcursor" string kept as pageCursor.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import app.live.model.LiveNotice;

import java.util.List;

public class FeedsPage {
    @SerializedName("feeds")
    public List<LiveNotice> feeds;
    @SerializedName("pcursor")
    public String pageCursor;
}
