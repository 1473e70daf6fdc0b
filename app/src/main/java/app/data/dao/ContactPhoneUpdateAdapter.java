package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.database.entity.PhoneEntity;

import c.r.a.f_2;

class ContactPhoneUpdateAdapter extends EntityDeletionOrUpdateAdapter<PhoneEntity> {
    final ContactPhoneRoomDao dao;

    ContactPhoneUpdateAdapter(ContactPhoneRoomDao contactPhoneRoomDao, RoomDatabase database) {
        super(database);
        this.dao = contactPhoneRoomDao;
    }

    @Override
    public String c() {
        // Seven parameters: 1 to 6 set every column and 7 is the id in WHERE. Both come from
        // getId(), so the id is rewritten with its own value. OR ABORT undoes this statement's
        // changes when it breaks a constraint.
        return "UPDATE OR ABORT `contactPhone` SET `id` = ?,`contactId` = ?,`phoneNumber` = ?,`regionCode` = ?,`bratatiaId` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(f_2 statement, PhoneEntity phoneEntity) {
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
        // Parameter 7 must stay the id, because it alone selects which row is updated.
        if (phoneEntity.getId() == null) {
            statement.a(7);
        } else {
            statement.a(7, phoneEntity.getId());
        }
    }
}
