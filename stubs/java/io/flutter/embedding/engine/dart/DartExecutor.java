/*
 * Stand-in for Flutter's engine (io.flutter), which no registry serves and which is not rebuilt here: there is
 * no Dart side. The executor of an engine, on which the app opens its channels.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
}
