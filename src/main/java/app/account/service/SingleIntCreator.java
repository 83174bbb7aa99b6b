/*
 * Rebuilds a zzaj from a parcel that holds one int under field id 1; newArray sizes typed arrays
 * of that type.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzaj;

import thirdparty.support.base.common.util.ParcelHelper;

public final class SingleIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int root = ParcelHelper.readHeader(parcel);
        int input = 0;

        while (parcel.dataPosition() < root) {
            int position = parcel.readInt();
            // Only id 1 is kept. If it appears more than once, the last value wins; if it is
            // absent, the value stays 0.
            if ((char) position != 1) {
                ParcelHelper.skipUnknownField(parcel, position);
            } else {
                input = ParcelHelper.readInt(parcel, position);
            }
        }
        ParcelHelper.finishHeader(parcel, root);
        return new zzaj(input);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }
}
