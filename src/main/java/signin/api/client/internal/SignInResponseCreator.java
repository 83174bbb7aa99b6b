package signin.api.client.internal;

import app.signin.client.ParcelHelper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerLength = ParcelHelper.readHeader(parcel);
    Intent data = null;
    int statusCode = 0;
    int v = 0;
    while (parcel.dataPosition() < headerLength) {
      int stuff = parcel.readInt();
      char field = (char) stuff;
      if (field != '\u0001') {
        if (field != '\u0002') {
          if (field != '\u0003') {
            ParcelHelper.skipUnknownField(parcel, stuff);
          } else {
            data = ParcelHelper.readParcelable(parcel, stuff, Intent.CREATOR);
          }
        } else {
          statusCode = ParcelHelper.readIntField(parcel, stuff);
        }
      } else {
        v = ParcelHelper.readIntField(parcel, stuff);
      }
    }
    ParcelHelper.finishHeader(parcel, headerLength);

    zaa zaa1 = new zaa(v, statusCode, data);
    return zaa1;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zaa[size];
  }
}
