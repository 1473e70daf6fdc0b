package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationDeletionAdapter extends androidx.room.b_2<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationDeletionAdapter(NotificationRoomDao dao, androidx.room.t database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.x
    public String c() {
        // Only the id selects the row; the entity's other fields are ignored.
        return "DELETE FROM `notifications` WHERE `id` = ?";
    }

    @Override
    public void a(c.r.a.f_2 statement, NotificationsEntity notificationsEntity) {
        if (notificationsEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, notificationsEntity.getId().longValue());
        }
    }
}
