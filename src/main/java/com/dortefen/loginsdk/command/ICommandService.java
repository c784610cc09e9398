package com.dortefen.loginsdk.command;

/**
 * 指令服务，由 LoginClient.getCommandService 取得
 */
public interface ICommandService {
}
