/*
 * Serializes an identifier object by writing its identifier string under the single field named
 * identifier.
 */
package app.diagnostics;

import fa.FieldDescriptor;
import fa.ObjectEncoder;
import fa.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.b("identifier");

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // The value must be an Identifier; any other IdentifierBase subtype makes this cast throw
        // ClassCastException.
        IdentifierBase identifier = (IdentifierBase) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        String identifierObj = ((Identifier) identifier).identifier;
        objectEncoderContext.g(IDENTIFIER_KEY, identifierObj);
    }
}
