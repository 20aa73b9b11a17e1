/*
 * Runtime value of the ProtobufField annotation, pairing a field number with an integer encoding
 * style; ProtobufDataEncoder builds keys from tag and picks varint, zigzag or fixed width from
 * intEncoding's ordinal.
 */
package protobuf;

public final class ProtobufTag implements ProtobufField {
    public final int tag;
    public final IntegerEncoding intEncoding;

    public ProtobufTag(int tag, IntegerEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return ProtobufField.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTag)) {
            return false;
        }
        ProtobufField annotation = (ProtobufField) obj;
        if (tag == ((ProtobufTag) annotation).tag && intEncoding.equals(((ProtobufTag) annotation).intEncoding)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes tag and the encoding's hash with fixed constants; equal tags and encodings give
        // equal hashes, which matches equals.
        return ((0xde0d66 ^ tag) + ((intEncoding.hashCode()) ^ 0x79ad669e));
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ")";
    }
}
