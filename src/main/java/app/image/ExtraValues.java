package app.image;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ExtraValues {
    /**
     * Falls back to defaultValue when key has no node, the node is not a JsonPrimitive, or its value
     * is not a Number.
     */
    public static int getNumberOr(JsonObject o, String key, int defaultValue){
        JsonElement element = o.get(key);
        if (element == null || !(element instanceof JsonPrimitive)) return defaultValue;
        if (!((JsonPrimitive) element).isNumber()) return defaultValue;
        return element.getAsInt();
    }
}
