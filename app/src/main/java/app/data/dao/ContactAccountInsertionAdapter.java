/*
 * Supplies Room with the insert statement for contactAccount and binds a ContactEntity's four
 * fields into it. With OR IGNORE, an entity whose id is already stored is skipped without error
 * and the old row stays, so replaceAll relies on the update adapter to refresh existing rows.
 */
package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountInsertionAdapter extends androidx.room.EntityInsertionAdapter<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountInsertionAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // A list insert reuses this one statement for each entity, so bind must set all four
        // positions every time or a value from the previous entity would stay bound.
        return "INSERT OR IGNORE INTO `contactAccount`(`id`,`name`,`photoUri`,`phone_number`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ContactEntity contactEntity) {
        // Binding positions 1 to 4 must match the column order in the INSERT text above; a null
        // field takes the bindNull call.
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
    }
}
