package app.account.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

import lib.support.parcel.safe.reader.ParcelHelper;

public final class AccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelHelper.readHeader(in);
        int version = 0;
        Account account = null;
        int flag = 0;
        GoogleSignInAccount receipt = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\u0001':
                    version = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0002':
                    account = ParcelHelper.readParcelable(in, field, Account.CREATOR);
                    break;
                case '\u0003':
                    flag = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0004':
                    receipt = ParcelHelper.readParcelable(in, field, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelHelper.skipField(in, field);
                    break;
            }
        }
        ParcelHelper.validateHeader(in, end);
        return new zat(version, account, flag, receipt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zat[size];
    }
}
