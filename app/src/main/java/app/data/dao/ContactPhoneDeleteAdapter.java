/*
 * Deletes contactPhone rows for ContactPhoneRoomDao: createQuery() supplies a one-parameter DELETE
 * statement, and bind() fills that parameter from each entity's id before the base adapter runs
 * it.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneDeleteAdapter extends EntityDeletionOrUpdateAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneDeleteAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String createQuery() {
        // Matches on id only, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `contactPhone` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneEntity phoneEntity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (phoneEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, phoneEntity.getId());
        }
    }
}
