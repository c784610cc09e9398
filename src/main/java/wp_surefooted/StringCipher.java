package wp_surefooted;

/**
 * Stand-in for the SDK's string cipher, whose scheme is hidden: it passes text through unchanged
 * (it encrypts and decodes nothing), so the stored values stay readable by this same class only.
 */
public final class StringCipher {
    public static String encrypt(String seed, String text) {
        return text;
    }

    public static String decrypt(String seed, String text) {
        return text;
    }
}
