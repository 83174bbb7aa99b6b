/*
 * Rebuilds a zzd wrapper around the strong binder read from a parcel, and makes typed zzd arrays.
 */
package app.cloudmessage;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzd[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new zzd(binder);
    }
}
