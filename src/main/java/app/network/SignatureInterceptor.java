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

import f.a0;
import f.b0;
import f.c0;
import f.g0;
import f.h0;
import f.i0;
import f.n0.h.f_2;
import f.w;
import f.y;
import f.z;

import g.i_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adds common query parameters to every request and signs them together with the request's own
 * parameters.
 */
public class SignatureInterceptor implements a0 {

    /**
     * Each pair becomes key=value, with a null value written as empty. Whole strings are sorted,
     * joined with no separator, the key is appended and the MD5 is taken. Example: {b=2, a=1}
     * gives "a=1b=2" plus the key. Because whole strings are sorted, "a=1" comes before "ab=1",
     * since '=' sorts before letters.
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
    public i0 intercept(a0.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        g0 request = realChain.e;
        z.a_2 urlBuilder = request.a.f();

        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("kpf", "ANDROID_PHONE");
        commonParams.put("user_id", UserManager.instance.getUserId());
        commonParams.put("did", Settings.Secure.getString(AppLifecycle.instance.application.getContentResolver(), Settings.Secure.ANDROID_ID));
        commonParams.put("appver", AppLifecycle.instance.versionName);
        commonParams.put("ver", AppLifecycle.instance.baseVersion);
        commonParams.put("lat", LocationHelper.instance.latitude);
        commonParams.put("lon", LocationHelper.instance.longitude);
        commonParams.put("mod", Build.MANUFACTURER + "(" + Build.MODEL + ")");

        // Stays "unknown" with no active network, or one that is neither mobile nor Wi-Fi. Mobile
        // prefers the subtype name and falls back to the type name when the subtype is empty.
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

        // Holds everything that enters the signature. Later puts override earlier ones, so common
        // and token values win over request parameters of the same name.
        Map<String, String> verifyMap = new HashMap<>();

        z url = request.a;
        Set<String> queryParameterNames;
        if (url.g == null) {
            queryParameterNames = Collections.emptySet();
        } else {
            // query names and values alternate in the list
            Set<String> names = new LinkedHashSet<>();
            // Steps by 2 to read only names. A name repeated in the query appears once in the set.
            for (int i = 0, size = url.g.size(); i < size; i += 2) {
                names.add((String) url.g.get(i));
            }
            queryParameterNames = Collections.unmodifiableSet(names);
        }

        if (request.b.equalsIgnoreCase("GET")) {
            if (!queryParameterNames.isEmpty()) {
                for (String p : queryParameterNames) {
                    String value = url.b(p);
                    verifyMap.put(p, value);
                }
            }
        } else {
            h0 body = request.d_4;
            if (body != null) {
                if (body instanceof w) {
                    w formBody = (w) body;
                    for (int i = 0, size = formBody.a.size(); i < size; i++) {
                        verifyMap.put(z.a(formBody.a.get(i), true),
                                z.a(formBody.b.get(i), true));
                    }
                } else if (body instanceof c0) {
                    c0 multipartBody = (c0) body;
                    for (int i = 0, size = multipartBody.d.size(); i < size; i++) {
                        c0.b_2 part = multipartBody.d.get(i);
                        if (part.a != null) {
                            y headers = part.a;

                            String disposition = headers.a(headers.a(0));
                            // The name is the text after name=" with its last character dropped,
                            // so form-data; name="title" gives title. For form-data; name="f";
                            // filename="a.jpg" the remainder contains filename=, so file parts are
                            // left out of the signature.
                            String name = disposition.substring(disposition.indexOf("name=\"") + 6);
                            name = name.substring(0, name.length() - 1);

                            if (name.contains("filename=")) {
                                continue;
                            }

                            try {
                                g.f_2 buffer = new g.f_2();
                                // The array is sized from the part's content length. Any failure
                                // here is only logged, and the part is not signed.
                                byte[] value = new byte[(int) part.b.contentLength()];
                                part.b.writeTo(buffer);
                                buffer.a(value);
                                verifyMap.put(name, new String(value, StandardCharsets.UTF_8));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Query parameters are added after body fields, so a name present in both is signed
            // with its query value.
            if (!queryParameterNames.isEmpty()) {
                for (String p : queryParameterNames) {
                    String value = url.b(p);
                    verifyMap.put(p, value);
                }
            }
        }

        verifyMap.putAll(commonParams);
        verifyMap.putAll(tokenParams);

        // For multipart, the MD5 of the whole serialized body is signed as bodyMd5 but not sent.
        // The result goes out as sig2 in the query; other requests send sig alongside the token.
        if (request.d_4 instanceof c0) {
            g.f_2 buffer = new g.f_2();
            request.d_4.writeTo(buffer);
            verifyMap.put("bodyMd5", DigestUtils.md5(buffer.e()));

            String sig = buildSignature(verifyMap);
            verifyMap.remove("bodyMd5");
            commonParams.put("sig2", sig);
        } else {
            String sig = buildSignature(verifyMap);
            tokenParams.put("sig", sig);
        }

        // For GET and multipart, token and sig travel in the query; for other methods they are put
        // into a form body below.
        boolean isGET = request.b.equalsIgnoreCase("GET");
        if (isGET || request.d_4 instanceof c0) {
            commonParams.putAll(tokenParams);
        }

        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            urlBuilder.b(entry.getKey(), entry.getValue());
        }

        g0.a_2 requestBuilder = new g0.a_2(request);
        requestBuilder.a(urlBuilder.a());

        if (!isGET) {
            h0 body = request.d_4;
            if (body instanceof c0) {
                c0 multipartBody = (c0) body;
                // The multipart body is rebuilt with the same boundary, type and parts. A null
                // part or an empty part list throws.
                String boundaryString = multipartBody.a.h();
                b0 multipartType = c0.f_3;
                List<c0.b_2> newParts = new ArrayList<>();
                i_2 boundary = i_2.c(boundaryString);
                b0 type = multipartBody.b;
                if (type == null) {
                    throw new NullPointerException("type == null");
                }
                if (!type.b.equals("multipart")) {
                    throw new IllegalArgumentException("multipart != " + type);
                }
                for (c0.b_2 part : multipartBody.d) {
                    if (part == null) {
                        throw new NullPointerException("part == null");
                    }
                    newParts.add(part);
                }
                String method = request.b;
                if (newParts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                requestBuilder.a(method, new c0(boundary, type, newParts));
            } else if (body instanceof w || body == null || body.contentLength() == 0) {
                w.a_2 formBuilder = new w.a_2();
                if (request.d_4 instanceof w) {
                    w formBody = (w) request.d_4;
                    for (int i = 0; i < formBody.a.size(); i++) {
                        formBuilder.a(z.a(formBody.a.get(i), true),
                                z.a(formBody.b.get(i), true));
                    }
                }
                for (Map.Entry<String, String> entry : tokenParams.entrySet()) {
                    formBuilder.a(entry.getKey(), entry.getValue());
                }
                requestBuilder.a(request.b, formBuilder.a());
            }
        }

        g0 newRequest = requestBuilder.a();
        return realChain.a(newRequest, realChain.b, realChain.c);
    }
}
