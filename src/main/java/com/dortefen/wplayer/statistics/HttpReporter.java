/*
 * Sends a JSON body by HTTP POST and reports whether the server answered 200, together with the
 * response text. The overload that takes a test flag picks a test or production base URL, appends
 * the report path and delegates to the URL overload. That overload installs a TLS socket factory
 * before each request. Every I/O failure becomes an unsuccessful result instead of being thrown.
 */
package com.dortefen.wplayer.statistics;

import android.util.Log;

import com.dortefen.wplayer.statistics.util.LogProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public class HttpReporter {

    private static boolean testEnv;

    /**
     * Never returns null. The result starts as unsuccessful with a null body and is filled in only
     * after the request has been written and a status read.
     */
    public static HttpResponse post(String body, String url) {
        HttpResponse response = new HttpResponse();
        URL urlReal;
        InputStream inStream;
        HttpURLConnection conn = null;
        try {
            setupSsl();
            urlReal = new URL(url);
            conn = (HttpURLConnection) urlReal.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            out.write(body);
            out.flush();
            out.close();
            int repsoneCode = conn.getResponseCode();
            response.success = repsoneCode == HttpURLConnection.HTTP_OK;
            // For status codes of 400 and above the connection throws an IOException here, so such
            // responses end in the catch with success false and no body.
            inStream = conn.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
            String line;
            String data = "";
            // Each line gets a trailing newline, so a one-line reply "ok" becomes "ok\n".
            while ((line = in.readLine()) != null) {
                data += line + "\n";
            }
            response.body = data;
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            response.success = false;
        } finally {
            // Disconnect runs on success and failure alike, releasing the connection opened above.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    public static HttpResponse post(String json, boolean testEnvParam) {
        // Stored in a static field shared by all callers, so the flag from the last call wins.
        testEnv = testEnvParam;
        String baseUrl = testEnv ? "http://report-test.example" : "https://report.example";
        String url = baseUrl + "/report/playSDK";
        LogProxy.log("InternetApi", "postData, url:" + url);
        return post(json, url);
    }

    // Installs a TLS socket factory that uses the platform's default certificate validation
    private static void setupSsl() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            // Replaces the default factory for every HttpsURLConnection opened afterwards in the
            // process, not just this reporter's.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {
            Log.i("skyapp", "checkClientTrusted");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {
            Log.i("skyapp", "checkServerTrusted");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    static class HttpResponse {
        boolean success = false;
        String body;

        @Override
        public String toString() {
            return "Response{" +
                    "success=" + success +
                    ", body='" + body + '\'' +
                    '}';
        }
    }
}
