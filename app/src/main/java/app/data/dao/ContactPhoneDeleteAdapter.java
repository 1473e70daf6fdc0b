package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import c.r.a.f_2;

class ContactPhoneDeleteAdapter extends EntityDeletionOrUpdateAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneDeleteAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String c() {
        // Matches on id only, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `contactPhone` WHERE `id` = ?";
    }

    @Override
    public void bind(f_2 statement, PhoneEntity phoneEntity) {
        if (phoneEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, phoneEntity.getId());
        }
    }
}
