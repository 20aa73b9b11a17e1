package util;

/**
 * The steps that the dice entities' hashCode and toString share.
 */
public final class EntityObjectMethods {
    private EntityObjectMethods() {
    }

    /** One step of a field-by-field hash: adds the string's hash and multiplies by factor. */
    public static int hashStep(String value, int hash, int factor) {
        // With hash 0 and factor 31, "a" (hash 97) gives 3007. Overflow wraps without error, and a
        // null value throws.
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
