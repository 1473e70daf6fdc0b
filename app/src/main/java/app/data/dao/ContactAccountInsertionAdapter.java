package app.data.dao;

import app.database.entity.ContactEntity;

class ContactAccountInsertionAdapter extends androidx.room.c_2<ContactEntity> {
    final ContactAccountDaoImpl dao;

    ContactAccountInsertionAdapter(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.t database) {
        super(database);
        this.dao = contactAccountDaoImpl;
    }

    @Override // androidx.room.x
    public String c() {
        // INSERT OR IGNORE skips a row whose id already exists, so the stored contact keeps its
        // old values and no error is raised.
        return "INSERT OR IGNORE INTO `contactAccount`(`id`,`name`,`photoUri`,`phone_number`) VALUES (?,?,?,?)";
    }

    @Override
    public void a(c.r.a.f_2 statement, ContactEntity contactEntity) {
        // Binding positions 1 to 4 must match the column order in the INSERT text above; a null
        // field takes the index-only call.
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
    }
}
