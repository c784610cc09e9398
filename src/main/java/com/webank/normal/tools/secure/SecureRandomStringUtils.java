/*
 * Static helpers that draw random letters, digits or a bounded int from a SHA1PRNG SecureRandom.
 * Each call makes a new generator, and every helper catches its own exceptions, prints them and
 * returns a fallback instead of throwing.
 */
package com.webank.normal.tools.secure;

import java.security.SecureRandom;

public class SecureRandomStringUtils {
    public SecureRandomStringUtils() {
    }

    public static String randomAlphabetic(int num) {
        String ranStr = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            int maxNum = 52;
            StringBuffer str = new StringBuffer();

            int count;
            for(count = 0; count < num; ++count) {
                // The remainder lies between -51 and 51, so abs gives 0..51; for example 30 maps
                // to 30 - 26 + 97, the letter e.
                int rand = Math.abs(random.nextInt() % maxNum);
                // 0..25 map to upper case, 26..51 to lower case letters
                if(rand >= 26) {
                    str.append((char)(rand - 26 + 97));
                } else {
                    str.append((char)(rand + 65));
                }
            }

            ranStr = str.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns an empty string when num is zero or negative, or when the generator cannot be
        // created.
        return ranStr;
    }

    public static int randomNum(int num) {
        int ranNum = 0;
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // nextInt throws for a num of zero or less; that is caught, so the method then returns
            // 0.
            ranNum = random.nextInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ranNum;
    }

    public static String randomNumeric(int num) {
        String ranStr = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");

            // Each draw adds one digit, so the string reaches num characters.
            for(int i1 = 0; i1 < num; ++i1) {
                ranStr = ranStr + new Integer(random.nextInt(10)).toString();
                if(ranStr.length() >= num) {
                    break;
                }
            }

            // For a negative num, substring throws, and the catch makes the method return an empty
            // string.
            return ranStr.substring(0, num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ranStr;
    }
}
