package com.zenvelor.wbrtckit.http;

public class NetManager {
    public static NetManager instance;

    public static NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    /**
     * Both the sync and async paths get their engine here, so every request goes through
     * HttpEngineHurl.
     */
    public RequestEngine getEngine() {
        return HttpEngineHurl.getInstance();
    }
}
