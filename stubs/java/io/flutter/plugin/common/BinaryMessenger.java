/*
 * Stand-in for Flutter's engine (io.flutter), which no registry serves and which is not rebuilt here: there is
 * no Dart side. The messenger only names the engine that channels are opened on.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
