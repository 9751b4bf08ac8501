package io.flutter.plugin.common;

/** Stand-in for Flutter's message codec type; nothing is encoded without Dart. */
public interface MessageCodec<T> {
}
