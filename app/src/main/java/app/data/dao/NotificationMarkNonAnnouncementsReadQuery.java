package app.data.dao;

class NotificationMarkNonAnnouncementsReadQuery extends androidx.room.x {
    final NotificationRoomDao dao;

    NotificationMarkNonAnnouncementsReadQuery(NotificationRoomDao dao, androidx.room.t database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.x
    public String c() {
        // Rows with type 'ANNOUNCEMENTS' keep their flag. Rows with a null type also stay
        // unchanged, since <> against NULL is never true.
        return "UPDATE notifications SET isRead=? WHERE type <> 'ANNOUNCEMENTS'";
    }
}
