/*
 * Rebuilds a TelemetryData from a parcel. Field 1 supplies the version and field 2 a list read
 * with MethodInvocation's CREATOR, and the loop stops when the parcel position reaches the bound
 * from readHeader.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

import thirdparty.support.base.common.util.ParcelHelper;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int rootPosition = ParcelHelper.readHeader(in);
        int version = 0;
        // This stays null when field 2 is absent, and that null is passed on to the TelemetryData
        // constructor.
        ArrayList methodInvocations = null;

        while (in.dataPosition() < rootPosition) {
            int field = in.readInt();
            switch ((char) field) {
                case 1:
                    version = ParcelHelper.readInt(in, field);
                    break;
                case 2:
                    methodInvocations = ParcelHelper.readTypedList(in, field, MethodInvocation.CREATOR);
                    break;
                // Other ids go to skipUnknownField rather than being stored.
                default:
                    ParcelHelper.skipUnknownField(in, field);
                    break;
            }
        }

        ParcelHelper.finishHeader(in, rootPosition);

        return new TelemetryData(version, methodInvocations);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}
