/*
 * Holds one photo entry: its id, its group id, its file path and whether it is selected. It
 * flattens the entry into a Parcel and rebuilds it, so it can be passed in Intents or Bundles.
 * writeToParcel and the Parcel constructor must keep the same field order: id, groupId, selected,
 * path. Each nullable Long is written as a presence byte, followed by the long value only when it
 * is present.
 */
package com.yy.measuretool.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoListItemEntity implements Parcelable {

    public Long id;

    public String path;

    public boolean selected;

    public Long groupId;

    public Long getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getPath() {
        return path;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A 0 byte means null and no long follows; a 1 byte means a long follows, so the reader
        // restores null instead of 0.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }

        if (groupId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(groupId);
        }

        // The boolean is stored as one byte: 1 for true and 0 for false.
        parcel.writeByte((byte) (selected ? 1 :0));
        parcel.writeString(path);
    }

    /**
     * The Parcel framework looks up this static CREATOR field to rebuild instances;
     * createFromParcel delegates to the Parcel constructor below.
     */
    public static final Parcelable.Creator<PhotoListItemEntity> CREATOR = new Creator<PhotoListItemEntity>() {
        @Override
        public PhotoListItemEntity createFromParcel(Parcel parcel) {
            return new PhotoListItemEntity(parcel);
        }

        @Override
        public PhotoListItemEntity[] newArray(int size) {
            return new PhotoListItemEntity[size];
        }
    };

    public PhotoListItemEntity(Parcel input) {
        // Reads must mirror writeToParcel exactly; for example, byte 1, long 42, byte 0, byte 1
        // and then a path string yield id 42, groupId null and selected true.
        if (input.readByte() == (byte) 0) {
            id = null;
        } else {
            id = input.readLong();
        }

        if (input.readByte() == (byte) 0) {
            groupId = null;
        } else {
            groupId = input.readLong();
        }

        // Any nonzero byte reads as true.
        selected = input.readByte() != 0;
        path = input.readString();
    }

    public PhotoListItemEntity(Long id, Long groupId, boolean selected, String path) {
        this.id = id;
        this.groupId = groupId;
        this.selected = selected;
        this.path = path;
    }

    /**
     * Leaves both ids and the path null and selected false until the setters are called.
     */
    public PhotoListItemEntity() {
    }
}
