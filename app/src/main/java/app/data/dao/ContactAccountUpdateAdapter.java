/*
 * Supplies Room's update statement for contactAccount and binds a ContactEntity's four fields into
 * it, matching the row by the entity's id. A null id matches no row, so nothing changes. A
 * constraint failure under OR ABORT throws, which skips setTransactionSuccessful in the DAO, so
 * the change is rolled back.
 */
package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountUpdateAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR ABORT `contactAccount` SET `id` = ?,`name` = ?,`photoUri` = ?,`phone_number` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ContactEntity contactEntity) {
        if (contactEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, contactEntity.getId());
        }
        if (contactEntity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contactEntity.getName());
        }
        if (contactEntity.getPhotoUri() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contactEntity.getPhotoUri());
        }
        if (contactEntity.getPhoneNumber() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contactEntity.getPhoneNumber());
        }
        // Position 5 is the WHERE id; it takes the same id as position 1, so the key written back
        // equals the key matched.
        if (contactEntity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, contactEntity.getId());
        }
    }
}
