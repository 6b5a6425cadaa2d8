// Stand-in for EasyPhotos 3.x Photo (not served here): one picked image, passed back in the result Intent.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these six fields are kept; EasyPhotos' Photo also carries the file name, size, time and
 * selection flags.
 */
public class Photo implements Parcelable {
    public Uri uri;
    /** A readable local file holding the image. */
    public String path;
    public int width;
    public int height;
    public long duration;
    /** The MIME type, e.g. "image/jpeg". */
    public String type;

    public Photo(Uri uri, String path, int width, int height, long duration, String type) {
        this.uri = uri;
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.type = type;
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
