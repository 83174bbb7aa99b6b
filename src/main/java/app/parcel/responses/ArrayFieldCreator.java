/*
 * Rebuilds a zan from a Parcel. Id 1 is an int, id 2 a typed list of zal elements built by
 * zal.CREATOR, and id 3 a string. The constructor takes (int, list, string) in id order, so here
 * the string comes last.
 */
package app.parcel.responses;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ArrayFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        // Each local keeps its default (null or 0) if its id is missing, and a later duplicate id
        // overwrites the earlier value.
        String text = null;
        ArrayList arrayList = null;
        int intValue = 0;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                intValue = ParcelHelper.readIntField(parcel, readInt);
            } else if (c == 2) {
                arrayList = ParcelHelper.readTypedListField(parcel, readInt, zal.CREATOR);
            } else if (c != 3) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                // Reached only for id 3, because the test above routes every id other than 1, 2
                // and 3 to skipField.
                text = ParcelHelper.readStringField(parcel, readInt);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        return new zan(intValue, arrayList, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zan[size];
    }
}
