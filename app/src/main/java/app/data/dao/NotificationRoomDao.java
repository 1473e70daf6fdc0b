/*
 * Implements the notification DAO on Room, using adapters and two shared statements that the
 * constructor creates once and every call reuses. Writes run their entity or statement inside a
 * transaction. Reads acquire a RoomSQLiteQuery, map cursor rows into NotificationsEntity objects
 * column by column, and in finally close the cursor and release the query. Rows of type
 * 'ANNOUNCEMENTS' are kept apart: getLatest and loadPage return only unread announcements whose
 * span from creationTime to endTime contains the current time, while loadUnseenPage and
 * notificationSeenCount leave announcements out. The two paged loaders return a Single whose query
 * runs only when that Single is subscribed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.NotificationsEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write follows the same order: assertNotSuspendingTransaction(), beginTransaction(), the adapter or statement call, setTransactionSuccessful(), then endTransaction() in
 * finally. So setTransactionSuccessful() is reached only when that call returns normally, while endTransaction() runs on every path.
 */
public final class NotificationRoomDao extends NotificationDao {
    /**
     * Package-private so that NotificationPageCallable can open its cursor on this database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<NotificationsEntity> insertAdapter;
    private final EntityInsertionAdapter<NotificationsEntity> insertAllAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationsEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationsEntity> updateAdapter;
    /**
     * acquire() lends out a cached compiled statement and release() gives it back; a statement
     * that is never released is not reused.
     */
    private final SharedSQLiteStatement markReadStatement;
    private final SharedSQLiteStatement markAllReadStatement;

    public NotificationRoomDao(RoomDatabase database) {
        this.database = database;
        // Built once here and shared by every call on this DAO instance.
        this.insertAdapter = new NotificationInsertionAdapter(this, database);
        this.insertAllAdapter = new NotificationReplaceAdapter(this, database);
        this.deleteAdapter = new NotificationDeletionAdapter(this, database);
        this.updateAdapter = new NotificationUpdateAdapter(this, database);
        this.markReadStatement = new NotificationMarkReadByIdQuery(this, database);
        this.markAllReadStatement = new NotificationMarkNonAnnouncementsReadQuery(this, database);
    }

    @Override
    public void update(NotificationsEntity notificationsEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle() binds this entity into the update adapter's statement and runs it. The
            // count of changed rows that it returns is discarded, so an entity matching no row is
            // not an error.
            this.updateAdapter.handle(notificationsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The row value is taken before setTransactionSuccessful() and returned only if setTransactionSuccessful() also completes. If anything
     * throws, endTransaction() still runs and nothing is returned.
     */
    @Override
    public long insert(NotificationsEntity notificationsEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row.
            long rowId = this.insertAdapter.insertAndReturnId(notificationsEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<NotificationsEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes to the adapter in one call, so a single beginTransaction()/setTransactionSuccessful()/endTransaction() sequence
            // covers every element.
            this.insertAllAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Single<List<NotificationsEntity>> loadUnseenPage(int limit, int offset) {
        // Parameters 1 and 2 are the page size and the start row. For example, limit 20 and offset
        // 40 yields the 41st to 60th non-announcement rows, newest creationTime first. The query
        // goes to the callable unreleased because it must stay valid until the Single runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type <> 'ANNOUNCEMENTS' ORDER BY creationTime DESC limit ? offset ?", 2);
        query.bindLong(1, (long) limit);
        query.bindLong(2, (long) offset);
        return io.reactivex.Single.fromCallable(new NotificationPageCallable(this, query));
    }

    @Override
    public void delete(NotificationsEntity notificationsEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As in update(), the row count that handle() returns is dropped.
            this.deleteAdapter.handle(notificationsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public NotificationsEntity getLatest() {
        NotificationsEntity notificationsEntity;
        boolean isRead;
        // creationTime and endTime are in milliseconds, so they are divided by 1000 before
        // 'unixepoch'; for example, 5000 becomes 5 seconds after the epoch. A row qualifies only
        // when it started at or before now and ends strictly after now. A NULL endTime makes the
        // comparison NULL, so such a row is excluded.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type = 'ANNOUNCEMENTS' AND isRead = '0' AND DATETIME(creationTime/1000, 'unixepoch') <= DATETIME('now') AND DATETIME(endTime/1000, 'unixepoch') > DATETIME('now') ORDER BY creationTime DESC limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int imgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int creationTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int minVersionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minVersionCode");
            int maxVersionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxVersionCode");
            // moveToFirst() is false when no announcement qualifies, and the method then returns
            // null.
            if (cursor.moveToFirst()) {
                // maxVersionCode starts null and is replaced only when the column holds a value,
                // which gives the same result as the ternaries used for the other Long fields.
                Long maxVersionCode = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String message = cursor.getString(messageColumn);
                String data = cursor.getString(dataColumn);
                String type = cursor.getString(typeColumn);
                // Any non-zero stored value reads as true.
                if (cursor.getInt(isReadColumn) != 0) {
                    isRead = true;
                } else {
                    isRead = false;
                }
                String imgUrl = cursor.getString(imgUrlColumn);
                Long creationTime = cursor.isNull(creationTimeColumn) ? null : Long.valueOf(cursor.getLong(creationTimeColumn));
                Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                Long minVersionCode = cursor.isNull(minVersionCodeColumn) ? null : Long.valueOf(cursor.getLong(minVersionCodeColumn));
                if (!cursor.isNull(maxVersionCodeColumn)) {
                    maxVersionCode = Long.valueOf(cursor.getLong(maxVersionCodeColumn));
                }
                notificationsEntity = new NotificationsEntity(id, title, message, data, type, isRead, imgUrl, creationTime, endTime, minVersionCode, maxVersionCode);
            } else {
                notificationsEntity = null;
            }
            return notificationsEntity;
        } finally {
            cursor.close();
            // release() returns the query to Room's pool for reuse, so this method must not touch
            // the query afterwards.
            query.release();
        }
    }

    @Override
    public void markAnnouncementSeen(long id, Boolean isRead) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.markReadStatement.acquire();
        // Parameter 1 carries isRead (true as 1, false as 0) and parameter 2 the id. Both are set
        // before beginTransaction(), so only the execute step sits inside the try.
        if (isRead == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        statement.bindLong(2, id);
        this.database.beginTransaction();
        try {
            // The number of changed rows is discarded, so an id that matches no row finishes
            // without error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement is handed back for reuse even when executeUpdateDelete()
            // throws.
            this.markReadStatement.release(statement);
        }
    }

    @Override
    public void markAllSeen(Boolean isRead) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.markAllReadStatement.acquire();
        // As in markAnnouncementSeen(), true binds 1, false binds 0 and null binds NULL, all
        // before the transaction starts. This statement has only one parameter.
        if (isRead == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        this.database.beginTransaction();
        try {
            // Zero matching rows is not an error, because the affected-row count is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returned in finally, as in markAnnouncementSeen(), so the shared statement is freed
            // even when the execute step throws.
            this.markAllReadStatement.release(statement);
        }
    }

    @Override
    public List<NotificationsEntity> getAll() {
        // With no WHERE and no ORDER BY, every row is returned, announcements included, in
        // whatever order SQLite reads them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int imgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int creationTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int minVersionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minVersionCode");
            int maxVersionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxVersionCode");
            // An empty table gives an empty list, not null.
            ArrayList<NotificationsEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long maxVersionCode = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String message = cursor.getString(messageColumn);
                String data = cursor.getString(dataColumn);
                String type = cursor.getString(typeColumn);
                boolean isRead = cursor.getInt(isReadColumn) != 0;
                String imgUrl = cursor.getString(imgUrlColumn);
                Long creationTime = cursor.isNull(creationTimeColumn) ? null : Long.valueOf(cursor.getLong(creationTimeColumn));
                Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                Long minVersionCode = cursor.isNull(minVersionCodeColumn) ? null : Long.valueOf(cursor.getLong(minVersionCodeColumn));
                if (!cursor.isNull(maxVersionCodeColumn)) {
                    maxVersionCode = Long.valueOf(cursor.getLong(maxVersionCodeColumn));
                }
                NotificationsEntity notificationsEntity = new NotificationsEntity(id, title, message, data, type, isRead, imgUrl, creationTime, endTime, minVersionCode, maxVersionCode);
                arrayList.add(notificationsEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Integer notificationSeenCount(Boolean isRead) {
        Integer count;
        // count(id) counts rows with a non-null id. Example: isRead false binds 0, so three unread
        // non-announcement rows give 3. A null isRead binds NULL, and isRead = NULL is never true,
        // so the count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(id) FROM notifications WHERE isRead = ? AND type <> 'ANNOUNCEMENTS'", 1);
        if (isRead == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // A count without GROUP BY yields one row, so the usual result is a number, which is 0
            // when nothing matches. The null branch covers an empty result or a NULL first column.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                count = null;
            } else {
                count = Integer.valueOf(cursor.getInt(0));
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public io.reactivex.Single<List<NotificationsEntity>> loadPage(int limit, int offset) {
        // Uses the same filter and order as getLatest(), with paging added: limit 1 and offset 0
        // select the row that getLatest() would return at that moment.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type = 'ANNOUNCEMENTS' AND isRead = '0' AND DATETIME(creationTime/1000, 'unixepoch') <= DATETIME('now') AND DATETIME(endTime/1000, 'unixepoch') > DATETIME('now') ORDER BY creationTime DESC limit ? offset ?", 2);
        query.bindLong(1, (long) limit);
        query.bindLong(2, (long) offset);
        return io.reactivex.Single.fromCallable(new NotificationListCallable(this, query));
    }
}
