/*
 * Reads a Feature from a parcel with the same tagged-field loop: id 1 is the name, id 2 an int and
 * id 3 a long, and other ids are skipped until the end offset.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelHelper.readHeader(parcel);
        String name = null;
        int intValue = 0;
        // The long defaults to -1 rather than 0 when id 3 is absent, so a missing value differs
        // from a written zero.
        long longValue = -1;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    name = ParcelHelper.readString(parcel, readInt);
                    break;
                case 2:
                    intValue = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    longValue = ParcelHelper.readLong(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, readHeader);
        return new Feature(name, intValue, longValue);
    }

    /**
     * Lets the Parcelable framework allocate typed Feature arrays of the requested size.
     */
    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
