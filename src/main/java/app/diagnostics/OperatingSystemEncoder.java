/*
 * Writes an OperatingSystem to an encoder context as four named fields, platform, version,
 * buildVersion and jailbroken, in that order, each taken from the matching object field.
 */
package app.diagnostics;

import fa.FieldDescriptor;
import fa.ObjectEncoder;
import fa.ObjectEncoderContext;

import java.io.IOException;

public final class OperatingSystemEncoder implements ObjectEncoder {
    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();
    /**
     * Descriptors are built once, and their names are the keys under which each value is written.
     */
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.b("platform");
    public static final FieldDescriptor VERSION_KEY = FieldDescriptor.b("version");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.b("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.b("jailbroken");

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        OperatingSystemBase operatingSystem = (OperatingSystemBase) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        // Only OperatingSystem can be encoded; any other OperatingSystemBase subtype throws
        // ClassCastException at this cast.
        OperatingSystem operatingSystemObj = (OperatingSystem) operatingSystem;
        int platform = operatingSystemObj.platform;
        // The int, String and boolean fields go through the context's a, g and c overloads
        // respectively.
        objectEncoderContext.a(PLATFORM_KEY, platform);
        String version = operatingSystemObj.version;
        objectEncoderContext.g(VERSION_KEY, version);
        String buildVersion = operatingSystemObj.buildVersion;
        objectEncoderContext.g(BUILD_VERSION_KEY, buildVersion);
        boolean jailbroken = operatingSystemObj.jailbroken;
        objectEncoderContext.c(JAILBROKEN_KEY, jailbroken);
    }
}
