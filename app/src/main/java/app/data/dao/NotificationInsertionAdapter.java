/*
 * Writes notification entities into the notifications table. Room prepares the INSERT from
 * createQuery once and calls bind for each entity before running it. bind maps the eleven entity
 * fields onto the eleven placeholders, and every null field becomes SQL NULL. The statement text
 * matches the one in the replace adapter except for the conflict clause, so the two column lists
 * must change together.
 */
package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationInsertionAdapter extends androidx.room.EntityInsertionAdapter<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationInsertionAdapter(NotificationRoomDao dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR IGNORE leaves an existing notification with the same id untouched, so its isRead flag
        // survives a repeat insert.
        return "INSERT OR IGNORE INTO `notifications`(`id`,`title`,`message`,`data`,`type`,`isRead`,`imgUrl`,`creationTime`,`endTime`,`minVersionCode`,`maxVersionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationsEntity notificationsEntity) {
        // Positions 1 to 11 follow the column list above. Each Long is unboxed only after its null
        // check, so a null field never throws.
        if (notificationsEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            // The id goes in as an INTEGER through bindLong, matching the getLong read that the
            // list reader uses when rows are loaded back.
            statement.bindLong(1, notificationsEntity.getId().longValue());
        }
        if (notificationsEntity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            // Title, message, data and type are bound as text with bindString, so an empty string
            // is stored as an empty string and stays distinct from NULL.
            statement.bindString(2, notificationsEntity.getTitle());
        }
        if (notificationsEntity.getMessage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, notificationsEntity.getMessage());
        }
        if (notificationsEntity.getData() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, notificationsEntity.getData());
        }
        if (notificationsEntity.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, notificationsEntity.getType());
        }
        // isRead is stored as 1 or 0, and the readers treat any non-zero value as true.
        statement.bindLong(6, notificationsEntity.isRead() ? 1 : 0);
        if (notificationsEntity.getImgUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, notificationsEntity.getImgUrl());
        }
        // creationTime and endTime keep their null state in the row, so readers that check isNull
        // first can return a null Long rather than zero.
        if (notificationsEntity.getCreationTime() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, notificationsEntity.getCreationTime().longValue());
        }
        if (notificationsEntity.getEndTime() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, notificationsEntity.getEndTime().longValue());
        }
        // Positions 10 and 11 close the column list, so a new column needs its own ? in the VALUES
        // list and a bind call at the next position.
        if (notificationsEntity.getMinVersionCode() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, notificationsEntity.getMinVersionCode().longValue());
        }
        if (notificationsEntity.getMaxVersionCode() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, notificationsEntity.getMaxVersionCode().longValue());
        }
    }
}
