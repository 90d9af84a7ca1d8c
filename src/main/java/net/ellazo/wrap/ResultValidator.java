/*
 * Throws an ApiException for any ApiResponse whose code is not 1, turning it into onError: code 0
 * throws, code 1 passes, and other values pass unchecked.
 */
package net.ellazo.wrap;

import io.reactivex.functions.Consumer;

public class ResultValidator implements Consumer<Object> {
  @Override
  public void accept(Object response) throws ApiException {
    if (!(response instanceof ApiResponse)) return;

    ApiResponse apiResponse = (ApiResponse) response;

    if (apiResponse.code != 1) {
      throw new ApiException(apiResponse);
    }
  }
}
