/*
 * Maps FileUploadHistory objects to the FILE_UPLOAD_HISTORY table and back. It creates and drops
 * the table, binds an entity's fields into statement parameters in column order, and rebuilds
 * entities from cursor rows. After an insert it copies the row id SQLite assigns back into the new
 * entity. The column order in Properties, createTable, bindValues and readEntity must stay the
 * same.
 */
package com.brisario.app.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brisario.app.model.dao.entity.FileUploadHistory;

// Written in the form greenDAO 3's generator gives (the generator does not run in this build).
/** 
 * DAO for table "FILE_UPLOAD_HISTORY".
*/
public class FileUploadHistoryDao extends AbstractDao<FileUploadHistory, Long> {

    public static final String TABLENAME = "FILE_UPLOAD_HISTORY";

    /**
     * Properties of entity FileUploadHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which readEntity adds to its cursor offset;
         * _id is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocalPath = new Property(1, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Md5 = new Property(3, String.class, "md5", false, "MD5");
    }


    public FileUploadHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public FileUploadHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite pick the key when an insert binds none.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_UPLOAD_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCAL_PATH\" TEXT," + // 1: localPath
                "\"URL\" TEXT," + // 2: url
                "\"MD5\" TEXT);"); // 3: md5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_UPLOAD_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileUploadHistory entity) {
        // Clearing first matters because the statement is reused. A field that is null now is left
        // unbound and so goes in as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1 while Properties count from 0, so column 0 binds
            // at 1.
            stmt.bindLong(1, id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(2, localPath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(4, md5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileUploadHistory entity) {
        // Same binding as above, for Android's own statement type instead of the greenDAO wrapper.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(2, localPath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(4, md5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, so the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileUploadHistory readEntity(Cursor cursor, int offset) {
        // Each column is tested for NULL first, so an absent value comes back as null instead of
        // being read as a number or string.
        FileUploadHistory entity = new FileUploadHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // md5
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileUploadHistory entity, int offset) {
        // Fills an existing object in place, using the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMd5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileUploadHistory entity, long rowId) {
        // After an insert the new row id is written into the entity, so a later insertOrReplace of
        // the same object replaces its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileUploadHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileUploadHistory entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on entities of this table.
        return true;
    }
    
}
