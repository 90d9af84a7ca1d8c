/*
 * Adds common device and user parameters, a token and an MD5 signature to every request before
 * passing it on. The signed values come from the request's own query, form fields or multipart
 * text parts, overlaid with the common and token values. buildSignature sorts and joins them and
 * adds a native key. Where the results go depends on the request. GET and multipart requests carry
 * everything in the query, and multipart ones are signed as sig2 over an extra body digest. Form
 * or empty-bodied requests get token and sig as form fields.
 */
package app.network;

import a.b.i.a.PermissionUtils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.image.DigestUtils;
import app.live.UserManager;
import app.location.LocationHelper;

import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.platform.jni.Signature;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignatureInterceptor implements Interceptor {

    /**
     * Turns each entry into key=value, with null as empty, then sorts the strings, joins them with
     * no separator, appends the key from Signature and returns the MD5. For example, {b=2, a=1}
     * hashes "a=1b=2" followed by the key. Sorting makes the result independent of map order.
     */
    public final String buildSignature(Map<String, String> params) {
        List<String> kvList = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            kvList.add(entry.getKey() + "=" + (entry.getValue() == null ? "" : entry.getValue()));
        }

        Collections.sort(kvList);

        String signContent = TextUtils.join("", kvList);

        signContent = signContent + Signature.getKey();

        return DigestUtils.md5(signContent.getBytes());
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();

        // Added to the query of every request and also included in the signature.
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("kpf", "ANDROID_PHONE");
        commonParams.put("user_id", UserManager.instance.getUserId());
        commonParams.put("did", Settings.Secure.getString(AppLifecycle.instance.application.getContentResolver(), Settings.Secure.ANDROID_ID));
        commonParams.put("appver", AppLifecycle.instance.versionName);
        commonParams.put("ver", AppLifecycle.instance.baseVersion);
        commonParams.put("lat", LocationHelper.instance.latitude);
        commonParams.put("lon", LocationHelper.instance.longitude);
        commonParams.put("mod", Build.MANUFACTURER + "(" + Build.MODEL + ")");

        // A mobile network reports its subtype name, or the type name when that is empty; Wi-Fi
        // reports its type name; any other type, or no active network, stays unknown.
        String networkType = "unknown";
        NetworkInfo networkInfo = PermissionUtils.getActiveNetworkInfo(AppLifecycle.instance.application);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                networkType = networkInfo.getSubtypeName();
                if (TextUtils.isEmpty(networkType)) {
                    networkType = networkInfo.getTypeName();
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                networkType = networkInfo.getTypeName();
            }
        }
        commonParams.put("net", networkType);
        commonParams.put("sys", "ANDROID_" + Build.VERSION.RELEASE);
        commonParams.put("c", AppLifecycle.instance.channel);

        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("token", UserManager.instance.getToken());

        // Collects every value that is signed; it only feeds buildSignature and is never sent
        // itself.
        Map<String, String> verifyMap = new HashMap<>();

        HttpUrl url = request.url();
        // A name repeated in the query appears once in the set.
        Set<String> queryParameterNames = url.queryParameterNames();

        // For GET only the query is signed; other methods sign body fields first and then the
        // query, so a query value replaces a body field of the same name.
        if (request.method().equalsIgnoreCase("GET")) {
            if (!queryParameterNames.isEmpty()) {
                for (String p : queryParameterNames) {
                    // Only the first value of a repeated name is signed.
                    String value = url.queryParameter(p);
                    verifyMap.put(p, value);
                }
            }
        } else {
            RequestBody body = request.body();
            if (body != null) {
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0, size = formBody.size(); i < size; i++) {
                        verifyMap.put(formBody.name(i), formBody.value(i));
                    }
                } else if (body instanceof MultipartBody) {
                    MultipartBody multipartBody = (MultipartBody) body;
                    for (int i = 0, size = multipartBody.size(); i < size; i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        if (part.headers() != null) {
                            Headers headers = part.headers();

                            // Takes the part's first header as its disposition: form-data;
                            // name="title" yields title, while name="f"; filename="a.jpg" leaves
                            // text containing filename=, and that file part is skipped.
                            String disposition = headers.get(headers.name(0));
                            String name = disposition.substring(disposition.indexOf("name=\"") + 6);
                            name = name.substring(0, name.length() - 1);

                            if (name.contains("filename=")) {
                                continue;
                            }

                            try {
                                Buffer buffer = new Buffer();
                                // Buffers the part body and reads it as UTF-8 text; if this fails,
                                // only this field is left out of the signature.
                                byte[] value = new byte[(int) part.body().contentLength()];
                                part.body().writeTo(buffer);
                                buffer.readFully(value);
                                verifyMap.put(name, new String(value, StandardCharsets.UTF_8));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (!queryParameterNames.isEmpty()) {
                for (String p : queryParameterNames) {
                    String value = url.queryParameter(p);
                    verifyMap.put(p, value);
                }
            }
        }

        // Common and token values are applied last, so they replace request fields that have the
        // same names.
        verifyMap.putAll(commonParams);
        verifyMap.putAll(tokenParams);

        // For multipart, the digest of the whole encoded body is signed as bodyMd5 and then
        // removed, and the signature travels as sig2 in the query instead of sig.
        if (request.body() instanceof MultipartBody) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            verifyMap.put("bodyMd5", DigestUtils.md5(buffer.readByteArray()));

            String sig = buildSignature(verifyMap);
            verifyMap.remove("bodyMd5");
            commonParams.put("sig2", sig);
        } else {
            String sig = buildSignature(verifyMap);
            tokenParams.put("sig", sig);
        }

        boolean isGET = request.method().equalsIgnoreCase("GET");
        // GET and multipart requests put the token, plus sig for GET, into the query together with
        // the common parameters.
        if (isGET || request.body() instanceof MultipartBody) {
            commonParams.putAll(tokenParams);
        }

        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(urlBuilder.build());

        if (!isGET) {
            RequestBody body = request.body();
            if (body instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) body;
                // Rebuilt with the same boundary, type and parts, so the body encodes to the bytes
                // that were digested.
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(multipartBody.boundary());
                multipartBuilder.setType(multipartBody.type());
                for (MultipartBody.Part part : multipartBody.parts()) {
                    multipartBuilder.addPart(part);
                }
                requestBuilder.method(request.method(), multipartBuilder.build());
            } else if (body instanceof FormBody || body == null || body.contentLength() == 0) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        formBuilder.add(formBody.name(i), formBody.value(i));
                    }
                }
                for (Map.Entry<String, String> entry : tokenParams.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                requestBuilder.method(request.method(), formBuilder.build());
            }
        }

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
