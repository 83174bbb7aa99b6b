package app.parcel.creators;

import lib.common.ParcelHelper;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelHelper.readHeader(parcel);
        int id = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle metadata = null;
        int status = 0;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            char field = (char) header;
            switch (field) {
                case '\u0001': {
                    columns = ParcelHelper.readStringArray(parcel, header);
                    break;
                }
                case '\u0002': {
                    windows = ParcelHelper.readTypedArray(parcel, header, CursorWindow.CREATOR);
                    break;
                }
                case '\u0003': {
                    status = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                case '\u0004': {
                    metadata = ParcelHelper.readBundle(parcel, header);
                    break;
                }
                case '\u03e8': {
                    id = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                default: {
                    ParcelHelper.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelHelper.finishHeader(parcel, validate);
        DataHolder dataHolder = new DataHolder(id, columns,
                windows,
                status,
                metadata
        );
        // Map each column name to its index.
        dataHolder.OooO0oO = new Bundle();
        int i = 0;
        while (i < dataHolder.OooO0o.length) {
            dataHolder.OooO0oO.putInt(dataHolder.OooO0o[i], i);
            i++;
        }
        // Record the starting row of each cursor window.
        dataHolder.OooOO0O = new int[dataHolder.OooO0oo.length];
        int startPos = 0;
        i = 0;
        while (i < dataHolder.OooO0oo.length) {
            dataHolder.OooOO0O[i] = startPos;
            int position = dataHolder.OooO0oo[i].getStartPosition();
            startPos +=
                    dataHolder.OooO0oo[i].getNumRows() - (startPos - position);
            i++;
        }
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
