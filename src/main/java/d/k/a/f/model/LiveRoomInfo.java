/*
 * Gson model for a live room: share page path, push stream address, cover image URLs, stream id,
 * and whether a live room tab exists.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class LiveRoomInfo {


    /**
     * 页面路径
     */
    @SerializedName("shareUrl")
    public String shareUrl;

    /**
     * 推流地址
     */
    @SerializedName("pushRtmpUrl")
    public String pushRtmpUrl;

    /**
     * 图片封面
     */
    @SerializedName("coverUrls")
    public String[] coverUrls;

    /**
     * liveStreamId
     */
    @SerializedName("liveStreamId")
    public String liveStreamId;

    @SerializedName("hasLiveRoomTab")
    public boolean hasLiveRoomTab;

}
