/*
 * Opens the HttpURLConnection for a request and applies the client's timeouts and TLS settings to
 * it. It then wraps the connection in an Exchange and passes the request and exchange down the
 * chain. The chain is cast to RealInterceptorChain, so any other Chain implementation fails with
 * ClassCastException.
 */
package com.dortefen.xxzl.xznet.connection;

import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZInterceptor;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;
import com.dortefen.xxzl.xznet.http.RealInterceptorChain;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectXZInterceptor implements XZInterceptor {
    public final XZHttpClient client;

    public ConnectXZInterceptor(XZHttpClient client) {
        this.client = client;
    }

    @Override
    public XZResponse intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        XZRequest request = realChain.request();

        // Every method other than GET is treated as possibly sending a body.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");
        Exchange exchange = newExchange(chain, doExtensiveHealthChecks);

        return realChain.proceed(request, exchange);
    }

    /** Returns a new exchange to carry a new request and response. */
    private Exchange newExchange(Chain chain, boolean doExtensiveHealthChecks) throws IOException {

        // openConnection() only creates the connection object; the request goes out later, when
        // the response or the body stream is first requested.
        HttpURLConnection connection = (HttpURLConnection) chain.request().url().url().openConnection();

        connection.setReadTimeout(client.readTimeoutMillis());
        connection.setConnectTimeout(client.connectTimeoutMillis());
        connection.setDoInput(true);
        // Only HTTPS connections get the client's socket factory, and a null verifier leaves the
        // connection's own default verifier in place.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(client.sslSocketFactory());
            if (client.hostnameVerifier() != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(client.hostnameVerifier());
            }
        }
        if(doExtensiveHealthChecks)
        {
            // Enabling output here lets Exchange.createRequestBody obtain the output stream later.
            connection.setDoOutput(true);
        }

        Exchange exchange = new Exchange(chain.call(), connection);

        return exchange;
    }
}
