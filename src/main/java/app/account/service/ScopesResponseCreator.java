package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

import lib.support.parcel.safe.reader.ParcelHelper;

public final class ScopesResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelHelper.readHeader(in);
        int version = 0;
        int event = 0;
        int code = 0;
        Scope[] scopes = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\u0001':
                    version = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0002':
                    event = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0003':
                    code = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0004':
                    scopes = ParcelHelper.readTypedArray(in, field, Scope.CREATOR);
                    break;
                default:
                    ParcelHelper.skipField(in, field);
                    break;
            }
        }
        ParcelHelper.validateHeader(in, end);
        return new zax(version, event, code, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zax[size];
    }
}
