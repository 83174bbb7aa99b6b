/*
 * Reads a GoogleSignInOptionsExtensionParcelable from a parcel: headers are read until the end
 * position from readHeader, ids 1 and 2 fill two ints, id 3 fills a Bundle, other ids are skipped,
 * and the values go to the constructor in id order.
 */
package app.signin.options;

import shaded.common.internal.safeparcel.reader.ParcelHelper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class SignInOptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        Bundle bundle = null;
        // Missing fields keep these defaults, so a parcel with no fields yields (0, 0, null).
        int secondValue = 0;
        int firstValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readInt) {
                // For example, a header whose low 16 bits are 1 is read as the first int whatever
                // its upper bits; a repeated id overwrites the earlier value.
                case 1:
                    firstValue = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 2:
                    secondValue = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 3:
                    bundle = ParcelHelper.readBundle(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
