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

import c.r.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write follows the same order: b(), c(), the adapter or statement call, k(), then e() in
 * finally. So k() is reached only when that call returns normally, while e() runs on every path.
 */
public final class NotificationRoomDao extends NotificationDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter<NotificationsEntity> insertAdapter;
    private final EntityInsertionAdapter<NotificationsEntity> insertAllAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationsEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<NotificationsEntity> updateAdapter;
    private final SharedSQLiteStatement markReadStatement;
    private final SharedSQLiteStatement markAllReadStatement;

    public NotificationRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationInsertionAdapter(this, database);
        this.insertAllAdapter = new NotificationReplaceAdapter(this, database);
        this.deleteAdapter = new NotificationDeletionAdapter(this, database);
        this.updateAdapter = new NotificationUpdateAdapter(this, database);
        this.markReadStatement = new NotificationMarkReadByIdQuery(this, database);
        this.markAllReadStatement = new NotificationMarkNonAnnouncementsReadQuery(this, database);
    }

    /**
     * The row value is taken before k() and returned only if k() also completes. If anything
     * throws, e() still runs and nothing is returned.
     */
    @Override
    public long insert(NotificationsEntity notificationsEntity) {
        this.database.b();
        this.database.c();
        try {
            long rowId = this.insertAdapter.a(notificationsEntity);
            this.database.k();
            return rowId;
        } finally {
            this.database.e();
        }
    }

    @Override
    public void insertAll(List<NotificationsEntity> list) {
        this.database.b();
        this.database.c();
        try {
            // The whole list goes to the adapter in one call, so a single c()/k()/e() sequence
            // covers every element.
            this.insertAllAdapter.a(list);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    public h.b.w<List<NotificationsEntity>> loadUnseenPage(int limit, int offset) {
        // Non-announcement rows, newest creationTime first. Parameter 1 is the limit and 2 the
        // offset, so limit 20, offset 40 returns the 41st to 60th rows. The query is not released
        // here; the callable releases it from finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type <> 'ANNOUNCEMENTS' ORDER BY creationTime DESC limit ? offset ?", 2);
        query.bindLong(1, (long) limit);
        query.bindLong(2, (long) offset);
        return h.b.w.a(new NotificationPageCallable(this, query));
    }

    @Override
    public void delete(NotificationsEntity notificationsEntity) {
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.handle(notificationsEntity);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    public NotificationsEntity getLatest() {
        NotificationsEntity notificationsEntity;
        boolean isRead;
        // creationTime and endTime are treated as milliseconds and divided by 1000 for 'unixepoch'
        // seconds, so 1700000000000 becomes 1700000000. A row qualifies only while now lies in
        // [creationTime, endTime). A NULL in either column makes the comparison NULL and drops the
        // row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type = 'ANNOUNCEMENTS' AND isRead = '0' AND DATETIME(creationTime/1000, 'unixepoch') <= DATETIME('now') AND DATETIME(endTime/1000, 'unixepoch') > DATETIME('now') ORDER BY creationTime DESC limit 1", 0);
        this.database.b();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idColumn = CursorUtil.b(cursor, "id");
            int titleColumn = CursorUtil.b(cursor, "title");
            int messageColumn = CursorUtil.b(cursor, "message");
            int dataColumn = CursorUtil.b(cursor, "data");
            int typeColumn = CursorUtil.b(cursor, "type");
            int isReadColumn = CursorUtil.b(cursor, "isRead");
            int imgUrlColumn = CursorUtil.b(cursor, "imgUrl");
            int creationTimeColumn = CursorUtil.b(cursor, "creationTime");
            int endTimeColumn = CursorUtil.b(cursor, "endTime");
            int minVersionCodeColumn = CursorUtil.b(cursor, "minVersionCode");
            int maxVersionCodeColumn = CursorUtil.b(cursor, "maxVersionCode");
            // No match yields null rather than an empty entity.
            if (cursor.moveToFirst()) {
                Long maxVersionCode = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String message = cursor.getString(messageColumn);
                String data = cursor.getString(dataColumn);
                String type = cursor.getString(typeColumn);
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
            query.b();
        }
    }

    @Override
    public void markAnnouncementSeen(long id, Boolean isRead) {
        this.database.b();
        f_2 statement = this.markReadStatement.a();
        // Parameter 1 carries isRead (true as 1, false as 0) and parameter 2 the id. Both are set
        // before c(), so only the execute step sits inside the try.
        if (isRead == null) {
            statement.a(1);
        } else {
            statement.a(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        statement.a(2, id);
        this.database.c();
        try {
            statement.m();
            this.database.k();
        } finally {
            this.database.e();
            // Released in finally so the shared statement is handed back for reuse even when m()
            // throws.
            this.markReadStatement.release(statement);
        }
    }

    @Override
    public void markAllSeen(Boolean isRead) {
        this.database.b();
        // Only parameter 1 is bound here. Unlike markAnnouncementSeen, no id narrows the update.
        f_2 statement = this.markAllReadStatement.a();
        if (isRead == null) {
            statement.a(1);
        } else {
            statement.a(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        this.database.c();
        try {
            statement.m();
            this.database.k();
        } finally {
            this.database.e();
            this.markAllReadStatement.release(statement);
        }
    }

    @Override
    public List<NotificationsEntity> getAll() {
        // There is no ORDER BY, so list order is whatever SQLite returns. An empty table gives an
        // empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ", 0);
        this.database.b();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idColumn = CursorUtil.b(cursor, "id");
            int titleColumn = CursorUtil.b(cursor, "title");
            int messageColumn = CursorUtil.b(cursor, "message");
            int dataColumn = CursorUtil.b(cursor, "data");
            int typeColumn = CursorUtil.b(cursor, "type");
            int isReadColumn = CursorUtil.b(cursor, "isRead");
            int imgUrlColumn = CursorUtil.b(cursor, "imgUrl");
            int creationTimeColumn = CursorUtil.b(cursor, "creationTime");
            int endTimeColumn = CursorUtil.b(cursor, "endTime");
            int minVersionCodeColumn = CursorUtil.b(cursor, "minVersionCode");
            int maxVersionCodeColumn = CursorUtil.b(cursor, "maxVersionCode");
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
            query.b();
        }
    }

    @Override
    public Integer notificationSeenCount(Boolean isRead) {
        Integer count;
        // Counts only non-announcement rows. A null isRead binds NULL, and isRead = NULL is never
        // true in SQL, so that case counts 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(id) FROM notifications WHERE isRead = ? AND type <> 'ANNOUNCEMENTS'", 1);
        if (isRead == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, (long) (isRead.booleanValue() ? 1 : 0));
        }
        this.database.b();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                count = null;
            } else {
                count = Integer.valueOf(cursor.getInt(0));
            }
            return count;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public h.b.w<List<NotificationsEntity>> loadPage(int limit, int offset) {
        // Same filter as getLatest, but paged with parameter 1 as limit and 2 as offset. The query
        // is handed to a NotificationListCallable, not a NotificationPageCallable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type = 'ANNOUNCEMENTS' AND isRead = '0' AND DATETIME(creationTime/1000, 'unixepoch') <= DATETIME('now') AND DATETIME(endTime/1000, 'unixepoch') > DATETIME('now') ORDER BY creationTime DESC limit ? offset ?", 2);
        query.bindLong(1, (long) limit);
        query.bindLong(2, (long) offset);
        return h.b.w.a(new NotificationListCallable(this, query));
    }
}
