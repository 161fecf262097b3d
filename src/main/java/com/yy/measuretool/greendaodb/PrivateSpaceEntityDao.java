/*
 * Maps PrivateSpaceEntity objects to the PRIVATE_SPACE_ENTITY table for greenDAO's AbstractDao.
 * createTable builds four columns. The two bindValues methods write an entity's id, name, address
 * and remark to statement parameters 1 to 4. The two readEntity methods and readKey read the same
 * values back from cursor columns offset to offset+3. The entity's address field is stored in the
 * SPACE_NAME column. After an insert the generated row id is written back into the entity, and
 * attachEntity hands the attached entity the DaoSession kept from the constructor.
 */
package com.yy.measuretool.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yy.measuretool.dbentity.PrivateSpaceEntity;

import app.data.db.dao.DaoSession;

/**
 * DAO for table "PRIVATE_SPACE_ENTITY": one row per album of the private space.
 */
public class PrivateSpaceEntityDao extends AbstractDao<PrivateSpaceEntity, Long> {

    /**
     * Table name; it matches the quoted name used in createTable's SQL.
     */
    public static final String TABLENAME = "PRIVATE_SPACE_ENTITY";

    /**
     * Properties of entity PrivateSpaceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key, stored in the "_id" column; the ordinals 0 to 3 match the
         * cursor offsets read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /** The album cover: path of the last picture added. */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /** The album name, kept in the entity's address. */
        public final static Property SpaceName = new Property(2, String.class, "address", false, "SPACE_NAME");
        /**
         * Remark has no special mapping: the property, the field and the column all use the same
         * name.
         */
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
    }

    /**
     * Kept so that attachEntity can pass the session on to each entity it attaches.
     */
    private DaoSession daoSession;

    public PrivateSpaceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "PRIVATE_SPACE_ENTITY" (...). The _id column is AUTOINCREMENT, so rows inserted without
        // an id get a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIVATE_SPACE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SPACE_NAME\" TEXT," + // 2: address
                "\"REMARK\" TEXT);"); // 3: remark
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateSpaceEntity entity) {
        // The statement is reused, so old bindings are cleared first. A null field is then left
        // unbound and is stored as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the database assigns the id. Parameters are
        // 1-based, while the cursor offsets in readEntity start at 0.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain SQLiteStatement; the two must
     * stay in step if a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateSpaceEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    protected final void attachEntity(PrivateSpaceEntity entity) {
        super.attachEntity(entity);
        // Hands the entity the session after the base class has attached it.
        entity.notifyCallback(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PrivateSpaceEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order: id, name, address (SPACE_NAME), remark.
        // Each NULL column becomes a null field.
        PrivateSpaceEntity entity = new PrivateSpaceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PrivateSpaceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Remark is written to the entity's field directly rather than through a setter.
        entity.remark = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(PrivateSpaceEntity entity, long rowId) {
        // rowId is the id SQLite assigned; it is copied into the entity so later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PrivateSpaceEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PrivateSpaceEntity entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity.
        return true;
    }

}
