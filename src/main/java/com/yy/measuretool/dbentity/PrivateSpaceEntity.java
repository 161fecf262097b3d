/*
 * Carries a private-space record with an id, a name, an address and a remark. It parcels the
 * record by writing the id as a presence byte plus a long, then the three strings in a fixed
 * order. The Parcel constructor reads them back in that same order, so a change to one side must
 * be matched on the other. notifyCallback only looks up the entity's DAO from the given session.
 */
package com.yy.measuretool.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.db.dao.DaoSession;

public class PrivateSpaceEntity implements Parcelable {
    public Long id;

    public String name;

    public String address;

    public String remark;

    public void notifyCallback(DaoSession daoSession) {
        // A null session is skipped, so the call does nothing without one.
        if(daoSession != null) {
            daoSession.getPrivateSpaceEntityDao();
        }
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This uses the same presence-byte scheme the constructor reads: 0 for a null id, or 1
        // followed by the long.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        // The strings may be null; Parcel.writeString records the null and readString returns it.
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(remark);
    }

    public static final Parcelable.Creator<PrivateSpaceEntity> CREATOR = new Creator<PrivateSpaceEntity>() {
        @Override
        public PrivateSpaceEntity createFromParcel(Parcel parcel) {
            return new PrivateSpaceEntity(parcel);
        }

        @Override
        public PrivateSpaceEntity[] newArray(int size) {
            return new PrivateSpaceEntity[size];
        }
    };

    /**
     * The read order is the id marker, the optional id, then name, address and remark; for
     * example, a leading 0 byte followed by three strings gives a null id.
     */
    public PrivateSpaceEntity(Parcel input) {
        if (input.readByte() == (byte) 0) {
            id = null;
        } else {
            id = input.readLong();
        }
        name = input.readString();
        address = input.readString();
        remark = input.readString();
    }

    public PrivateSpaceEntity(Long id, String name, String address, String remark) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.remark = remark;
    }

    public PrivateSpaceEntity() {
    }
}
