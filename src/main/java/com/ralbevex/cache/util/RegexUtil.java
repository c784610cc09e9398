/*
 * Checks whether a string compiles as a java.util.regex pattern, returning false on a syntax error
 * instead of throwing.
 */
package com.ralbevex.cache.util;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegexUtil {

    /**
     * 判断是否是合法的正则表达式
     */
    public static boolean isValidRegexExpression(String regex) {
        try {
            Pattern.compile(regex);
            return true;
        }catch (PatternSyntaxException e) {
            return false;
        }
    }
}
