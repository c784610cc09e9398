/*
 * Sends a JSON string by HTTP POST and reports whether the server accepted it. postData first
 * installs a process-wide default TLS socket factory built on MyX509TrustManager, then writes the
 * body as UTF-8 and reads the whole reply. It marks success only when the HTTP status is 200 and
 * the reply's JSON code field is 0. The trust manager hands every certificate decision to the
 * platform's default X509 trust manager, found through TrustManagerFactory.
 */
package com.zenvelor.report.network;

import android.util.Log;

import com.common.gmacs.utils.CloseUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class InternetApi {
    /**
     * Result of postData: success starts false and is set true only by a fully successful
     * exchange, and body holds the raw reply text or stays null if the call failed before the
     * reply was read.
     */
    public static class Response {
        public boolean success;
        public String body;

        public Response() {
            success = false;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "success=" + success +
                    ", body='" + body + '\'' +
                    '}';
        }
    }
    public static Response postData(String urlString, String data) {
        Response response = new Response();
        HttpURLConnection connection = null;
        OutputStreamWriter out = null;
        BufferedReader reader = null;
        try {
            // Runs on every call and replaces the default factory for all HttpsURLConnection
            // instances created afterwards in the process, not only this one.
            trustAllHosts();
            URL httpUrl = new URL(urlString);
            connection = (HttpURLConnection)httpUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setUseCaches(false);
            connection.setDoOutput(true);

            out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            out.write(data);
            out.flush();
            out.close();

            // getResponseCode sends the request and blocks until the status line arrives.
            int statusCode = connection.getResponseCode();
            // For error statuses HttpURLConnection throws here instead of returning a stream, so
            // such replies end in the catch block with success false and body null.
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            String line, resultStr = "";
            while((line = reader.readLine()) != null){
                // Each line gets a trailing newline, so a one-line reply {"code":0} is stored as
                // that text plus a newline, which JSONObject ignores as whitespace.
                resultStr += line + "\n";
            }
            reader.close();
            response.body = resultStr;
            // A body that is not a JSON object, or that lacks an integer code field, throws and
            // gives success false even with status 200; body is already set in that case.
            JSONObject jsonObject = new JSONObject(response.body);
            int responseCode = jsonObject.getInt("code");
            if (statusCode == 200 && responseCode == 0) {
                response.success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.success = false;
        } finally {
            CloseUtil.close(out);
            CloseUtil.close(reader);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Builds a TLS context whose only trust manager is MyX509TrustManager and makes it the
     * default; if building fails, the exception is printed and the previous default stays in
     * place.
     */
    private static void trustAllHosts() {
        TrustManager[] trustAllCerts = new TrustManager[] {new MyX509TrustManager()};

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc .init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs each certificate check and delegates validation to the platform's default trust manager.
     */
    public static class MyX509TrustManager implements X509TrustManager {
        private final X509TrustManager mDefaultTrustManager;

        /**
         * The default trust manager is looked up once per instance, and each postData call creates
         * a new instance, so the lookup repeats per request.
         */
        public MyX509TrustManager() {
            mDefaultTrustManager = findDefaultTrustManager();
        }

        private static X509TrustManager findDefaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null means no X509 manager was found or the lookup failed; the check methods then
            // reject every chain.
            return null;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Log.i("skyapp", "checkServerTrusted");
            if (mDefaultTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            mDefaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Log.i("skyapp", "checkClientTrusted");
            if (mDefaultTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            mDefaultTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // With no default manager, no issuers are advertised as accepted.
            if (mDefaultTrustManager == null) {
                return new X509Certificate[0];
            }
            return mDefaultTrustManager.getAcceptedIssuers();
        }
    }
}
