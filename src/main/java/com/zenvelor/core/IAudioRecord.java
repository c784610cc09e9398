package com.zenvelor.core;

/**
 * 配音录制器，由 EntityGeneratorProtocol 按名称 "AudioRecord" 生成
 */
public interface IAudioRecord {

    void init() throws Exception;

    void start();

    void stop();

    void release();
}
