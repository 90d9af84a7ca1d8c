/*
 * Gson model pairing a live stream id with the id of its live notice.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class LiveNoticeInfo {

    @SerializedName("liveStreamId")
    public String liveStreamId;

    @SerializedName("liveNoticeId")
    public String liveNoticeId;
}
