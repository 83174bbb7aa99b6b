/*
 * Parcelable creator that rebuilds a BinderWrapper straight from a parcel through its Parcel
 * constructor and allocates typed BinderWrapper arrays.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        BinderWrapper wrapper = new BinderWrapper(in);
        return wrapper;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderWrapper[size];
    }
}
