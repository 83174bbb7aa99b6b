package signin.api.client.internal;

import app.signin.client.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class SignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerLength = ParcelHelper.readHeader(parcel);
    int v = 0;
    zat zat = null;
    while (parcel.dataPosition() < headerLength) {
      int stuff = parcel.readInt();
      char field = (char) stuff;
      if (field != '\u0001') {
        if (field != '\u0002') {
          ParcelHelper.skipUnknownField(parcel, stuff);
        } else {
          zat = ParcelHelper.readParcelable(parcel, stuff, zat.CREATOR);
        }
      } else {
        v = ParcelHelper.readIntField(parcel, stuff);
      }
    }
    ParcelHelper.finishHeader(parcel, headerLength);

    zai zai1 = new zai(v, zat);
    return zai1;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zai[size];
  }
}
