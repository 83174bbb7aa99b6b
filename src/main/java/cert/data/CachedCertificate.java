/*
 * Caches the result of computeBytes behind a weak reference and computes it again once the garbage
 * collector has cleared the array.
 */
package cert.data;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends BaseCertificate {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedCertificate(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // Locking on the instance makes the read, compute and store one step, so concurrent
        // callers do not compute while a cached array is still held.
        synchronized (this) {
            bytes = this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
