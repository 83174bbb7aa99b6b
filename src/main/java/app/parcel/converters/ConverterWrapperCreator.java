/*
 * Rebuilds a zaa from a Parcel. Id 1 gives an int and id 2 a nested StringToIntConverter, read
 * through StringToIntConverter.CREATOR, and both go to the zaa constructor in id order.
 */
package app.parcel.converters;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class ConverterWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        // Stays null when id 2 is absent, and that null is passed on to the constructor; a
        // repeated id 2 replaces the earlier converter.
        StringToIntConverter stringToIntConverter = null;
        int intValue = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header form the id; ids other than 1 and 2 fall to
            // skipField.
            char c = (char) readInt;
            if (c == 1) {
                intValue = ParcelHelper.readIntField(parcel, readInt);
            } else if (c != 2) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                stringToIntConverter = ParcelHelper.readParcelableField(parcel, readInt, StringToIntConverter.CREATOR);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new zaa(intValue, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }
}
