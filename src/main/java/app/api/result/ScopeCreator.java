/*
 * Rebuilds a Scope from a parcel laid out as numbered fields. It reads a header that gives the end
 * position, loops over the fields until that position, and then hands the end back to
 * ParcelHelper.finishHeader.
 */
package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.util.ParcelHelper;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int fieldFlags = ParcelHelper.readHeader(parcel);
        int scopeVersion = 0;
        String scopeUri = null;

        while (parcel.dataPosition() < fieldFlags) {
            int currentFlags = parcel.readInt();
            // The cast to char keeps the low 16 bits of the field header as the field number; for
            // example, 0x00080002 gives field 2.
            int fieldIndex = (char) currentFlags;

            switch (fieldIndex) {
                case 1:
                    scopeVersion = ParcelHelper.readIntField(parcel, currentFlags);
                    break;
                case 2:
                    scopeUri = ParcelHelper.readString(parcel, currentFlags);
                    break;
                default:
                    // Unknown field numbers are skipped, not rejected, so a parcel with extra
                    // fields still parses; fields that are absent leave version 0 and a null URI.
                    ParcelHelper.skipUnknownField(parcel, currentFlags);
                    break;
            }
        }

        ParcelHelper.finishHeader(parcel, fieldFlags);

        return new Scope(scopeVersion, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
