/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel using the same field layout as the zac reader.
 * Ids 1 and 3 are ints and id 2 is a string, passed to the constructor as (id 1, id 2, id 3).
 */
package app.parcel.entities;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        String text = null;
        int firstInt = 0;
        int secondInt = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field order in the parcel does not matter: if id 3 arrives before id 1, each value
            // still lands in its own local, because matching is by id alone.
            char c = (char) readInt;
            if (c == 1) {
                firstInt = ParcelHelper.readIntField(parcel, readInt);
            } else if (c == 2) {
                text = ParcelHelper.readStringField(parcel, readInt);
            } else if (c != 3) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                // The else branch is reached only for id 3, since every other id except 1 and 2
                // goes to skipField first.
                secondInt = ParcelHelper.readIntField(parcel, readInt);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(firstInt, text, secondInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
