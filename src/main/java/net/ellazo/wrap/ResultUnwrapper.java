/*
 * RxJava mapper that returns an ApiResponse's data payload and drops its code and message.
 */
package net.ellazo.wrap;

import io.reactivex.functions.Function;

public class ResultUnwrapper<T> implements Function {
  @Override
  public Object apply(Object response) {
    return ((ApiResponse) response).data;
  }
}
