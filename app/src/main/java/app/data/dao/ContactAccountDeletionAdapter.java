/*
 * Deletes one contactAccount row by id through Room's delete adapter: createQuery supplies the
 * statement and bind fills its only parameter from the entity's id. A null id binds NULL, which id
 * = ? never matches, so nothing is deleted.
 */
package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountDeletionAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `contactAccount` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ContactEntity contactEntity) {
        if (contactEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, contactEntity.getId());
        }
    }
}
