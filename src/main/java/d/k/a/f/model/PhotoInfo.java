/*
 * Gson model holding a single photoId string from a response.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo {

    @SerializedName("photoId")
    public String photoId;
}
