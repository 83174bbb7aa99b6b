/*
 * Rebuilds a ConnectionResult from a parcel by reading tagged fields until the end offset returned
 * by readHeader. Ids 1 and 2 are ints, id 3 a PendingIntent and id 4 a string. Unknown ids are
 * skipped, so extra fields do not stop the read.
 */
package cert.data;

import vendor.support.os.parcel.util.ParcelHelper;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelHelper.readHeader(parcel);
        // Fields absent from the parcel keep these defaults: zero ints, a null intent and a null
        // message.
        int firstValue = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        int secondValue = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so a header of 0x00080003 becomes 3 and
            // selects the PendingIntent field.
            switch ((char) readInt) {
                case 1:
                    firstValue = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    secondValue = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = ParcelHelper.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = ParcelHelper.readString(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, readHeader);
        return new ConnectionResult(firstValue, secondValue, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
