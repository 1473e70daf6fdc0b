/*
 * A reusable update that sets isRead, bound by the caller, on each notification whose type isn't
 * ANNOUNCEMENTS; rows with a NULL type stay unchanged, since NULL <> 'ANNOUNCEMENTS' isn't true.
 */
package app.data.dao;

class NotificationMarkNonAnnouncementsReadQuery extends androidx.room.SharedSQLiteStatement {
    final NotificationRoomDao dao;

    NotificationMarkNonAnnouncementsReadQuery(NotificationRoomDao dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE notifications SET isRead=? WHERE type <> 'ANNOUNCEMENTS'";
    }
}
