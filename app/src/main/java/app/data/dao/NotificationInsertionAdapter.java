package app.data.dao;

import app.database.entity.NotificationsEntity;

class NotificationInsertionAdapter extends androidx.room.c_2<NotificationsEntity> {
    final NotificationRoomDao dao;

    NotificationInsertionAdapter(NotificationRoomDao dao, androidx.room.t database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.x
    public String c() {
        // OR IGNORE leaves an existing notification with the same id untouched, so its isRead flag
        // survives a repeat insert.
        return "INSERT OR IGNORE INTO `notifications`(`id`,`title`,`message`,`data`,`type`,`isRead`,`imgUrl`,`creationTime`,`endTime`,`minVersionCode`,`maxVersionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(c.r.a.f_2 statement, NotificationsEntity notificationsEntity) {
        // Positions 1 to 11 follow the column list above. Each Long is unboxed only after its null
        // check, so a null field never throws.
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
        // isRead is stored as 1 or 0, and the readers treat any non-zero value as true.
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
    }
}
