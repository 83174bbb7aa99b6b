/*
 * Parcelable creator that rebuilds a Status from numbered fields: a code, an optional message, an
 * optional PendingIntent, an optional ConnectionResult and a version. It uses the same header,
 * loop and finish sequence as ScopeCreator, reads each field by its number and skips numbers it
 * does not know.
 */
package app.api.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import app.util.ParcelHelper;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned by readHeader acts as the parcel position where this object's fields
        // end, and it bounds the loop below.
        int fieldFlags = ParcelHelper.readHeader(parcel);
        String errorMessage = null;
        PendingIntent resolution = null;
        ConnectionResult connectionResult = null;
        int statusCode = 0;
        int version = 0;

        while (parcel.dataPosition() < fieldFlags) {
            int currentFlags = parcel.readInt();

            // Only the low 16 bits of the field header select the case, so field 1000 fits
            // alongside the small numbers.
            switch ((char) currentFlags) {
                case 1:
                    statusCode = ParcelHelper.readIntField(parcel, currentFlags);
                    break;
                case 2:
                    errorMessage = ParcelHelper.readString(parcel, currentFlags);
                    break;
                case 3:
                    resolution = ParcelHelper.readParcelable(parcel, currentFlags, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = ParcelHelper.readParcelable(parcel, currentFlags, ConnectionResult.CREATOR);
                    break;
                // Field 1000 is matched like any other number, so the version may appear at any
                // point in the field order.
                case 1000:
                    version = ParcelHelper.readIntField(parcel, currentFlags);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, currentFlags);
                    break;
            }
        }

        ParcelHelper.finishHeader(parcel, fieldFlags);
        // Fields missing from the parcel keep the defaults set above: zero code and version, and a
        // null message, intent and connection result.
        return new Status(version, statusCode, errorMessage, resolution, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
