/*
 * Gson wrapper that reads the JSON "photo" array into a list of PhotoItem.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoList {
    @SerializedName("photo")
    public List<PhotoItem> photos;

}
