/*
 * Writes a GetServiceRequest to a parcel and reads one back, using the same field ids 1 to 15 on
 * both sides, with 9 unused. writeToParcel emits int and boolean fields with hand-built headers
 * and the rest through ParcelHelper, all between a begin and a finish object header.
 * createFromParcel loops over tagged fields, keeps each known one in a local and passes them all
 * to the GetServiceRequest constructor. newArray sizes typed arrays.
 */
package app.account.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

import thirdparty.support.base.common.util.ParcelHelper;

public final class Presenter implements Parcelable.Creator {
    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int parcelableFlags) {
        // The returned position must be passed to finishObjectHeader once every field is written,
        // so these two calls stay paired.
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
        // Int and boolean fields are written inline: a header (size 4 in the high half, field id in the low half), then the value.
        int version = getServiceRequest.OooO0o0;
        // Example: 262145 is 4 × 65536 + 1, a 4-byte field with id 1. The same pattern gives
        // 262146 and 262147 for ids 2 and 3.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        int serviceId = getServiceRequest.OooO0o;
        parcel.writeInt(262146);
        parcel.writeInt(serviceId);
        int minVersion = getServiceRequest.OooO0oO;
        parcel.writeInt(262147);
        parcel.writeInt(minVersion);
        // Fields 4 to 11 pass their id straight to the helpers, and id 9 is never written.
        ParcelHelper.writeString(parcel, 4, getServiceRequest.OooO0oo, false);
        ParcelHelper.writeIBinder(parcel, 5, getServiceRequest.OooO_3, false);
        ParcelHelper.writeTypedArray(parcel, 6, getServiceRequest.OooOO0, parcelableFlags, false);
        ParcelHelper.writeBundle(parcel, 7, getServiceRequest.OooOO0O, false);
        ParcelHelper.writeParcelable(parcel, 8, getServiceRequest.OooOO0o, parcelableFlags, false);
        ParcelHelper.writeTypedArray(parcel, 10, getServiceRequest.OooOOO0, parcelableFlags, false);
        ParcelHelper.writeTypedArray(parcel, 11, getServiceRequest.OooOOO, parcelableFlags, false);
        boolean sessionEnabled = getServiceRequest.OooOOOO;
        // 262156 is 4 × 65536 + 12. The boolean is written as 1 or 0 and is read back by case 12
        // on the reading side.
        parcel.writeInt(262156);
        parcel.writeInt(sessionEnabled ? 1 : 0);
        int flags = getServiceRequest.OooOOOo;
        parcel.writeInt(262157);
        parcel.writeInt(flags);
        boolean forceReconnect = getServiceRequest.OooOOo0;
        parcel.writeInt(262158);
        parcel.writeInt(forceReconnect ? 1 : 0);
        ParcelHelper.writeString(parcel, 15, getServiceRequest.OooOOo, false);
        ParcelHelper.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Locals start at zero, false or null and keep those values for any field the parcel
        // lacks.
        int root = ParcelHelper.readHeader(in);
        String packageName = null;
        IBinder callbackBinder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] features = null;
        Feature[] featureOverrides = null;
        String attributionTag = null;
        boolean sessionEnabled = false;
        int flags = 0;
        boolean forceReconnect = false;
        int version = 0;
        int serviceId = 0;
        int minVersion = 0;

        while (in.dataPosition() < root) {
            int pos = in.readInt();
            // Casting to char keeps the low 16 bits, the field id. For 262145 that is 1, which
            // selects case 1.
            switch ((char) pos) {
                case 1:
                    version = ParcelHelper.readInt(in, pos);
                    break;
                case 2:
                    serviceId = ParcelHelper.readInt(in, pos);
                    break;
                case 3:
                    minVersion = ParcelHelper.readInt(in, pos);
                    break;
                case 4:
                    packageName = ParcelHelper.readString(in, pos);
                    break;
                case 5:
                    callbackBinder = ParcelHelper.readIBinder(in, pos);
                    break;
                case 6:
                    scopes = ParcelHelper.readTypedArray(in, pos, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelHelper.readBundle(in, pos);
                    break;
                case 8:
                    account = ParcelHelper.readParcelable(in, pos, Account.CREATOR);
                    break;
                case 10:
                    features = ParcelHelper.readTypedArray(in, pos, Feature.CREATOR);
                    break;
                case 11:
                    featureOverrides = ParcelHelper.readTypedArray(in, pos, Feature.CREATOR);
                    break;
                case 12:
                    sessionEnabled = ParcelHelper.readBoolean(in, pos);
                    break;
                case 13:
                    flags = ParcelHelper.readInt(in, pos);
                    break;
                case 14:
                    forceReconnect = ParcelHelper.readBoolean(in, pos);
                    break;
                case 15:
                    attributionTag = ParcelHelper.readString(in, pos);
                    break;
                // Ids with no case, including 9 and any above 15, are handed to skipUnknownField
                // rather than stored.
                default:
                    ParcelHelper.skipUnknownField(in, pos);
                    break;
            }
        }
        ParcelHelper.finishHeader(in, root);

        // Arguments follow field-id order 1 to 15, skipping 9. The constructor is positional, so
        // same-typed neighbours such as the first three ints would be misassigned without any
        // compile error if reordered.
        return new GetServiceRequest(version, serviceId, minVersion, packageName, callbackBinder, scopes, bundle, account, features, featureOverrides, sessionEnabled, flags, forceReconnect, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
