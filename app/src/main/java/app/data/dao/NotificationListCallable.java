/*
 * Runs the notifications query it is given and maps each cursor row to a NotificationsEntity, in
 * the order the query returns them. Nullable integer columns (id, creationTime, endTime,
 * minVersionCode, maxVersionCode) become null Longs for SQL NULL and boxed values otherwise.
 * isRead is stored as an integer, and text columns are passed as read. Unlike the contact
 * callables, it opens no transaction and makes a single pass over the cursor.
 */
package app.data.dao;

import android.database.Cursor;

import app.database.entity.NotificationsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NotificationListCallable implements Callable<List<NotificationsEntity>> {
    final NotificationRoomDao dao;
    final androidx.room.RoomSQLiteQuery statement;

    NotificationListCallable(NotificationRoomDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * statement.release() runs only when this object is collected, never at the end of call(), so call()
     * can be repeated with the same query.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public List<NotificationsEntity> call() {
        // Declared outside the loop but assigned on every branch for each row, so no value carries
        // over between rows.
        Long minVersionCode;
        Long id;
        Long creationTime;
        Long endTime;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isReadIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int imgUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int creationTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");
            int endTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int minVersionCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minVersionCode");
            int maxVersionCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxVersionCode");
            ArrayList<NotificationsEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Starts null on each row and is set only when the column holds a value, giving
                // the same result as the if/else on the other Long columns.
                Long maxVersionCode = null;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = Long.valueOf(cursor.getLong(idIndex));
                }
                String title = cursor.getString(titleIndex);
                String message = cursor.getString(messageIndex);
                String data = cursor.getString(dataIndex);
                String type = cursor.getString(typeIndex);
                // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0
                // gives false.
                boolean isRead = cursor.getInt(isReadIndex) != 0;
                String imgUrl = cursor.getString(imgUrlIndex);
                if (cursor.isNull(creationTimeIndex)) {
                    creationTime = null;
                } else {
                    creationTime = Long.valueOf(cursor.getLong(creationTimeIndex));
                }
                if (cursor.isNull(endTimeIndex)) {
                    endTime = null;
                } else {
                    endTime = Long.valueOf(cursor.getLong(endTimeIndex));
                }
                if (cursor.isNull(minVersionCodeIndex)) {
                    minVersionCode = null;
                } else {
                    minVersionCode = Long.valueOf(cursor.getLong(minVersionCodeIndex));
                }
                if (!cursor.isNull(maxVersionCodeIndex)) {
                    maxVersionCode = Long.valueOf(cursor.getLong(maxVersionCodeIndex));
                }
                // NotificationReplaceAdapter writes these fields in the same order, so a row
                // written there reads back with the same values, with isRead as 1 or 0.
                arrayList.add(new NotificationsEntity(id, title, message, data, type, isRead, imgUrl, creationTime, endTime, minVersionCode, maxVersionCode));
            }
            return arrayList;
        } finally {
            // Closed on every path, including a failed column lookup; only the cursor is closed
            // here, and the query is kept for the next call.
            cursor.close();
        }
    }
}
