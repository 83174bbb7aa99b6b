/*
 * Rebuilds a FastJsonResponse.Field from a Parcel by reading nine tagged fields, ids 1 to 9: four
 * ints, two booleans, two strings and a nested zaa read through zaa.CREATOR. The locals are named
 * by type and order of appearance, not by id, and the constructor receives them in id order.
 */
package app.parcel.responses;

import app.common.internal.util.helpers.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        // Id mapping: firstInt 1, secondInt 2, firstFlag 3, thirdInt 4, secondFlag 5, firstString
        // 6, fourthInt 7, secondString 8, converterWrapper 9; an absent id leaves 0, false or
        // null.
        String firstString = null;
        zaa converterWrapper = null;
        String secondString = null;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        boolean firstFlag = false;
        int firstInt = 0;
        boolean secondFlag = false;
        // Fields are read by id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The switch uses only the low 16 bits of the header, so a header of 0x00040009 goes
            // to case 9 while the full int is still handed to the helper.
            switch ((char) readInt) {
                case 1:
                    firstInt = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 2:
                    secondInt = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 3:
                    firstFlag = ParcelHelper.readBooleanField(parcel, readInt);
                    break;
                case 4:
                    thirdInt = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 5:
                    secondFlag = ParcelHelper.readBooleanField(parcel, readInt);
                    break;
                case 6:
                    firstString = ParcelHelper.readStringField(parcel, readInt);
                    break;
                case 7:
                    fourthInt = ParcelHelper.readIntField(parcel, readInt);
                    break;
                case 8:
                    secondString = ParcelHelper.readStringField(parcel, readInt);
                    break;
                case 9:
                    converterWrapper = ParcelHelper.readParcelableField(parcel, readInt, zaa.CREATOR);
                    break;
                // Id 0 and ids 10 and above land here and are skipped without changing any local.
                default:
                    ParcelHelper.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.checkAtEnd(parcel, end);
        // The argument order follows ids 1 through 9, so if the constructor's parameter order
        // changes, this call must be reordered to match.
        return new FastJsonResponse.Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, converterWrapper);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse.Field[size];
    }
}
