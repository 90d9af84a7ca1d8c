// Stand-in for the VOD upload SDK's media description (a stand-in: the fields the app sets and reads back).
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {
    private String desc;
    private List<String> tags;
    private String userData;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
}
