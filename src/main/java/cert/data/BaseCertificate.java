/*
 * Models a certificate as a binder stub that serves its bytes and a hash to remote callers, and
 * compares itself with any IAccountInfoService. The constructor hashes a 25-byte array once and
 * stores the result. Subclasses supply the full bytes through getBytes: getWrapper wraps them, and
 * equals unwraps the other side's copy. dispatchTransaction answers code 1 with the wrapped bytes
 * and code 2 with the stored hash, so a comparison can check hashes before it fetches bytes.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;
import app.account.service.IAccountInfoService;
import app.signin.ipc.remote.RemoteBinderStub;
import vendor.google.android.gms.internal.binder.RemoteConstants;
import app.signin.ipc.dynamic.IObjectWrapper;
import vendor.google.android.gms.wrapper.ObjectWrapper;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class BaseCertificate extends RemoteBinderStub implements IAccountInfoService {
    public static final int DEFAULT_FLAG = 0;
    public final int hash;

    public BaseCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // The stored hash covers only these 25 bytes, not what getBytes later returns;
        // RawCertificate passes its 25-byte prefix here.
        ParcelHelper.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] getIso88591Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final int getHash() {
        return this.hash;
    }

    // transaction 1 returns the wrapped certificate bytes, 2 returns the hash
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code == 1) {
            IObjectWrapper wrapper = getWrapper();
            reply.writeNoException();
            int remoteValue = RemoteConstants.value;
            reply.writeStrongBinder((RemoteBinderStub) wrapper);
        } else if (code != 2) {
            return false;
        } else {
            int hashValue = this.hash;
            reply.writeNoException();
            reply.writeInt(hashValue);
        }
        return true;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        IObjectWrapper wrapper;
        if (obj != null && (obj instanceof IAccountInfoService)) {
            try {
                IAccountInfoService other = (IAccountInfoService) obj;
                // The hash is compared first, so the bytes are only fetched when hashes match; a
                // null wrapper counts as unequal.
                if (other.getHash() != this.hash || (wrapper = other.getWrapper()) == null) {
                    return false;
                }
                return Arrays.equals(getBytes(), (byte[]) ObjectWrapper.unwrap(wrapper));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final IObjectWrapper getWrapper() {
        return new ObjectWrapper<>(getBytes());
    }
}
