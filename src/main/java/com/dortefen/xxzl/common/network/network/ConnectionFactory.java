package com.dortefen.xxzl.common.network.network;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class ConnectionFactory {
    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
