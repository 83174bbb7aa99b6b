/*
 * Carries a single enabled-or-disabled state in a final field set by the constructor.
 */
package app.codec;

public final class Toggle {

    public final boolean enabled;

    public Toggle(
            boolean enabled,
            int deviceId,
            int roleMask,
            int globalSequence) {

        this.enabled = enabled;
    }
}
