package com.dortefen.xxzl.common.network.network;

import com.dortefen.xxzl.common.network.request.StreamReceiver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 把响应体读成 UTF-8 文本
 */
public class NetworkParser implements StreamReceiver<String> {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private boolean finished;

    @Override
    public void reset() {
        buffer.reset();
        finished = false;
    }

    @Override
    public void append(byte[] data, int length) {
        buffer.write(data, 0, length);
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public NetworkResponse getError() {
        return null;
    }

    @Override
    public String getData() {
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
