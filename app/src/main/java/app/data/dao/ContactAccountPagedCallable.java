/*
 * Builds one page of contacts for loadPage when the Single subscribes, each with its phones, in
 * name order. Within one transaction it walks the cursor twice. Distinct ids go into a map,
 * attachPhones fills that map from contactPhone, and then each row is paired with its list.
 * Because limit bounds the row count, limit 50 hands attachPhones at most 50 keys, so the page
 * never needs the 999-key chunking.
 */
package app.data.dao;

import android.database.Cursor;

import app.database.entity.PhoneEntity;
import app.database.entity.UserNameAndAllPhones;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ContactAccountPagedCallable implements Callable<List<UserNameAndAllPhones>> {
    final ContactAccountDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    ContactAccountPagedCallable(ContactAccountDaoImpl contactAccountDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.dao = contactAccountDaoImpl;
        this.statement = statement;
    }

    /**
     * statement.release() runs only when this object is collected, never at the end of call(), so call()
     * can run more than once with the same limit and offset.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public List<UserNameAndAllPhones> call() {
        this.dao.database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, true);
            try {
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                // Collect the contact ids first so their phones can be loaded in one pass
                androidx.collection.ArrayMap<String, ArrayList<PhoneEntity>> phonesByContact = new androidx.collection.ArrayMap<>();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    // Only the first sighting of an id creates a list, so each id is bound once in
                    // the phone query.
                    if (phonesByContact.get(string) == null) {
                        phonesByContact.put(string, new ArrayList<>());
                    }
                }
                // Moves back to before row 0, since the first loop left the cursor past the end
                // and the second loop must start over.
                cursor.moveToPosition(-1);
                this.dao.attachPhones(phonesByContact);
                // Sized from the page's row count; an offset past the last name gives 0 rows, an
                // empty map, no phone query and an empty list.
                ArrayList<UserNameAndAllPhones> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    ArrayList<PhoneEntity> phones = phonesByContact.get(cursor.getString(idIndex));
                    if (phones == null) {
                        phones = new ArrayList<>();
                    }
                    UserNameAndAllPhones userNameAndAllPhones = new UserNameAndAllPhones(id);
                    userNameAndAllPhones.setUserName(cursor.getString(nameIndex));
                    userNameAndAllPhones.setPhones(phones);
                    arrayList.add(userNameAndAllPhones);
                }
                // Reached only when both passes succeed; a throw skips it, and endTransaction in
                // the outer finally still runs.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
