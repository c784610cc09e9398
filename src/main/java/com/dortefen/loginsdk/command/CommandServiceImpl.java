package com.dortefen.loginsdk.command;

public class CommandServiceImpl implements ICommandService {

    public static final CommandServiceImpl INSTANCE = new CommandServiceImpl();

    private CommandServiceImpl() {
    }
}
