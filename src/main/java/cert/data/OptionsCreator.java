/*
 * Reads a zzq from a parcel: id 1 is a boolean, id 2 a string and id 3 an int. Unknown ids are
 * skipped, and the loop stops at the offset from readHeader.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class OptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelHelper.readHeader(parcel);
        // Missing fields default to false, null and zero, and are passed to the constructor in
        // that order.
        boolean flag = false;
        String name = null;
        int intValue = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and the switch matches them
            // against ids 1 to 3.
            switch ((char) readInt) {
                case 1:
                    flag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 2:
                    name = ParcelHelper.readString(parcel, readInt);
                    break;
                case 3:
                    intValue = ParcelHelper.readInt(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, readHeader);
        return new zzq(flag, name, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
