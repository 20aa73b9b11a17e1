/*
 * Value object holding a platform code, version and build version strings, and a jailbroken flag,
 * with field-by-field equality, a matching hash and a readable toString.
 */
package app.diagnostics;

public final class OperatingSystem extends OperatingSystemBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof OperatingSystemBase) {
            // Any OperatingSystemBase is cast to OperatingSystem, so a different subtype throws
            // ClassCastException instead of returning false. A null version or buildVersion here
            // throws NullPointerException.
            OperatingSystem that = (OperatingSystem) (OperatingSystemBase) other;
            return this.platform == that.platform && this.version.equals(that.version) && this.buildVersion.equals(that.buildVersion) && this.jailbroken == that.jailbroken;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int jailbrokenHash;
        if (this.jailbroken) {
            // The values 1231 and 1237 are the ones Boolean.hashCode returns for true and false.
            jailbrokenHash = 1231;
        } else {
            jailbrokenHash = 1237;
        }

        // Each field is mixed in by XOR and then multiplied by 1000003, so field order matters.
        // For example, platform 1 starts as 1 ^ 1000003 = 1000002.
        return (((this.platform ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ jailbrokenHash;
    }

    @Override
    public final String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }
}
