package signin.api.client.internal;

import app.signin.client.ParcelHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInStringsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerLength = ParcelHelper.readHeader(parcel);
    ArrayList<String> stringList = null;
    String s = null;
    while (parcel.dataPosition() < headerLength) {
      int stuff = parcel.readInt();
      char field = (char) stuff;
      if (field != '\u0001') {
        if (field != '\u0002') {
          ParcelHelper.skipUnknownField(parcel, stuff);
        } else {
          s = ParcelHelper.readStringField(parcel, stuff);
        }
      } else {
        stringList = ParcelHelper.readStringListField(parcel, stuff);
      }
    }
    ParcelHelper.finishHeader(parcel, headerLength);

    zag zag1 = new zag(stringList, s);
    return zag1;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zag[size];
  }
}
