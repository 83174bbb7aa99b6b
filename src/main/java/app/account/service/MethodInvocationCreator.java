package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

import lib.support.parcel.safe.reader.ParcelHelper;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelHelper.readHeader(in);
        int version = 0;
        int methodId = 0;
        long time = 0;
        long jvmTime = 0;
        String serviceId = null;
        String methodKey = null;
        int trace = 0;
        int event = -1;
        int code = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\u0001':
                    version = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0002':
                    methodId = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0003':
                    code = ParcelHelper.readInteger(in, field);
                    break;
                case '\u0004':
                    time = ParcelHelper.readLong(in, field);
                    break;
                case '\u0005':
                    jvmTime = ParcelHelper.readLong(in, field);
                    break;
                case '\u0006':
                    serviceId = ParcelHelper.readString(in, field);
                    break;
                case '\u0007':
                    methodKey = ParcelHelper.readString(in, field);
                    break;
                case '\b':
                    trace = ParcelHelper.readInteger(in, field);
                    break;
                case '\t':
                    event = ParcelHelper.readInteger(in, field);
                    break;
                default:
                    ParcelHelper.skipField(in, field);
                    break;
            }
        }
        ParcelHelper.validateHeader(in, end);
        return new MethodInvocation(version, methodId, code, time, jvmTime, serviceId, methodKey, trace, event);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
