package app.common.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a VOD OpenAPI call.
 */
public class ErrorResponse {
    @SerializedName("Code")
    public String code;
    @SerializedName("Message")
    public String message;
}
