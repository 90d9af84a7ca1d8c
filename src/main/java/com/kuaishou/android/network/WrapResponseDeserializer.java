/*
 * Turns a JSON response envelope into an ApiResponse holding a numeric result code, an optional
 * error message and a payload typed by the response's generic argument.
 */
package com.kuaishou.android.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.ellazo.wrap.ApiResponse;
import app.image.ExtraValues;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class WrapResponseDeserializer implements JsonDeserializer<ApiResponse> {

    @Override
    public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The cast assumes the response body is a JSON object.
        JsonObject jsonObject = (JsonObject) json;
        // The target type must be parameterized, so ApiResponse<Foo> yields Foo here and a raw
        // type fails the cast.
        Type dataType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];

        // A missing result field falls back to 0.
        int result = ExtraValues.getNumberOr(jsonObject, "result", 0);
        String errorMsg = null;
        JsonElement errorMsgElement = jsonObject.get("error_msg");
        // Only a primitive error_msg is read, so an object or array value leaves the message null.
        if (errorMsgElement != null && errorMsgElement instanceof JsonPrimitive) {
            errorMsg = errorMsgElement.getAsString();
        }
        Object data = null;
        if (dataType == String.class) {
            // String payloads receive the whole raw response
            data = json.toString();
        } else {
            // The payload is built from the whole envelope rather than from a nested field, so the
            // data type's fields are matched at the top level.
            data = context.deserialize(jsonObject, dataType);
        }

        return new ApiResponse<>(result, errorMsg, data);
    }
}
