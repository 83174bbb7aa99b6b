/*
 * Rebuilds a ConnectionTelemetryConfiguration from a parcel of tagged fields. It reads field
 * headers until the end offset given by the object header. Ids 1 to 6 map to the root
 * configuration, two booleans, an int array, an int and a second int array, and any other id is
 * skipped. It then checks that the position landed exactly on the end before calling the
 * constructor.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import app.common.parcel.ParcelHelper;

public final class TelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootConfiguration = null;
        int[] iArr = null;
        int[] iArr2 = null;
        // Missing fields keep these defaults: null, false or 0.
        boolean z = false;
        boolean z2 = false;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readInt) {
                case 1:
                    rootConfiguration = ParcelHelper.createParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    z = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 3:
                    z2 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 4:
                    iArr = ParcelHelper.createIntArray(parcel, readInt);
                    break;
                case 5:
                    i = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 6:
                    iArr2 = ParcelHelper.createIntArray(parcel, readInt);
                    break;
                default:
                    // Skipping instead of failing keeps parcels with extra field ids readable.
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 6 in order.
        return new ConnectionTelemetryConfiguration(rootConfiguration, z, z2, iArr, i, iArr2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Supports Parcelable array unmarshalling; every slot starts null.
        return new ConnectionTelemetryConfiguration[i];
    }
}
