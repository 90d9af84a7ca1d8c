/*
 * Holds no state: the seven Observable aliases add nothing to a, so a change to how responses are
 * unwrapped belongs in a alone, and each string helper returns a value built from its arguments.
 */
package app.common;

import android.content.Intent;

import io.reactivex.Observable;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.ResultUnwrapper;

/**
 * The app's one call helper, used under many names: the Observable members unwrap each
 * ApiResponse to its data (scheduling, validation and error routing come from
 * ApiCallAdapterFactory); the rest build strings and intents.
 */
public final class ApiCall {
    /**
     * Private, so callers use only the static members.
     */
    private ApiCall() {
    }

    /**
     * The cast is unchecked: the map result is typed by ResultUnwrapper, and the cast assumes it
     * emits the T carried by each ApiResponse; an upstream error passes through map untouched.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> a(Observable<? extends ApiResponse<T>> response) {
        return (Observable<T>) response.map(new ResultUnwrapper());
    }

    public static <T> Observable<T> request(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> of(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> call(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> wrap(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> unwrap(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> fromCall(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    public static <T> Observable<T> execute(Observable<? extends ApiResponse<T>> response) {
        return a(response);
    }

    /**
     * Mutates the caller's builder and returns all of its text, not only the two appended parts;
     * e.g. a builder holding "a" with 1 and "b" gives "a1b".
     */
    public static String a(StringBuilder builder, Object first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * No parts gives an empty builder; a null part is appended as "null".
     */
    public static StringBuilder builder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder hashtag(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String text, Object value) {
        return new StringBuilder(text).append(value);
    }

    public static StringBuilder concat(String first, String second, String third) {
        return builder(first, second, third);
    }

    /**
     * Same text as concat(text, value).toString(); log("n=", null) gives "n=null".
     */
    public static String log(String text, Object value) {
        return text + value;
    }

    public static Intent createIntent(String action) {
        return new Intent(action);
    }
}
