/*
 * Maps PhotoListItemEntity objects to rows of one SQLite table through greenDAO. createTable
 * defines four columns; bindValues writes an entity's fields into an insert or update statement,
 * readEntity and readKey turn cursor columns back into fields, and updateKeyAfterInsert copies the
 * row id SQLite assigns back onto the entity. The column order in createTable, the Property
 * ordinals, the statement indices and the cursor offsets must all stay aligned.
 */
package com.yy.measuretool.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yy.measuretool.dbentity.PhotoListItemEntity;

/**
 * DAO for table "PHOTO_LIST_ITEM_ENTITY": one row per picture or video kept in an album.
 */
public class PhotoListItemEntityDao extends AbstractDao<PhotoListItemEntity, Long> {

    public static final String TABLENAME = "PHOTO_LIST_ITEM_ENTITY";

    /**
     * Properties of entity PhotoListItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * the ordinal is the column's position in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /** The id of the album (PrivateSpaceEntity) the row belongs to, kept in groupId. */
        public final static Property PseId = new Property(1, Long.class, "groupId", false, "PSE_ID");
        /**
         * Stored as an INTEGER 0 or 1 in a NOT NULL column.
         */
        public final static Property Selected = new Property(2, boolean.class, "selected", false, "SELECTED");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
    }

    public PhotoListItemEntityDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_LIST_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PSE_ID\" INTEGER," + // 1: groupId
                "\"SELECTED\" INTEGER NOT NULL ," + // 2: selected
                "\"PATH\" TEXT);"); // 3: path
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoListItemEntity entity) {
        // Clearing first leaves a skipped null id, group id or path bound as NULL rather than a
        // value left from the previous entity; a null id then lets AUTOINCREMENT assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
        // selected is always written, as 1 or 0.
        stmt.bindLong(3, entity.isSelected() ? 1L : 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoListItemEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
        stmt.bindLong(3, entity.isSelected() ? 1L : 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; e.g. with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhotoListItemEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+3 in table order; any nonzero SELECTED value maps
        // to true.
        PhotoListItemEntity entity = new PhotoListItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
            cursor.getShort(offset + 2) != 0, // selected
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhotoListItemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSelected(cursor.getShort(offset + 2) != 0);
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhotoListItemEntity entity, long rowId) {
        // Copies the id SQLite assigned on insert onto the entity, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoListItemEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoListItemEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
