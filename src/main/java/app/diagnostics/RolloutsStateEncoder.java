/*
 * Encodes a RolloutsState as one field, assignments, whose value is the state's whole list passed
 * to the context as a single object.
 */
package app.diagnostics;

import fa.FieldDescriptor;
import fa.ObjectEncoder;
import fa.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class RolloutsStateEncoder implements ObjectEncoder {
    public static final RolloutsStateEncoder INSTANCE = new RolloutsStateEncoder();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.b("assignments");

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        RolloutsStateBase rolloutsState = (RolloutsStateBase) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        // Only RolloutsState is accepted; other RolloutsStateBase subtypes throw
        // ClassCastException at this cast.
        List assignments = ((RolloutsState) rolloutsState).assignments;
        objectEncoderContext.g(ASSIGNMENTS_KEY, assignments);
    }
}
