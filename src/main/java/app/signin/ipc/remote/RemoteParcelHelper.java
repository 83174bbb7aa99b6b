package app.signin.ipc.remote;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads what a remote binder call wrote into a reply parcel. */
public final class RemoteParcelHelper {
    private RemoteParcelHelper() {
    }

    /** A parcelable written after an int presence flag: null when the flag is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
