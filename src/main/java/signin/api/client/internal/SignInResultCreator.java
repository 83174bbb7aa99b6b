package signin.api.client.internal;

import app.signin.client.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerLength = ParcelHelper.readHeader(parcel);
    ConnectionResult connectionResult = null;
    zav zav = null;
    int v = 0;
    while (parcel.dataPosition() < headerLength) {
      int stuff = parcel.readInt();
      char field = (char) stuff;
      if (field != '\u0001') {
        if (field != '\u0002') {
          if (field != '\u0003') {
            ParcelHelper.skipUnknownField(parcel, stuff);
          } else {
            zav = ParcelHelper.readParcelable(parcel, stuff, zav.CREATOR);
          }
        } else {
          connectionResult = ParcelHelper.readParcelable(parcel, stuff, ConnectionResult.CREATOR);
        }
      } else {
        v = ParcelHelper.readIntField(parcel, stuff);
      }
    }
    ParcelHelper.finishHeader(parcel, headerLength);

    zak zak1 = new zak(v, connectionResult, zav);
    return zak1;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zak[size];
  }
}
