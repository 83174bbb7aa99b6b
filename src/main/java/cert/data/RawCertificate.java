/*
 * Keeps the full certificate bytes but hashes only their first 25 bytes.
 */
package cert.data;

import java.util.Arrays;

public final class RawCertificate extends BaseCertificate {
    public final byte[] certBytes;

    public RawCertificate(byte[] bytes) {
        // If bytes has fewer than 25 entries, copyOfRange pads the copy with zeros, so the length
        // check in the base class still sees 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.certBytes;
    }
}
