/*
 * Gson maps a paged user response into main feeds, recommended accounts and two follow flags,
 * isFollowTag and isFollowWenzhengTag. getItems merges the two user lists into one page for the
 * list. A text item from IntervalModel separates them whenever recommends passes the d0.b check.
 */
package com.kuaishou.android.user.response;

import a.b.i.a.d0;

import com.google.gson.annotations.SerializedName;
import app.live.model.UserProfile;
import app.list.paging.PageResponse;
import app.ui.UiUtils;
import app.ui.res.StringIds;
import d.j.a.t.model.IntervalModel;

import java.util.ArrayList;
import java.util.List;

public class UserFeedResponse extends PageResponse<UserProfile> {

    /**
     * Accepts either "feeds" or "officials" from the server, so both response shapes fill the same
     * list.
     */
    @SerializedName(value = "feeds", alternate = "officials")
    public List<UserProfile> feeds;

    @SerializedName("recommends")
    public List<UserProfile> recommends;

    @SerializedName("isFollowTag")
    public boolean followTag;

    @SerializedName("isFollowWenzhengTag")
    public boolean followWenzhengTag;

    @Override
    public List<UserProfile> getItems() {
        if (!d0.b(recommends)) {
            // Recommended accounts follow the feeds, behind a separator item
            IntervalModel interval = new IntervalModel(
                    UiUtils.getStringFormatted(StringIds.topic_recommend_account, new Object[0]));
            // Copying feeds leaves the parsed field unchanged. The list is raw because it mixes an
            // IntervalModel into UserProfile items. Example: feeds [A, B] and recommends [C] give
            // [A, B, separator, C].
            List result = new ArrayList<>(feeds);
            result.add(interval);
            result.addAll(recommends);
            return result;
        } else {
            return feeds;
        }
    }

}
