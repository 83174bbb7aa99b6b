/*
 * Rebuilds a ClientIdentity from a parcel. createFromParcel reads tagged fields until the parcel
 * position reaches the bound returned by readHeader, keeping field 1 as the uid and field 2 as the
 * package name, and newArray sizes typed arrays.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

import thirdparty.support.base.common.util.ParcelHelper;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int root = ParcelHelper.readHeader(parcel);
        int uid = 0;
        String packageName = null;
        while (parcel.dataPosition() < root) {
            int position = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id. Fields
            // that never appear leave uid at 0 and packageName null.
            switch ((char) position) {
                case 1:
                    uid = ParcelHelper.readInt(parcel, position);
                    break;
                case 2:
                    packageName = ParcelHelper.readString(parcel, position);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, position);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, root);
        return new ClientIdentity(uid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
