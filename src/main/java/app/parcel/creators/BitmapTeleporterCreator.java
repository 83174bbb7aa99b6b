package app.parcel.creators;

import lib.common.ParcelHelper;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelHelper.readHeader(parcel);
        int id = 0;
        ParcelFileDescriptor fd = null;
        int contents = 0;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            char field = (char) header;
            switch (field) {
                case '\u0001': {
                    id = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                case '\u0002': {
                    fd = ParcelHelper.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                }
                case '\u0003': {
                    contents = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                default: {
                    ParcelHelper.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelHelper.finishHeader(parcel, validate);
        return new BitmapTeleporter(id, fd, contents);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
