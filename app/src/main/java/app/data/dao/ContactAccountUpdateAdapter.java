package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountUpdateAdapter extends androidx.room.b_2<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountUpdateAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.t database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.x
    public String c() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, fail this statement rather
        // than be skipped or replaced.
        return "UPDATE OR ABORT `contactAccount` SET `id` = ?,`name` = ?,`photoUri` = ?,`phone_number` = ? WHERE `id` = ?";
    }

    @Override
    public void a(c.r.a.f_2 statement, ContactEntity contactEntity) {
        if (contactEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, contactEntity.getId());
        }
        if (contactEntity.getName() == null) {
            statement.a(2);
        } else {
            statement.a(2, contactEntity.getName());
        }
        if (contactEntity.getPhotoUri() == null) {
            statement.a(3);
        } else {
            statement.a(3, contactEntity.getPhotoUri());
        }
        if (contactEntity.getPhoneNumber() == null) {
            statement.a(4);
        } else {
            statement.a(4, contactEntity.getPhoneNumber());
        }
        // Position 5 is the WHERE key, so the row is located by the entity's id; the same id is
        // also written back at position 1.
        if (contactEntity.getId() == null) {
            statement.a(5);
        } else {
            statement.a(5, contactEntity.getId());
        }
    }
}
