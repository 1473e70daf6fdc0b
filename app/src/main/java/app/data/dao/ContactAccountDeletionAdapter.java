package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountDeletionAdapter extends androidx.room.b_2<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountDeletionAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.t database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.x
    public String c() {
        // Rows are matched on `id` alone, so the entity's other fields play no part in the delete.
        return "DELETE FROM `contactAccount` WHERE `id` = ?";
    }

    @Override
    public void a(c.r.a.f_2 statement, ContactEntity contactEntity) {
        if (contactEntity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, contactEntity.getId());
        }
    }
}
