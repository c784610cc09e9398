package com.dortefen.loginsdk.login.network.toolbox;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Apache HttpClient 的 https 连接：由 SSLSocketFactory 建立 TLS 连接，握手后校验证书上的主机名
 */
public class TlsSocketFactory implements LayeredSocketFactory {

    public static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private final SSLSocketFactory factory;
    private HostnameVerifier verifier = DEFAULT_VERIFIER;

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.factory = factory;
    }

    public void setVerifier(HostnameVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public Socket createSocket() throws IOException {
        return factory.createSocket();
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        SSLSocket socket = (SSLSocket) (sock != null ? sock : createSocket());
        if (localAddress != null || localPort > 0) {
            socket.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        socket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        verify(socket, host);
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) factory.createSocket(socket, host, port, autoClose);
        verify(sslSocket, host);
        return sslSocket;
    }

    @Override
    public boolean isSecure(Socket sock) {
        return sock instanceof SSLSocket;
    }

    private void verify(SSLSocket socket, String host) throws IOException {
        socket.startHandshake();
        if (verifier != null && !verifier.verify(host, socket.getSession())) {
            socket.close();
            throw new SSLException("hostname mismatch: " + host);
        }
    }
}
