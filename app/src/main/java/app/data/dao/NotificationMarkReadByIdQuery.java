/*
 * A reusable update whose first parameter is the new isRead value and second the notification id;
 * an id with no matching row changes nothing.
 */
package app.data.dao;

class NotificationMarkReadByIdQuery extends androidx.room.SharedSQLiteStatement {
    final NotificationRoomDao dao;

    NotificationMarkReadByIdQuery(NotificationRoomDao dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE notifications SET isRead=? WHERE id = ? ";
    }
}
