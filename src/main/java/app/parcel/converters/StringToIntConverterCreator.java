/*
 * Rebuilds a StringToIntConverter from a Parcel. Id 1 gives an int and id 2 a typed list whose
 * elements are each built by zac.CREATOR, so this reader runs the zac layout once per entry.
 */
package app.parcel.converters;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        int intValue = 0;
        // Stays null when id 2 is absent; the raw ArrayList means element types are not checked
        // here at compile time.
        ArrayList arrayList = null;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                intValue = ParcelHelper.readIntField(parcel, readInt);
            } else if (c != 2) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                // The else branch is reached only for id 2, because the test above sends every id
                // other than 1 and 2 to skipField.
                arrayList = ParcelHelper.readTypedListField(parcel, readInt, zac.CREATOR);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new StringToIntConverter(intValue, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
