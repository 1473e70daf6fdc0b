package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import c.r.a.f_2;

class ContactPhoneInsertAdapter extends EntityInsertionAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneInsertAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String c() {
        // OR IGNORE skips any row that breaks a uniqueness or primary-key constraint. The stored
        // row stays unchanged and no error is raised.
        return "INSERT OR IGNORE INTO `contactPhone`(`id`,`contactId`,`phoneNumber`,`regionCode`,`bratatiaId`,`type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(f_2 statement, PhoneEntity phoneEntity) {
        // Indexes 1 to 6 must match the column order in c(). Each null field takes the
        // one-argument a(index) form.
        if (phoneEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, phoneEntity.getId());
        }
        if (phoneEntity.getContactId() == null) {
            statement.a(2);
        } else {
            statement.a(2, phoneEntity.getContactId());
        }
        if (phoneEntity.getPhoneNumber() == null) {
            statement.a(3);
        } else {
            statement.a(3, phoneEntity.getPhoneNumber());
        }
        if (phoneEntity.getRegionCode() == null) {
            statement.a(4);
        } else {
            statement.a(4, phoneEntity.getRegionCode());
        }
        if (phoneEntity.getBratatiaId() == null) {
            statement.a(5);
        } else {
            statement.a(5, phoneEntity.getBratatiaId());
        }
        if (phoneEntity.getType() == null) {
            statement.a(6);
        } else {
            statement.a(6, phoneEntity.getType());
        }
    }
}
