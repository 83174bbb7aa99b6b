/*
 * Holds the two certificate instances from CertificateSet in a fixed array.
 */
package cert.data;

public final class CertificateTable {
    public static final BaseCertificate[] CERTIFICATES = {CertificateSet.FIRST, CertificateSet.SECOND};
}
