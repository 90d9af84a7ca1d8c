/*
 * Hook that receives a chain and returns the config the toast is built from.
 */
package app.toast;

public interface Interceptor {
    CustomToast.Config intercept(Chain chain);

    public interface Chain {
    }
}
