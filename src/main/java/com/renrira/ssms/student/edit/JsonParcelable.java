package com.renrira.ssms.student.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.util.Util;

import java.lang.reflect.Array;

/**
 * A model that crosses between screens as its JSON, the form in which the server reads and writes it.
 */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Util.GSON.toJson(this));
    }

    protected static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return Util.GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
