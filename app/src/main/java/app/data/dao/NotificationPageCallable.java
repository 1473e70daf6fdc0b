/*
 * Runs a prepared notification query and turns every result row into a NotificationsEntity,
 * serving as the body of an RxJava Single.fromCallable, which invokes call() on subscription. The
 * DAO supplies the database and an already bound query. call() opens a cursor, looks up column
 * positions by name, builds one entity per row and closes the cursor, while the query itself is
 * released only in finalize().
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.NotificationsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NotificationPageCallable implements Callable<List<NotificationsEntity>> {
    final NotificationRoomDao dao;
    final RoomSQLiteQuery query;

    NotificationPageCallable(NotificationRoomDao notificationRoomDao, RoomSQLiteQuery query) {
        this.dao = notificationRoomDao;
        this.query = query;
    }

    // Releases the query once this callable is collected.
    @Override
    protected void finalize() {
        // call() never releases the query, so the query stays valid however many times call()
        // runs, for example once for each subscription to the Single.
        this.query.release();
    }

    @Override
    public List<NotificationsEntity> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks a column, and the finally block still closes the cursor
            // in that case.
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
            // The list is sized from the row count, so a query with no rows returns an empty list,
            // never null.
            ArrayList<NotificationsEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first so that a NULL id or time stays null instead of being
                // read as a number.
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String message = cursor.getString(messageColumn);
                String data = cursor.getString(dataColumn);
                String type = cursor.getString(typeColumn);
                // isRead is stored as an integer: 1 gives true, 0 gives false, and any other
                // non-zero value also gives true.
                boolean isRead = cursor.getInt(isReadColumn) != 0;
                String imgUrl = cursor.getString(imgUrlColumn);
                Long creationTime = cursor.isNull(creationTimeColumn) ? null : Long.valueOf(cursor.getLong(creationTimeColumn));
                Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                Long minVersionCode = cursor.isNull(minVersionCodeColumn) ? null : Long.valueOf(cursor.getLong(minVersionCodeColumn));
                Long maxVersionCode = cursor.isNull(maxVersionCodeColumn) ? null : Long.valueOf(cursor.getLong(maxVersionCodeColumn));
                NotificationsEntity notificationsEntity = new NotificationsEntity(id, title, message, data, type, isRead, imgUrl, creationTime, endTime, minVersionCode, maxVersionCode);
                arrayList.add(notificationsEntity);
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is closed on a normal return and also when a lookup
            // or conversion throws.
            cursor.close();
        }
    }
}
