package com.soldavik.hychat.emoji;

/**
 * Holds the emoji parser that the message texts are run through; while none is registered, texts keep
 * their emoji codes as they are.
 */
public class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();
    private IEmojiParser mEmojiParser;

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public IEmojiParser getEmojiParser() {
        return mEmojiParser;
    }
}
