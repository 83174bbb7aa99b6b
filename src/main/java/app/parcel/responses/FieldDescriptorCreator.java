/*
 * Rebuilds a zam from a Parcel. Id 1 is an int, id 2 a string, and id 3 a nested
 * FastJsonResponse.Field read through Field.CREATOR. The constructor receives them in id order.
 */
package app.parcel.responses;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zam;

public final class FieldDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        String text = null;
        // Stays null when id 3 is absent; a repeated id 3 replaces the earlier Field.
        FastJsonResponse.Field field = null;
        int intValue = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                intValue = ParcelHelper.readIntField(parcel, readInt);
            } else if (c == 2) {
                text = ParcelHelper.readStringField(parcel, readInt);
            } else if (c != 3) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                // Reached only for id 3, because the test above sends every id other than 1, 2 and
                // 3 to skipField.
                field = ParcelHelper.readParcelableField(parcel, readInt, FastJsonResponse.Field.CREATOR);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new zam(intValue, text, field);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zam[size];
    }
}
