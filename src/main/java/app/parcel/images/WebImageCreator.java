package app.parcel.images;

import lib.common.ParcelHelper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelHelper.readHeader(parcel);
        int id = 0;
        Uri url = null;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            char field = (char) header;
            switch (field) {
                case '\u0001': {
                    id = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                case '\u0002': {
                    url = ParcelHelper.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case '\u0003': {
                    width = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                case '\u0004': {
                    height = ParcelHelper.readIntField(parcel, header);
                    break;
                }
                default: {
                    ParcelHelper.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelHelper.finishHeader(parcel, validate);
        return new WebImage(id,
                url, width,
                height
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
