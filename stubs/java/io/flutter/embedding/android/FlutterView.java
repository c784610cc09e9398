/*
 * Stand-in for Flutter's engine (io.flutter), which no registry serves and which is not rebuilt here: there is
 * no Dart side. Only the render modes that the app configures.
 */
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode {
        surface,
        texture
    }
}
