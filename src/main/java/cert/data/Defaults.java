/*
 * Subclass of PackageStatus that adds only a zero-valued NONE constant.
 */
package cert.data;

public final class Defaults extends PackageStatus {
    public static final int NONE = 0;
}
