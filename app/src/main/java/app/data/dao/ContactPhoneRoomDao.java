/*
 * Reads and writes contactPhone rows through Room. The constructor builds three statement adapters
 * on one RoomDatabase. Each write method checks assertNotSuspendingTransaction(), opens a
 * transaction, runs its adapter and marks success, then ends the transaction in finally, so a
 * throw discards the work. findById runs a one-off query, maps at most the first row into a
 * PhoneEntity, and frees the cursor and query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.PhoneEntity;

import java.util.List;

public final class ContactPhoneRoomDao extends PhoneDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PhoneEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<PhoneEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<PhoneEntity> updateAdapter;

    /**
     * All three adapters share the database whose transactions the write methods open, so their
     * statements run inside those transactions.
     */
    public ContactPhoneRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ContactPhoneInsertAdapter(this, database);
        this.deleteAdapter = new ContactPhoneDeleteAdapter(this, database);
        this.updateAdapter = new ContactPhoneUpdateAdapter(this, database);
    }

    @Override
    public long insert(PhoneEntity phoneEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId gives SQLite's row id for the new row. When INSERT OR IGNORE skips
            // an existing key, no row is added.
            long rowId = this.insertAdapter.insertAndReturnId(phoneEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(PhoneEntity phoneEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle() runs the UPDATE keyed on the entity's id. An id with no matching row
            // changes nothing and raises no error.
            this.updateAdapter.handle(phoneEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The insert adapter uses INSERT OR IGNORE to add new rows, and the update adapter then
     * overwrites rows whose keys already existed. Both calls run between beginTransaction() and
     * setTransactionSuccessful().
     */
    @Override
    public void replaceAll(List<PhoneEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            // If either call throws, setTransactionSuccessful() is skipped, so neither the inserts
            // nor the updates are kept.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The argument is matched against phoneNumber, not id. A null argument binds NULL, which never
     * equals anything, so the result is null. With no ORDER BY, which of several rows sharing a
     * number comes back is not fixed.
     */
    @Override
    public PhoneEntity findById(String phoneNumber) {
        PhoneEntity phoneEntity;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contactPhone WHERE phoneNumber = ?", 1);
        if (phoneNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, phoneNumber);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Columns are looked up by name, so the mapping does not rely on table column order. A
            // missing column throws before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contactIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int regionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "regionCode");
            int bratatiaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bratatiaId");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            if (cursor.moveToFirst()) {
                phoneEntity = new PhoneEntity(cursor.getString(idColumn), cursor.getString(contactIdColumn), cursor.getString(phoneNumberColumn), cursor.getString(regionCodeColumn), cursor.getString(bratatiaIdColumn), cursor.getString(typeColumn));
            } else {
                phoneEntity = null;
            }
            return phoneEntity;
        } finally {
            cursor.close();
            // Releasing after the cursor closes returns the query to Room's shared pool for reuse.
            query.release();
        }
    }
}
