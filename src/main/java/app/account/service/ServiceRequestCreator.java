/*
 * Rebuilds a zzj object from a parcel laid out as an object header followed by tagged fields. It
 * reads field headers until the end offset returned by the header check, and dispatches on field
 * ids 1 to 4 to fill a Bundle, a Feature array, an int and a telemetry configuration. Any other id
 * is skipped. It then checks that reading stopped exactly at the end.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

import app.common.parcel.ParcelHelper;

public final class ServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        // Fields absent from the parcel keep these defaults: null for the objects and 0 for the
        // int.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            // Unknown ids are skipped rather than rejected, so parcels that carry
                            // extra fields still read.
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            telemetryConfiguration = ParcelHelper.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    } else {
                        i = ParcelHelper.readInt(parcel, readInt);
                    }
                } else {
                    featureArr = ParcelHelper.createTypedArray(parcel, readInt, Feature.CREATOR);
                }
            } else {
                bundle = ParcelHelper.createBundle(parcel, readInt);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 4.
        return new zzj(bundle, featureArr, i, telemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        // Supports Parcelable array unmarshalling; every slot starts null.
        return new zzj[i];
    }
}
