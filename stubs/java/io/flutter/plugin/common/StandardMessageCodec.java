package io.flutter.plugin.common;

/** Stand-in for Flutter's standard codec: creation params arrive as plain Java maps and values. */
public class StandardMessageCodec implements MessageCodec<Object> {

    /**
     * Encodes and decodes nothing, unlike Flutter's codec.
     */
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
