package a.b.i.a;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.toast.CustomToast;
import app.ui.dialog.ButtonDialog;

import java.io.File;

import java.lang.ref.WeakReference;

/**
 * The app's own static helpers that the code calls under this name: the current activity and
 * context, the process name, and the small helpers below. MainApplication sets application.
 */
public final class d0 {
    public static Application application;
    public static WeakReference<Activity> o;

    /** The current activity, else the application. */
    public static Context c() {
        Activity activity = d();
        return activity != null ? activity : application;
    }

    /** The current activity, or null. */
    public static Activity d() {
        return o != null ? o.get() : null;
    }

    /** The name of this process. */
    public static String e() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return application.getPackageName();
    }

    /** A count as shown on screen: up to 9999 as is, then in ten-thousands with one decimal ("1.2w"). */
    public static String b(long count) {
        return count < 10000 ? String.valueOf(count) : String.format(java.util.Locale.US, "%.1fw", count / 10000f);
    }

    /** True for a null or empty collection. */
    public static boolean b(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The tag under which a view pager's fragment adapter adds the page with this id. */
    public static String a(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /** The fragment added under this tag, searched through the activity's and all child fragment managers. */
    public static app.live.BaseFragment a(app.live.BaseActivity host, String tag) {
        return (app.live.BaseFragment) findFragment(host.getSupportFragmentManager(), tag);
    }

    private static android.support.v4.app.Fragment findFragment(android.support.v4.app.FragmentManager manager, String tag) {
        android.support.v4.app.Fragment found = manager.findFragmentByTag(tag);
        if (found != null) {
            return found;
        }
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                found = findFragment(fragment.getChildFragmentManager(), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /* The popups' default animators (app.ui.PopupAnimator): a/c show and hide a toast, b/d a dialog, e hides the input panel. */
    public static void a(android.view.View view, android.animation.Animator.AnimatorListener listener) {
        play(android.animation.ObjectAnimator.ofFloat(view, android.view.View.ALPHA, 0f, 1f), listener);
    }

    public static void b(android.view.View view, android.animation.Animator.AnimatorListener listener) {
        play(android.animation.ObjectAnimator.ofFloat(view, android.view.View.ALPHA, 0f, 1f), listener);
    }

    public static void c(android.view.View view, android.animation.Animator.AnimatorListener listener) {
        play(android.animation.ObjectAnimator.ofFloat(view, android.view.View.ALPHA, 1f, 0f), listener);
    }

    public static void d(android.view.View view, android.animation.Animator.AnimatorListener listener) {
        play(android.animation.ObjectAnimator.ofFloat(view, android.view.View.ALPHA, 1f, 0f), listener);
    }

    public static void e(android.view.View view, android.animation.Animator.AnimatorListener listener) {
        play(android.animation.ObjectAnimator.ofFloat(view, android.view.View.TRANSLATION_Y, view.getTranslationY(), view.getHeight()), listener);
    }

    private static void play(android.animation.ObjectAnimator animator, android.animation.Animator.AnimatorListener listener) {
        animator.setDuration(200);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** The app's preferences (the default shared preferences of the application). */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /** The stored string for key, or def. */
    public static String a(String key, String def) {
        return prefs().getString(key, def);
    }

    /** Stores value under key (null removes it). */
    public static void b(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Shows text as a toast in the current activity. */
    public static CustomToast a(CharSequence text) {
        return a(text, (Drawable) null);
    }

    /** Shows text with an icon as a toast in the current activity. */
    public static CustomToast a(CharSequence text, Drawable icon) {
        CustomToast.Config config = CustomToast.defaultConfig != null ? CustomToast.defaultConfig.clone() : new CustomToast.Config();
        config.text = text;
        config.icon = icon;
        return CustomToast.showWithInterceptors(config);
    }

    /** Shows a string resource as a toast. */
    public static CustomToast c(int resId) {
        return a(c().getText(resId));
    }

    /** Builds the dialog and shows it. */
    public static ButtonDialog a(ButtonDialog.Builder builder) {
        ButtonDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /** The active network, or null when there is none. */
    public static NetworkInfo a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /** Whether the permission is granted to this app. */
    public static boolean a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** A content: Uri for the file, served by the app's FileProvider, that other apps may write. */
    public static Uri a(Context context, File file) {
        return android.support.v4.content.FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
    }

    /** Throws IllegalArgumentException with message unless the condition holds. */
    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** True for null or empty text. */
    public static boolean e(String text) {
        return TextUtils.isEmpty(text);
    }

    // ---- VOD OpenAPI calls of the upload-auth tasks (app/video/upload/task) ----

    private static final String SIGN_SECRET = "AccessKeySecret";
    private static final okhttp3.OkHttpClient OPEN_API_CLIENT = new okhttp3.OkHttpClient();

    /** The common parameters of a call signed with an STS token; the secret rides along for signing. */
    public static java.util.Map<String, String> a(String accessKeyId, String accessKeySecret, String securityToken) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("Format", "JSON");
        params.put("Version", "2017-03-21");
        params.put("AccessKeyId", accessKeyId);
        params.put("SecurityToken", securityToken);
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        params.put("SignatureNonce", java.util.UUID.randomUUID().toString());
        params.put("Timestamp", format.format(new java.util.Date()));
        params.put(SIGN_SECRET, accessKeySecret);
        return params;
    }

    /** A GET to endpoint with both parameter sets, signed with HMAC-SHA1 over the sorted, encoded query. */
    public static okhttp3.Call a(String endpoint, java.util.Map<String, String> signParams, java.util.Map<String, String> params, String regionId) {
        java.util.TreeMap<String, String> all = new java.util.TreeMap<>(signParams);
        all.putAll(params);
        String secret = all.remove(SIGN_SECRET);
        if (!TextUtils.isEmpty(regionId)) all.put("RegionId", regionId);
        StringBuilder query = new StringBuilder();
        for (java.util.Map.Entry<String, String> entry : all.entrySet()) {
            if (entry.getValue() == null) continue;
            if (query.length() > 0) query.append('&');
            query.append(percentEncode(entry.getKey())).append('=').append(percentEncode(entry.getValue()));
        }
        String stringToSign = "GET&" + percentEncode("/") + "&" + percentEncode(query.toString());
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec((secret + "&").getBytes("UTF-8"), "HmacSHA1"));
            String signature = android.util.Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), android.util.Base64.NO_WRAP);
            String url = endpoint + "/?" + query + "&Signature=" + percentEncode(signature);
            return OPEN_API_CLIENT.newCall(new okhttp3.Request.Builder().url(url).build());
        } catch (java.security.GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the call; onResponse gets every reply, onSuccess a 2xx one, onFailure (type 1003) a call with no reply. */
    public static void a(okhttp3.Call call, final app.common.net.callback.RequestCallback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                callback.onFailure(1003, e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                String body = response.body() != null ? response.body().string() : null;
                callback.onResponse(response, body, response.headers());
                if (response.isSuccessful()) callback.onSuccess(response.headers(), body);
            }
        });
    }

    /** The items joined with commas, or null for no list. */
    public static String a(java.util.List<String> items) {
        return items == null ? null : TextUtils.join(",", items);
    }

    private static String percentEncode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
