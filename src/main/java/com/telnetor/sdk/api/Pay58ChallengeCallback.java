package com.telnetor.sdk.api;

/**
 * 挑战监听器, 由接入方传入, ResultManager保存
 */
public interface Pay58ChallengeCallback {
}
