package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationUpdateAdapter extends androidx.room.b_2<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationUpdateAdapter(NotificationRoomDao dao, androidx.room.t database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.x
    public String c() {
        // OR ABORT makes a constraint conflict fail this statement with an error instead of
        // skipping the row or replacing it.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`message` = ?,`data` = ?,`type` = ?,`isRead` = ?,`imgUrl` = ?,`creationTime` = ?,`endTime` = ?,`minVersionCode` = ?,`maxVersionCode` = ? WHERE `id` = ?";
    }

    @Override
    public void a(c.r.a.f_2 statement, NotificationsEntity notificationsEntity) {
        // Positions 1 to 11 are the SET values in column order, matching the insert adapters.
        if (notificationsEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, notificationsEntity.getId().longValue());
        }
        if (notificationsEntity.getTitle() == null) {
            statement.a(2);
        } else {
            statement.a(2, notificationsEntity.getTitle());
        }
        if (notificationsEntity.getMessage() == null) {
            statement.a(3);
        } else {
            statement.a(3, notificationsEntity.getMessage());
        }
        if (notificationsEntity.getData() == null) {
            statement.a(4);
        } else {
            statement.a(4, notificationsEntity.getData());
        }
        if (notificationsEntity.getType() == null) {
            statement.a(5);
        } else {
            statement.a(5, notificationsEntity.getType());
        }
        // isRead is stored as 1 or 0.
        statement.a(6, notificationsEntity.isRead() ? 1 : 0);
        if (notificationsEntity.getImgUrl() == null) {
            statement.a(7);
        } else {
            statement.a(7, notificationsEntity.getImgUrl());
        }
        if (notificationsEntity.getCreationTime() == null) {
            statement.a(8);
        } else {
            statement.a(8, notificationsEntity.getCreationTime().longValue());
        }
        if (notificationsEntity.getEndTime() == null) {
            statement.a(9);
        } else {
            statement.a(9, notificationsEntity.getEndTime().longValue());
        }
        if (notificationsEntity.getMinVersionCode() == null) {
            statement.a(10);
        } else {
            statement.a(10, notificationsEntity.getMinVersionCode().longValue());
        }
        if (notificationsEntity.getMaxVersionCode() == null) {
            statement.a(11);
        } else {
            statement.a(11, notificationsEntity.getMaxVersionCode().longValue());
        }
        // Position 12 is the WHERE key, so the entity's id both locates the row and is written
        // back unchanged at position 1.
        if (notificationsEntity.getId() == null) {
            statement.a(12);
        } else {
            statement.a(12, notificationsEntity.getId().longValue());
        }
    }
}
