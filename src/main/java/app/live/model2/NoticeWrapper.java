/*
 * Unwraps a response whose notice sits under "notice"; the detail fragment reads its subscribed
 * flag, user, covers and text.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import app.live.model.LiveNotice;

public class NoticeWrapper {
    @SerializedName("notice")
    public LiveNotice notice;
}
