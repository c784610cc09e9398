package com.zenvelor.core;

/**
 * 变速不变调处理：按设定的速度处理一段 PCM 采样
 */
public interface ISoundTouch {

    void setTempo(float tempo);

    short[] processChunk(short[] input, int signalLen);
}
