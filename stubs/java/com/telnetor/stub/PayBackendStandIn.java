/*
 * Stand-in for the payment backend (a billing service that can't be had here). It is a plain local
 * HTTP server: every request is answered "unpaid" (resCode/returnCode 1), so no order is ever paid.
 * start() points the SDK at it through the telnetor.pay.host system property (RequestConfig).
 */
package com.telnetor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class PayBackendStandIn {

    static final String UNPAID = "{\"resCode\":\"1\",\"returnCode\":\"1\",\"resMsg\":\"未支付\",\"returnMsg\":\"未支付\"}";

    private HttpServer server;
    private final List<String> paths = new ArrayList<>();

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getRequestBody().readAllBytes();
                synchronized (paths) {
                    paths.add(exchange.getRequestURI().getPath());
                }
                byte[] body = UNPAID.getBytes("utf-8");
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("telnetor.pay.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The paths asked so far, in order. */
    public List<String> paths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    public void stop() {
        System.clearProperty("telnetor.pay.host");
        if (server != null) {
            server.stop(0);
        }
    }
}
