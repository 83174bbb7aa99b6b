/*
 * Reads a zzs from a parcel: id 1 is a string, id 2 a binder, and ids 3 and 4 booleans. Other ids
 * are skipped, and fields missing from the parcel keep null or false.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class ServiceStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelHelper.readHeader(parcel);
        String name = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // A header whose low 16 bits are 2 reads the binder, while an id such as 7 falls to
            // the default skip.
            switch ((char) readInt) {
                case 1:
                    name = ParcelHelper.readString(parcel, readInt);
                    break;
                case 2:
                    binder = ParcelHelper.readStrongBinder(parcel, readInt);
                    break;
                case 3:
                    firstFlag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 4:
                    secondFlag = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, readHeader);
        // Arguments follow field-id order: name, binder, then the id-3 and id-4 flags.
        return new zzs(name, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
