/*
 * Rebuilds a SafeParcelResponse from a Parcel. Id 1 is an int, id 2 a Parcel read by
 * readParcelField, and id 3 a nested zan read through zan.CREATOR. The three values reach the
 * constructor in id order.
 */
package app.parcel.responses;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        int intValue = 0;
        zan arrayField = null;
        // Stays null if id 2 never appears; likewise arrayField stays null without id 3 and
        // intValue stays 0 without id 1.
        Parcel innerParcel = null;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                intValue = ParcelHelper.readIntField(parcel, readInt);
            } else if (c == 2) {
                innerParcel = ParcelHelper.readParcelField(parcel, readInt);
            } else if (c != 3) {
                ParcelHelper.skipField(parcel, readInt);
            } else {
                // Reached only for id 3, since every id other than 1, 2 and 3 is sent to skipField
                // first.
                arrayField = ParcelHelper.readParcelableField(parcel, readInt, zan.CREATOR);
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        // The constructor gets the values as (id 1, id 2, id 3).
        return new SafeParcelResponse(intValue, innerParcel, arrayField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
