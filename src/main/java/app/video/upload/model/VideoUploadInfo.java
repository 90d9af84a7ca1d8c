package app.video.upload.model;

import java.util.List;

/**
 * What CreateUploadVideo sends about a video.
 */
public class VideoUploadInfo {
    public String title;
    public String fileName;
    public String fileSize;
    public String description;
    public String coverUrl;
    public int cateId;
    public List<String> tags;
    public String userData;

    /** The user data handed back with the upload auth. */
    public String getExtraInfo() {
        return userData;
    }
}
