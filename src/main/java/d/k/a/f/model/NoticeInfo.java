/*
 * Gson wrapper whose only field is the LiveNotice under the "notice" key.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

import app.live.model.LiveNotice;

public class NoticeInfo {

    @SerializedName("notice")
    public LiveNotice notice;
}
