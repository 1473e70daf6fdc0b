/*
 * Maps a phone entity onto a parameterized insert into the contactPhone table. Room compiles the
 * SQL from createQuery() once and calls bind() for each entity it inserts, filling the six
 * placeholders from the entity's six string fields in column order.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneInsertAdapter extends EntityInsertionAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneInsertAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, any row that would break a uniqueness or
        // other constraint, such as a second row with an existing id, so a batch insert continues
        // past that row.
        return "INSERT OR IGNORE INTO `contactPhone`(`id`,`contactId`,`phoneNumber`,`regionCode`,`bratatiaId`,`type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneEntity phoneEntity) {
        // Indexes 1 to 6 must match the column order in createQuery(). Each null field takes the
        // bindNull(index) form.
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
        // Example: an entity whose bratatiaId is null but whose other fields are set binds NULL
        // only at index 5.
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
    }
}
