/*
 * Reads a zzn from a parcel: id 1 is a string, ids 2, 3 and 5 are booleans and id 4 is a binder.
 * Unknown ids are skipped until the end offset from readHeader is reached.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzn;

public final class ServiceConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelHelper.readHeader(parcel);
        String name = null;
        IBinder binder = null;
        // Absent booleans stay false, and an absent string or binder stays null.
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    name = ParcelHelper.readString(parcel, readInt);
                    break;
                case 2:
                    firstFlag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 3:
                    secondFlag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 4:
                    binder = ParcelHelper.readStrongBinder(parcel, readInt);
                    break;
                case 5:
                    thirdFlag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, readHeader);
        // The constructor takes the booleans from ids 2 and 3 before the binder from id 4, then
        // the id-5 boolean, so the argument order differs from the order of the local
        // declarations.
        return new zzn(name, firstFlag, secondFlag, binder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzn[size];
    }
}
