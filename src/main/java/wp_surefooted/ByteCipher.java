package wp_surefooted;

/**
 * Stand-in for the SDK's byte cipher, whose scheme is hidden: it decodes nothing and answers null,
 * which PushStateStore.decryptKey treats as a failed decryption (the key stays unset).
 */
public final class ByteCipher {
    public static byte[] decrypt(String key, String text) {
        return null;
    }
}
