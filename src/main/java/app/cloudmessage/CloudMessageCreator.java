/*
 * Reads a CloudMessage from a parcel whose fields are tagged by headers: each header is read until
 * the end position from readHeader, field 1 becomes the Intent, and others are skipped.
 */
package app.cloudmessage;

import shaded.common.internal.safeparcel.reader.ParcelHelper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id; without field 1 the
            // Intent stays null, and a repeated field 1 keeps the last one.
            if (((char) readInt) != 1) {
                ParcelHelper.skipUnknownField(parcel, readInt);
            } else {
                intent = ParcelHelper.readParcelable(parcel, readInt, Intent.CREATOR);
            }
        }
        ParcelHelper.finishHeader(parcel, end);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CloudMessage[i];
    }
}
