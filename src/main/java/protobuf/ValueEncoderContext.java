/*
 * Lets a value writer emit exactly one value for the field that ProtobufDataEncoder sets before
 * calling it. encodeObject resets all three fields before each use, and a second add on the same
 * use throws EncodingFailure.
 */
package protobuf;

import encoding.EncodingFailure;
import encoding.FieldSpec;
import encoding.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {
    public final ProtobufDataEncoder encoder;
    public FieldSpec fieldName;
    public boolean alreadyEncoded = false;
    /**
     * Passed on as skipDefault, so when it is true an empty string or false writes nothing.
     */
    public boolean inlineValue = false;

    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueContext add(String str) throws IOException {
        if (alreadyEncoded) {
            throw new EncodingFailure("Cannot encode a second value in the ValueEncoderContext");
        }
        alreadyEncoded = true;
        encoder.encodeObject(fieldName, str ,  inlineValue);
        return this;
    }

    @Override
    public final ValueContext add(boolean z) throws IOException {
        if (alreadyEncoded) {
            throw new EncodingFailure("Cannot encode a second value in the ValueEncoderContext");
        }
        alreadyEncoded = true;
        encoder.encodeInt(fieldName, z ? 1 : 0, inlineValue);
        return this;
    }
}
