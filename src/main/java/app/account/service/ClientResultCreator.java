/*
 * Rebuilds a zav from a parcel by reading one tagged field at a time until the object's end
 * offset. It returns whatever fields were found. Fields that are absent keep their defaults: 0,
 * null, null, false and false.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

import app.common.util.ParcelHelper;

public final class ClientResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        ConnectionResult connectionResult = null;
        IBinder iBinder = null;
        // The field number is the low 16 bits of each header int, taken by the char cast. The full
        // header is still passed to the helper for reading or skipping. For example, a header
        // whose low bits are 3 is read as a ConnectionResult.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                // Unknown field numbers are skipped rather than rejected, so extra
                                // fields do not break parsing.
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                z2 = ParcelHelper.readBoolean(parcel, readInt);
                            }
                        } else {
                            z = ParcelHelper.readBoolean(parcel, readInt);
                        }
                    } else {
                        connectionResult = ParcelHelper.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    }
                } else {
                    iBinder = ParcelHelper.readIBinder(parcel, readInt);
                }
            } else {
                i = ParcelHelper.readInt(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the object header.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zav(i, iBinder, connectionResult, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zav[i];
    }
}
