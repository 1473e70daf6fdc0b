/*
 * Reads and writes contactAccount rows through Room. Writes go through adapter objects built once
 * in the constructor, and each write runs inside its own transaction. findById reads
 * synchronously, while the three list reads return RxJava Singles whose callables run the query
 * only when subscribed. Those list reads select only id and name, then call attachPhones to fill a
 * per-contact list from contactPhone. findById releases its own query, whereas each
 * Single-returning method hands its bound query to a callable.
 */
package app.data.dao;

import android.database.Cursor;

import app.database.entity.ContactEntity;
import app.database.entity.PhoneEntity;
import app.database.entity.UserNameAndAllPhones;

import java.util.ArrayList;
import java.util.List;

public final class ContactAccountDaoImpl extends ContactDao {
    /**
     * Package-private so the callables in this package can open transactions and run queries on
     * the same database this DAO writes to.
     */
    final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<ContactEntity> contactInsertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<ContactEntity> contactDeletionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<ContactEntity> contactUpdateAdapter;

    public ContactAccountDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.contactInsertionAdapter = new ContactAccountInsertionAdapter(this, database);
        this.contactDeletionAdapter = new ContactAccountDeletionAdapter(this, database);
        this.contactUpdateAdapter = new ContactAccountUpdateAdapter(this, database);
    }

    @Override
    public long insert(ContactEntity contactEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because the statement is INSERT OR IGNORE, an entity whose id is already stored
            // leaves that row unchanged, and the value returned is -1 instead of a row id.
            long rowId = this.contactInsertionAdapter.insertAndReturnId(contactEntity);
            // endTransaction commits only if this line is reached; if the adapter throws, this
            // line is skipped and the insert is rolled back.
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(ContactEntity contactEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns how many rows changed, which is dropped here; an entity whose id
            // matches no row changes nothing and raises no error.
            this.contactUpdateAdapter.handle(contactEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.dao.ContactDao
    public void replaceAll(List<ContactEntity> list) {
        // Existing rows are not deleted. The insertion adapter uses INSERT OR IGNORE to add new
        // ids, and the update adapter then overwrites rows whose ids already existed. If any
        // insert or update throws, the step before the finally is skipped and the finally still
        // runs.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // For example, with ids a and b stored and a list of b and c, only c is added here;
            // the next line then rewrites both b and c, while a stays as it was.
            this.contactInsertionAdapter.insert(list);
            this.contactUpdateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.dao.ContactDao
    public io.reactivex.Single<List<UserNameAndAllPhones>> searchPage(String str, int limit, int offset) {
        // str is bound as given, so any % or _ wildcards must already be in it, and a null pattern
        // matches no row. Paging counts rows in name order: limit 20 with offset 40 returns the
        // 41st to 60th names.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT id, name FROM contactAccount WHERE name LIKE ? ORDER BY name limit ? offset ?", 3);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        // Nothing runs until the Single is subscribed; from here on the callable holds the query.
        return io.reactivex.Single.fromCallable(new ContactAccountSearchCallable(this, query));
    }

    @Override // app.data.dao.ContactDao
    public io.reactivex.Single<List<UserNameAndAllPhones>> loadPage(int limit, int offset) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT id, name from contactAccount ORDER BY name limit ? offset ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return io.reactivex.Single.fromCallable(new ContactAccountPagedCallable(this, query));
    }

    @Override // app.data.dao.ContactDao
    public io.reactivex.Single<List<UserNameAndAllPhones>> getAll() {
        return io.reactivex.Single.fromCallable(new ContactAccountListCallable(this, androidx.room.RoomSQLiteQuery.acquire("SELECT id, name from contactAccount ORDER BY name", 0)));
    }

    @Override // app.data.dao.ContactDao
    public ContactEntity findById(String str) {
        ContactEntity contactEntity;
        String phoneNumber;
        // Returns the first matching row, or null when no row has this id; a null id binds NULL,
        // which id = ? never matches, so it also yields null.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM contactAccount WHERE id = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int photoUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoUri");
            int phoneNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String photoUri = cursor.getString(photoUriIndex);
                if (cursor.getString(phoneNumberIndex) == null) {
                    phoneNumber = null;
                } else {
                    phoneNumber = cursor.getString(phoneNumberIndex);
                }
                contactEntity = new ContactEntity(id, name, photoUri, phoneNumber);
            } else {
                contactEntity = null;
            }
            return contactEntity;
        } finally {
            // Closing the cursor and releasing the query in the finally means both happen even
            // when a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Fills, in place, the list each key maps to with that contact's rows from contactPhone.
     * Callers put an empty list under every key first. Rows whose contactId is not a key are
     * skipped, keys with no phones keep their empty list, and an empty map returns without any
     * query.
     */
    void attachPhones(androidx.collection.ArrayMap<String, ArrayList<PhoneEntity>> phonesByContact) {
        int size = phonesByContact.size();
        if (size != 0) {
            // Large key sets are queried in chunks of at most 999 contact ids
            if (phonesByContact.size() > 999) {
                androidx.collection.ArrayMap<String, ArrayList<PhoneEntity>> chunk = new androidx.collection.ArrayMap<>(999);
                int total = phonesByContact.size();
                int index = 0;
                int chunkSize = 0;
                while (index < total) {
                    chunk.put(phonesByContact.keyAt(index), phonesByContact.valueAt(index));
                    chunkSize++;
                    // For 2,500 keys this recurses with chunks of 999 and 999 and, after the loop,
                    // 502, each small enough for the single-query path below; the lists are shared
                    // by reference, so filling a chunk fills the caller's map.
                    if (chunkSize == 999) {
                        attachPhones(chunk);
                        chunk = new androidx.collection.ArrayMap<>(999);
                        chunkSize = 0;
                    }
                    index++;
                }
                if (chunkSize > 0) {
                    attachPhones(chunk);
                    return;
                }
                return;
            }
            StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
            builder.append("SELECT `id`,`contactId`,`phoneNumber`,`regionCode`,`bratatiaId`,`type` FROM `contactPhone` WHERE `contactId` IN (");
            // Writes one ? per key, comma-separated, so three keys give IN (?,?,?) and the query's
            // argument count equals size.
            androidx.room.util.StringUtil.appendPlaceholders(builder, size);
            builder.append(")");
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), 0 + size);
            int argIndex = 1;
            for (String str : phonesByContact.keySet()) {
                if (str == null) {
                    query.bindNull(argIndex);
                } else {
                    query.bindString(argIndex, str);
                }
                argIndex++;
            }
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
            try {
                // getColumnIndex returns -1 instead of throwing, and in that case no list is
                // filled; the lookups inside throw if a column is missing.
                int keyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "contactId");
                if (keyIndex != -1) {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int contactIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                    int phoneNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int regionCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regionCode");
                    int bratatiaIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bratatiaId");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    while (cursor.moveToNext()) {
                        // The row's contactId picks the list, so a contact with three phone rows
                        // gets three entries in cursor order.
                        ArrayList<PhoneEntity> arrayList = phonesByContact.get(cursor.getString(keyIndex));
                        if (arrayList != null) {
                            // phoneNumber, regionCode and bratatiaId may be null, while id,
                            // contactId and type are read as stored.
                            arrayList.add(new PhoneEntity(cursor.getString(idIndex), cursor.getString(contactIdIndex), cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex), cursor.isNull(regionCodeIndex) ? null : cursor.getString(regionCodeIndex), cursor.isNull(bratatiaIdIndex) ? null : cursor.getString(bratatiaIdIndex), cursor.getString(typeIndex)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }
}
