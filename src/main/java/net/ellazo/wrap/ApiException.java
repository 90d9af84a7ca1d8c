/*
 * Carries a failed ApiResponse's code and message; getMessage returns that server message instead
 * of the exception's own.
 */
package net.ellazo.wrap;

public class ApiException extends Exception {
  public final String message;
  public final int code;

  public ApiException(ApiResponse<?> response) {
    this.message = response.message;
    this.code = response.code;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
