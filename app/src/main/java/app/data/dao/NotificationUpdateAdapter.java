/*
 * Rewrites an existing notification row in full from an entity. Room compiles the UPDATE from
 * createQuery and calls bind for each entity before running it. bind fills twelve placeholders:
 * the eleven column values, then the id again as the WHERE key. Only a row whose id equals the
 * entity's id changes, so an entity with no stored row updates nothing and nothing is inserted.
 */
package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationUpdateAdapter(NotificationRoomDao dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an error instead of
        // skipping the row or replacing it.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`message` = ?,`data` = ?,`type` = ?,`isRead` = ?,`imgUrl` = ?,`creationTime` = ?,`endTime` = ?,`minVersionCode` = ?,`maxVersionCode` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationsEntity notificationsEntity) {
        // Positions 1 to 11 are the SET values in column order, matching the insert adapters.
        if (notificationsEntity.getId() == null) {
            // With a null id, both position 1 and position 12 take NULL, and since = against NULL
            // is never true, the statement matches no row.
            statement.bindNull(1);
        } else {
            statement.bindLong(1, notificationsEntity.getId().longValue());
        }
        if (notificationsEntity.getTitle() == null) {
            statement.bindNull(2);
        } else {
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
            // The mark-read statement filters on type against 'ANNOUNCEMENTS', so a new type here
            // moves the row into or out of that bulk update.
            statement.bindString(5, notificationsEntity.getType());
        }
        // isRead is stored as 1 or 0.
        statement.bindLong(6, notificationsEntity.isRead() ? 1 : 0);
        if (notificationsEntity.getImgUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, notificationsEntity.getImgUrl());
        }
        if (notificationsEntity.getCreationTime() == null) {
            statement.bindNull(8);
        } else {
            // Timestamps and version codes are written as INTEGER, so a null field stores NULL
            // instead of zero and the list reader gives it back as a null Long.
            statement.bindLong(8, notificationsEntity.getCreationTime().longValue());
        }
        if (notificationsEntity.getEndTime() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, notificationsEntity.getEndTime().longValue());
        }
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
        // Position 12 is the WHERE key, so the entity's id both locates the row and is written
        // back unchanged at position 1.
        if (notificationsEntity.getId() == null) {
            // Twelve bind calls fill twelve placeholders, and the number of ? in the UPDATE text
            // must stay equal to this count.
            statement.bindNull(12);
        } else {
            statement.bindLong(12, notificationsEntity.getId().longValue());
        }
    }
}
