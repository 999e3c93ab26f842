/*
 * Stand-in for the face SDK's signed request helper (POP API of the verification server), which is
 * not served. It posts the request's parameters as a form to HOST + "/" + api and hands the body
 * back; the signing with appKey/appSecret is left out.
 */
package com.alipay.face.network;

import com.veldavan.face.network.model.NetworkEnv;
import facadeverify.RequestCallback;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PopNetHelper {
    public static String HOST;
    public static String appKey;
    public static String appSecret;

    /** Ids of the security flavour carry "sec"; the rest use the plain APIs. */
    public static boolean isNormalCertifyId(String certifyId) {
        return certifyId == null || !certifyId.startsWith("sec");
    }

    public static void sendAsynRequest(NetworkEnv env, String api, String version, Map<String, String> request, Object unused, RequestCallback callback) {
        String host = env != null && env.safHost != null ? env.safHost : HOST;
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder("Action=" + api + "&Version=" + version);
                for (Map.Entry<String, String> e : request.entrySet()) {
                    if (e.getValue() != null) {
                        form.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(host.endsWith("/") ? host + api : host + "/" + api).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                }
                String text = body.toString("UTF-8");
                if (status < 400) {
                    callback.onSuccess(status, text, null, null);
                } else {
                    callback.onError(status, text, null, null);
                }
            } catch (Exception e) {
                callback.onError(-1, String.valueOf(e.getMessage()), null, null);
            }
        }, "pop-net").start();
    }
}
