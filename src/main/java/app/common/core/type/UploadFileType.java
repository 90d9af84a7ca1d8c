package app.common.core.type;

/**
 * Kind of file whose upload token expired.
 */
public enum UploadFileType {
    VIDEO
}
