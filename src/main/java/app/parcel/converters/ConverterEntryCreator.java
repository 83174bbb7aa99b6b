/*
 * Rebuilds a zac from a Parcel by reading tagged fields. Ids 1 and 3 each fill an int and id 2
 * fills a string, and the three values reach the constructor in id order. newArray supplies typed
 * zac arrays for array reads.
 */
package app.parcel.converters;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zac;

public final class ConverterEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        // Any id that never appears leaves its default (null or 0), and a repeated id overwrites
        // the earlier value.
        String text = null;
        int firstInt = 0;
        int secondInt = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits of the header as the id, so a header of
            // 0x00050002 selects id 2; the full int is still passed to each read helper.
            char c = (char) readInt;
            if (c == 1) {
                firstInt = ParcelHelper.readIntField(parcel, readInt);
            } else if (c == 2) {
                text = ParcelHelper.readStringField(parcel, readInt);
            } else if (c != 3) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                secondInt = ParcelHelper.readIntField(parcel, readInt);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new zac(firstInt, text, secondInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zac[size];
    }
}
