/*
 * API reply envelope holding a status code, a message and a typed payload, parsed by the
 * deserializer named in @JsonAdapter; ResultValidator treats code 1 as success.
 */
package net.ellazo.wrap;

import com.google.gson.annotations.JsonAdapter;
import com.kuaishou.android.network.WrapResponseDeserializer;

@JsonAdapter(WrapResponseDeserializer.class)
public class ApiResponse<T> {
  public int code;
  public String message;
  public T data;
  public ApiResponse(int code, String message, T data) {
    this.code = code;
    this.message = message;
    this.data = data;
  }
}
