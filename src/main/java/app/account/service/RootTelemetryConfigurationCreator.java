/*
 * Rebuilds a RootTelemetryConfiguration from a parcel. It reads tagged fields until the parcel
 * position reaches the bound from readHeader, then passes the five collected values to the
 * constructor; newArray sizes typed arrays.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import thirdparty.support.base.common.util.ParcelHelper;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int rootPosition = ParcelHelper.readHeader(in);
        int version = 0;
        boolean loggingEnabled = false;
        boolean machNumberEnabled = false;
        int maxCacheFlushesDuration = 0;
        int samplingIntervalSeconds = 0;

        while (in.dataPosition() < rootPosition) {
            int field = in.readInt();
            // The char cast keeps the header's low 16 bits as the field id: 1 is the version, 2
            // and 3 are booleans, and 4 and 5 are ints.
            switch ((char) field) {
                case 1:
                    version = ParcelHelper.readInt(in, field);
                    break;
                case 2:
                    loggingEnabled = ParcelHelper.readBoolean(in, field);
                    break;
                case 3:
                    machNumberEnabled = ParcelHelper.readBoolean(in, field);
                    break;
                case 4:
                    maxCacheFlushesDuration = ParcelHelper.readInt(in, field);
                    break;
                case 5:
                    samplingIntervalSeconds = ParcelHelper.readInt(in, field);
                    break;
                // Unknown ids are handed to skipUnknownField. Ids 1 to 5 that never appear keep
                // their starting values of 0 or false.
                default:
                    ParcelHelper.skipUnknownField(in, field);
                    break;
            }
        }

        ParcelHelper.finishHeader(in, rootPosition);

        // Arguments go in field-id order. The ints are positional, so swapping two of them would
        // not be caught by the compiler.
        return new RootTelemetryConfiguration(version, loggingEnabled, machNumberEnabled, maxCacheFlushesDuration, samplingIntervalSeconds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
