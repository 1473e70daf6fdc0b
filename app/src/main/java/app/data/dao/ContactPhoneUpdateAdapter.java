/*
 * Maps a phone entity onto an update of its contactPhone row. Room compiles createQuery() once and
 * calls bind() per entity, filling six SET values and a seventh value for the WHERE clause.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneUpdateAdapter extends EntityDeletionOrUpdateAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneUpdateAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String createQuery() {
        // The row is found by the id in WHERE, and the same id is written back in SET, so the key
        // never changes. OR ABORT makes a constraint failure stop this statement, undo its changes
        // and throw.
        return "UPDATE OR ABORT `contactPhone` SET `id` = ?,`contactId` = ?,`phoneNumber` = ?,`regionCode` = ?,`bratatiaId` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneEntity phoneEntity) {
        // Indexes 1 to 6 follow the SET list in createQuery(), and a null field binds NULL at its
        // index.
        if (phoneEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, phoneEntity.getId());
        }
        if (phoneEntity.getContactId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, phoneEntity.getContactId());
        }
        if (phoneEntity.getPhoneNumber() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, phoneEntity.getPhoneNumber());
        }
        if (phoneEntity.getRegionCode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, phoneEntity.getRegionCode());
        }
        if (phoneEntity.getBratatiaId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, phoneEntity.getBratatiaId());
        }
        if (phoneEntity.getType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, phoneEntity.getType());
        }
        // Index 7 repeats getId() for the WHERE clause. If the id is null, id = NULL is never true
        // in SQL, so no row is updated.
        if (phoneEntity.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, phoneEntity.getId());
        }
    }
}
