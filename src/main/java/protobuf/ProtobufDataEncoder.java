/*
 * Encodes objects into protocol buffer wire format, writing each field to the stream held in out
 * as a varint key ((tag << 3) | wire type) followed by its payload. encodeObject chooses the
 * encoding from the runtime type. Strings and byte arrays are length-delimited, Double and Float
 * are fixed 64 and 32 bits, and other numbers and booleans go through encodeLong or encodeInt. Any
 * other class goes through a registered ObjectWriter, then a ValueWriter, a numbered value, an
 * enum ordinal or the fallback writer. Nested messages go through encodeNested, which runs the
 * writer twice: first into a CountingOutputStream to learn the length, then on the real stream.
 * Field numbers and integer styles come from the ProtobufTag stored in each FieldSpec's
 * properties.
 */
package protobuf;

import builders.PropertyBuilder;

import com.google.android.gms.internal.ads.dq0;

import defaults.BuiltinWriter;

import encoding.BaseWriter;
import encoding.EncoderContext;
import encoding.EncodingFailure;
import encoding.FieldSpec;
import encoding.ObjectWriter;
import encoding.ValueWriter;

import enums.NumberedValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements EncoderContext {

    public static final Charset UTF_8;
    public static final FieldSpec KEY_DESCRIPTOR;
    public static final FieldSpec VALUE_DESCRIPTOR;
    /**
     * Applied to each Map.Entry in encodeObject, so every entry is written as a nested message.
     */
    public static final BuiltinWriter MAP_ENTRY_ENCODER;

    /**
     * Target of every write; encodeNested swaps it for a counting stream during its measuring pass
     * and then puts it back.
     */
    public OutputStream out;
    /**
     * Keyed by exact runtime class through getClass(), so a subclass does not match a writer
     * registered for its parent.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectWriter fallbackEncoder;
    /**
     * Shared by every value writer call; encodeObject resets its three fields before each use, so
     * each call starts with fresh state.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

    static {
        UTF_8 = Charset.forName("UTF-8");
        PropertyBuilder keyBuilder = FieldSpec.builder("key");
        dq0 ProtoConfigBuilder = dq0.i();
        ProtoConfigBuilder.F = 1;
        keyBuilder.withProperty(ProtoConfigBuilder.e());
        // The two descriptors differ only in name and in the value set on F: 1 for the key and 2
        // for the value.
        KEY_DESCRIPTOR = keyBuilder.build();

        PropertyBuilder valueBuilder = FieldSpec.builder("value");
        ProtoConfigBuilder = dq0.i();
        ProtoConfigBuilder.F = 2;
        valueBuilder.withProperty(ProtoConfigBuilder.e());
        VALUE_DESCRIPTOR = valueBuilder.build();

        MAP_ENTRY_ENCODER = new BuiltinWriter(1);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream outputStream, Map objectEncoders, Map dataEncoders, ObjectWriter fallbackEncoder) {
        out = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = dataEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Casts the ProtobufField property to ProtobufTag to read the field number; a descriptor
     * without that property fails with EncodingFailure.
     */
    public static int getTag(FieldSpec propertyDescriptor) {
        ProtobufField annotation = (ProtobufField) (Annotation) propertyDescriptor.properties.get(ProtobufField.class);
        if (annotation == null) {
            throw new EncodingFailure("Field has no @Protobuf config");
        } else {
            return ((ProtobufTag) annotation).tag;
        }
    }

    /**
     * Every add overload passes skipDefault true, so a zero, false, empty or zero-length nested
     * value writes no bytes.
     */
    @Override
    public final EncoderContext add(FieldSpec propertyDescriptor, int i) throws IOException {
        encodeInt(propertyDescriptor, i, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldSpec propertyDescriptor, long l) throws IOException {
        encodeLong(propertyDescriptor, l, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldSpec propertyDescriptor, boolean z) throws IOException {
        encodeInt(propertyDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldSpec propertyDescriptor, double d) throws IOException {
        encodeDouble(propertyDescriptor, d, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldSpec propertyDescriptor, Object object) throws IOException {
        encodeObject(propertyDescriptor, object, true);
        return this;
    }

    /**
     * Returns without writing for null. With skipDefault false, as for collection elements and map
     * entries, zero and empty values are still written.
     */
    public final void encodeObject(FieldSpec fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }

            // For field 3 the key is (3 << 3) | 2 = 26; the string "hi" then adds length 2 and two
            // UTF-8 bytes, four bytes in all.
            writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(bytes.length);
            out.write(bytes);
        } else if (obj instanceof Collection) {
            // Writes each element as its own field with the same tag, not as one packed field.
            for (Object object : (Collection) obj) {
                encodeObject(fieldDescriptor, object, false);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
            }
        } else if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, (Double) obj, skipDefault);
        } else if (obj instanceof Float) {
            float value = (Float) obj;
            if (!skipDefault || value != 0.0f) {
                // Wire type 5 marks a fixed 32-bit payload, written as four little-endian bytes.
                writeVarInt32(5 | (getTag(fieldDescriptor) << 3));
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
            }
        } else if (obj instanceof Number) {
            // Integer, Long, Short and other Number types are widened to long and written using
            // the field's integer style.
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
        } else if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj) ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
            writeVarInt32(bytes.length);
            out.write(bytes);
        } else {
            // Other types are tried in this order: registered ObjectWriter, ValueWriter,
            // ProtoNumbered, Enum, then the fallback writer.
            Class fieldClass = obj.getClass();
            ObjectWriter objectEncoder = (ObjectWriter) objectEncoders.get(fieldClass);
            if (objectEncoder != null) {
                encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
                return;
            }

            Class dataClass = obj.getClass();
            BaseWriter dataEncoder = (ValueWriter) valueEncoders.get(dataClass);
            if (dataEncoder != null) {
                ValueEncoderContext valueEncoderContext = this.valueContext;
                // Resets the context so the writer may add exactly one value, for this field, with
                // this call's skipDefault.
                valueEncoderContext.alreadyEncoded = false;
                valueEncoderContext.fieldName = fieldDescriptor;
                valueEncoderContext.inlineValue = skipDefault;
                dataEncoder.write(obj, valueEncoderContext);
            } else if (obj instanceof ProtoNumbered) {
                // This branch and the enum branch both pass true, so a number or ordinal of 0 is
                // omitted even inside a collection.
                encodeInt(fieldDescriptor, ((NumberedValue) (ProtoNumbered) obj).number, true);
            } else if (obj instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
            } else {
                encodeNested(fallbackEncoder, fieldDescriptor, obj, skipDefault);
            }
        }
    }

    /**
     * Writes wire type 1 and eight little-endian bytes; field 2 gets key (2 << 3) | 1 = 17.
     * Because -0.0 equals 0.0, it is skipped like zero.
     */
    public final void encodeDouble(FieldSpec fieldDescriptor, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) {
            return;
        }
        int tag = getTag(fieldDescriptor);
        writeVarInt32(1 | (tag << 3));
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void encodeInt(FieldSpec fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufField annotation = (ProtobufField) (Annotation) fieldDescriptor.properties.get(ProtobufField.class);
        if (annotation == null) {
            throw new EncodingFailure("Field has no @Protobuf config");
        }
        ProtobufTag ProtobufTag = (ProtobufTag) annotation;
        // Ordinal 0 writes a plain varint, 1 a zigzag varint and 2 a fixed 32-bit value; any other
        // ordinal writes nothing, not even the key.
        switch (ProtobufTag.intEncoding.ordinal()){
            case 0:
                writeVarInt32((ProtobufTag.tag) << 3);
                // A negative value takes five bytes here, because writeVarInt32 shifts without
                // sign over 32 bits.
                writeVarInt32(value);
                break;
            case 1:
                // ZigZag encoding for signed values
                writeVarInt32((ProtobufTag.tag) << 3);
                // Maps 0, -1, 1, -2 to 0, 1, 2, 3, so small negative numbers stay short.
                writeVarInt32((value << 1) ^ (value >> 31));
                break;
            case 2:
                writeVarInt32(5 | (ProtobufTag.tag) << 3);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    public final void encodeLong(FieldSpec fieldDescriptor, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufField annotation = (ProtobufField) fieldDescriptor.properties.get(ProtobufField.class);
        if (annotation == null) {
            throw new EncodingFailure("Field has no @Protobuf config");
        }
        ProtobufTag ProtobufTag = (ProtobufTag) annotation;
        // Uses the same three styles as encodeInt over 64 bits; the fixed style uses wire type 1
        // and eight bytes.
        int idx = ProtobufTag.intEncoding.ordinal();
        int tag;
        switch (idx) {
            case 0:
                tag = ProtobufTag.tag;
                writeVarInt32(tag << 3);
                writeVarInt64(value);
                break;
            case 1:
                // ZigZag encoding for signed values
                tag = ProtobufTag.tag;
                writeVarInt32(tag << 3);
                // For example, -3 becomes (-6) ^ (-1) = 5.
                writeVarInt64((value << 1) ^ (value >> 63));
                break;
            case 2:
                writeVarInt32((ProtobufTag.tag << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }


    /**
     * The writer must produce the same bytes on both passes, or the written length will not match
     * the payload. Each nesting level measures again, so writers deep inside messages run more
     * than twice.
     */
    public final void encodeNested(ObjectWriter encoder, FieldSpec Obj, Object dataClass, boolean skipDefault) throws IOException {
        // First pass only measures the encoded length, second pass writes the data
        CountingOutputStream countingStream = new CountingOutputStream();
        countingStream.count = 0L;
        long encodedLen;
        try {
            OutputStream oldOut = out;
            out = countingStream;
            try {
                encoder.write(dataClass, this);
            } finally {
                // Restored in finally so that a failing writer cannot leave later writes going to
                // the counting stream.
                out = oldOut;
            }
            encodedLen = countingStream.count;
        } catch (Throwable e) {
            try {
                countingStream.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        countingStream.close();
        // Drops an empty nested message only when skipDefault is set; otherwise a key and a zero
        // length are still written.
        if (skipDefault && encodedLen == 0L) {
            return;
        }
        writeVarInt32((getTag(Obj) << 3) | 2);
        // Writes the length before the second pass, which puts the payload directly after it.
        writeVarInt64(encodedLen);
        encoder.write(dataClass, this);
    }

    /**
     * Emits seven bits per byte, lowest first, with the high bit set on every byte but the last;
     * 300 becomes 0xAC then 0x02.
     */
    public final void writeVarInt32(int value) throws IOException {
        while (true) {
            // -128 masks every bit above the low seven; the loop ends once only those seven
            // remain.
            if ((value & -128) == 0L) {
                break;
            }
            out.write(value & 127 | 128);
            value >>>= 7;
        }
        out.write(value & 127);
    }

    /**
     * Same scheme for long values, using up to ten bytes; the unsigned shift makes negative values
     * terminate.
     */
    public final void writeVarInt64(long value2) throws IOException {
        long b;
        while (true) {
            if ((-128 & value2) == 0L) {
                break;
            }
            b = value2 & 127;
            out.write((int) b | 128);
            value2 >>>= 7;
        }
        b = value2 & 127;
        out.write((int) b);
    }
}
