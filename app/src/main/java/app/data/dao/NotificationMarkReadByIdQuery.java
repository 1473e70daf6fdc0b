package app.data.dao;

class NotificationMarkReadByIdQuery extends androidx.room.x {
    final NotificationRoomDao dao;

    NotificationMarkReadByIdQuery(NotificationRoomDao dao, androidx.room.t database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.x
    public String c() {
        // The first argument is the isRead value and the second the id, bound in that order.
        return "UPDATE notifications SET isRead=? WHERE id = ? ";
    }
}
