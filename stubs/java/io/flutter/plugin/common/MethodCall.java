/*
 * Stand-in for Flutter's engine (io.flutter), which no registry serves and which is not rebuilt here: there is
 * no Dart side. One call on a method channel: its method name and arguments.
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public <T> T arguments() {
        return (T) arguments;
    }

    /** The value of key when the arguments are a map, else null. */
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
