/*
 * Deletes notification rows one entity at a time: Room compiles the DELETE from createQuery and
 * calls bind for each entity to fill its single placeholder with that entity's id.
 */
package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationDeletionAdapter(NotificationRoomDao dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Only the id selects the row; the entity's other fields are ignored.
        return "DELETE FROM `notifications` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationsEntity notificationsEntity) {
        // A null id binds SQL NULL, and since = against NULL is never true, such an entity deletes
        // no row.
        if (notificationsEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, notificationsEntity.getId().longValue());
        }
    }
}
