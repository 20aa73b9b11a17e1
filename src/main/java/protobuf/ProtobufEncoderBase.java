/*
 * Abstract setup base holding one shared default BuiltinWriter, built with argument 2.
 */
package protobuf;

import config.EncoderSetup;

import defaults.BuiltinWriter;

public abstract class ProtobufEncoderBase implements EncoderSetup {
    public static final BuiltinWriter DEFAULT_ENCODER = new BuiltinWriter(2);
}
