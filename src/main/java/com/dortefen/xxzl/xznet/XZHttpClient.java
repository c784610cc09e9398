/*
 * Holds the settings shared by HTTP calls and hands them to each Call it creates. The settings are
 * the dispatcher, TLS socket factory, hostname verifier, authenticator, interceptors and four
 * millisecond timeouts. A Builder collects the values, and build() passes it to the
 * package-private constructor, which fills in a platform-trusted TLS socket factory when none was
 * set. newBuilder() copies a client's values back into a Builder, so a variant client can be
 * derived that shares the same Dispatcher instance. ConnectXZInterceptor reads the timeouts,
 * socket factory and verifier from the client when it opens each connection.
 */
package com.dortefen.xxzl.xznet;

import com.dortefen.xxzl.xznet.http.Util;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 客户端的定义，可以配置各种参数，在内部实例化Call，用于发送Request
 */

public class XZHttpClient implements Cloneable, Call.Factory {
    /**
     * Shared by every client built through newBuilder() of this one, because the builder copies
     * the reference and not the object.
     */
    final Dispatcher dispatcher;
    final SSLSocketFactory sslSocketFactory;
    final List<XZInterceptor> XZInterceptors;
    final HostnameVerifier hostnameVerifier;
    final Authenticator authenticator;
    /**
     * Whole-call timeout in milliseconds; the Builder starts it at 0, while the other three start
     * at 10000.
     */
    final int callTimeout;
    final int connectTimeout;
    final int readTimeout;
    final int writeTimeout;

    public XZHttpClient() {
        this(new Builder());
    }

    XZHttpClient(Builder builder){
        this.dispatcher = builder.dispatcher;

        // A factory supplied to the builder wins; otherwise one is built from the platform trust
        // manager, so every constructed client has a socket factory.
        if (builder.sslSocketFactory != null) {
            this.sslSocketFactory = builder.sslSocketFactory;
        } else {
            this.sslSocketFactory = newSslSocketFactory(Util.platformTrustManager());
        }

        this.XZInterceptors = Util.immutableList(builder.XZInterceptors);
        // May stay null; ConnectXZInterceptor then leaves each HTTPS connection's default verifier
        // in place.
        this.hostnameVerifier = builder.hostnameVerifier;
        this.authenticator = builder.authenticator;
        this.callTimeout = builder.callTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }

    /**
     * Builds a TLS context whose trust decisions come from the given manager; the null key
     * managers and null SecureRandom let the installed providers supply their defaults.
     */
    private static SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");

            sslContext.init(null, new TrustManager[] { trustManager }, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A platform without TLS is treated as impossible, so the checked exception is turned
            // into an AssertionError.
            throw new AssertionError("No System TLS", e);
        }
    }


    public int callTimeoutMillis() {
        return callTimeout;
    }

    public int connectTimeoutMillis() {
        return connectTimeout;
    }

    public int readTimeoutMillis() {
        return readTimeout;
    }

    public int writeTimeoutMillis() {
        return writeTimeout;
    }

    public SSLSocketFactory sslSocketFactory(){ return sslSocketFactory;};

    public HostnameVerifier hostnameVerifier(){ return hostnameVerifier;};

    public Authenticator authenticator(){ return authenticator;};

    public Dispatcher dispatcher() { return dispatcher;}

    @Override
    public Call newCall(XZRequest request){
        // Each request gets a new RealCall bound to this client, so the call sees this client's
        // settings and interceptors.
        return RealCall.newRealCall(this, request, false);

    }

    /**
     * The Builder is pre-filled with the already resolved socket factory, so a rebuilt client
     * reuses it instead of creating a fresh TLS context.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }
    /**
     * Mutable collector of client settings; setters return this for chaining, and each build()
     * reads the current values.
     */
    public static final class Builder{
        Dispatcher dispatcher;
        SSLSocketFactory sslSocketFactory;
        HostnameVerifier hostnameVerifier;
        Authenticator authenticator;
        int callTimeout;
        int connectTimeout;
        int readTimeout;
        int writeTimeout;
        final List<XZInterceptor> XZInterceptors = new ArrayList<>();

        /**
         * Socket factory and hostname verifier stay null here until set, which lets the client
         * constructor choose the platform factory.
         */
        public Builder(){
            dispatcher = new Dispatcher();
            authenticator = Authenticator.NONE;
            callTimeout = 0;
            connectTimeout = 10000;
            readTimeout = 10000;
            writeTimeout = 10000;
        }

        Builder(XZHttpClient client) {
            this.dispatcher = client.dispatcher;
            this.sslSocketFactory = client.sslSocketFactory;
            this.hostnameVerifier = client.hostnameVerifier;
            this.authenticator = client.authenticator;
            this.callTimeout = client.callTimeout;
            this.connectTimeout = client.connectTimeout;
            this.readTimeout = client.readTimeout;
            this.writeTimeout = client.writeTimeout;
            // Interceptors are added one by one into this builder's own list, so adding more here
            // does not change the source client's list.
            this.XZInterceptors.addAll(client.XZInterceptors);
        }

        /**
         * Sets the duration of the entire call. The default is 0.
         */
        public Builder callTimeout(long timeout, TimeUnit unit) {
            callTimeout = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        /**
         * Sets the connect timeout for new connections.
         */
        public Builder connectTimeout(long timeout, TimeUnit unit) {
            // ConnectXZInterceptor passes this value straight to
            // HttpURLConnection.setConnectTimeout, which takes milliseconds.
            connectTimeout = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        /**
         * Sets the read timeout for new connections.
         */
        public Builder readTimeout(long timeout, TimeUnit unit) {
            // ConnectXZInterceptor passes this value straight to HttpURLConnection.setReadTimeout,
            // so checkDuration's result must be in milliseconds.
            readTimeout = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        /**
         * Sets the write timeout for new connections.
         */
        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeout = Util.checkDuration("timeout", timeout, unit);
            return this;
        }

        /**
         * Sets the socket factory used to secure HTTPS connections.
         */
        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory) {
            // Null is rejected, so going back to the platform default factory needs a fresh
            // Builder rather than newBuilder().
            this.sslSocketFactory = Objects.requireNonNull(sslSocketFactory, "sslSocketFactory == null");

            return this;
        }

        /**
         * Sets the socket factory used to secure HTTPS connections. The trust manager is only
         * checked for null; it is not stored.
         */
        public Builder sslSocketFactory(
                SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            Objects.requireNonNull(sslSocketFactory, "sslSocketFactory == null");
            Objects.requireNonNull(trustManager, "trustManager == null");

            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        /**
         * Sets the verifier used to confirm that response certificates apply to requested hostnames for
         * HTTPS connections.
         */
        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = Objects.requireNonNull(hostnameVerifier, "hostnameVerifier == null");

            return this;
        }

        /**
         * Sets the authenticator. If unset, {@link Authenticator#NONE} is used.
         */
        public Builder authenticator(Authenticator authenticator) {
            this.authenticator = Objects.requireNonNull(authenticator, "authenticator == null");
            return this;
        }

        /**
         * Sets the dispatcher. Must not be null.
         */
        public Builder dispatcher(Dispatcher dispatcher) {
            // Unlike the other setters, this one reports null with IllegalArgumentException rather
            // than NullPointerException.
            if (dispatcher == null) throw new IllegalArgumentException("dispatcher == null");
            this.dispatcher = dispatcher;
            return this;
        }

        /** Returns a modifiable list of interceptors. */
        public List<XZInterceptor> interceptors() {
            // Returns the live list, so callers can reorder or remove entries; entries added this
            // way skip the null check in addInterceptor.
            return XZInterceptors;
        }

        /**
         * Adds an interceptor. Must not be null.
         */
        public Builder addInterceptor(XZInterceptor interceptor) {
            if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
            // Insertion order is kept, and the client receives the interceptors in this order.
            XZInterceptors.add(interceptor);
            return this;
        }

        public XZHttpClient build() {
            return new XZHttpClient(this);
        }

    }


}
