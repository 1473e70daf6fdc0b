package com.bratatia.chaturdroid.feature.di.modules;

import androidx.room.b.b_2;
import androidx.room.b.d_2;
import androidx.room.v;
import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenDelegate extends v.a_2 {
  final AppDatabase_Impl database;

  AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void a(final c.r.a.b_2 db) {
    // Every CREATE uses IF NOT EXISTS, so a table that already exists is left as it is. Column
    // names, types and NOT NULL flags here must match the expectations in g, or g throws.
    db.b("CREATE TABLE IF NOT EXISTS `contactAccount` (`id` TEXT NOT NULL, `name` TEXT, `photoUri` TEXT, `phone_number` TEXT, PRIMARY KEY(`id`))");
    db.b("CREATE TABLE IF NOT EXISTS `contactPhone` (`id` TEXT NOT NULL, `contactId` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `regionCode` TEXT, `bratatiaId` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
    db.b("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `message` TEXT, `data` TEXT, `type` TEXT, `isRead` INTEGER NOT NULL, `imgUrl` TEXT, `creationTime` INTEGER, `endTime` INTEGER, `minVersionCode` INTEGER, `maxVersionCode` INTEGER)");
    db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row with id 42, even when this method runs again.
    db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29b2b0bb610c2c2f555cc09f35e24415\")");
  }

  @Override
  public void b(final c.r.a.b_2 db) {
    // Only the three data tables are dropped; room_master_table is kept. IF EXISTS lets this run
    // when a table is already gone.
    db.b("DROP TABLE IF EXISTS `contactAccount`");
    db.b("DROP TABLE IF EXISTS `contactPhone`");
    db.b("DROP TABLE IF EXISTS `notifications`");
  }

  @Override
  protected void c(final c.r.a.b_2 db) {
    // A null list is skipped. Entries are called in list order, and each gets the same db.
    if (database.h != null) {
      for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
        database.h.get(_i).a(db);
      }
    }
  }

  @Override
  public void d(final c.r.a.b_2 db) {
    // The field is set before the calls below, so they run with it already in place.
    database.a = db;
    database.a(db);
    if (database.h != null) {
      for (int _i = 0, _size = database.h.size(); _i < _size; _i++) {
        database.h.get(_i).b(db);
      }
    }
  }

  @Override
  public void e(final c.r.a.b_2 db) {
  }

  @Override
  public void f(final c.r.a.b_2 db) {
    b_2.a(db);
  }

  /**
   * Compares each table as described here with what d_2.a reads from db, in the order
   * contactAccount, contactPhone, notifications. The first mismatch throws IllegalStateException,
   * so the tables after it go unchecked.
   */
  @Override
  protected void g(final c.r.a.b_2 db) {
    // The capacity of 4 matches the four columns. contactPhone uses 6 and notifications 11 for the
    // same reason.
    final HashMap<String, d_2.a_2> _columnsContactAccount = new HashMap<String, d_2.a_2>(4);
    // Each entry repeats the column as declared in a. The flag is true exactly for NOT NULL
    // columns, and 1 marks the primary key.
    _columnsContactAccount.put("id", new d_2.a_2("id", "TEXT", true, 1));
    _columnsContactAccount.put("name", new d_2.a_2("name", "TEXT", false, 0));
    _columnsContactAccount.put("photoUri", new d_2.a_2("photoUri", "TEXT", false, 0));
    _columnsContactAccount.put("phone_number", new d_2.a_2("phone_number", "TEXT", false, 0));
    // No foreign keys or indices are expected, so both sets stay empty.
    final HashSet<d_2.b_2> _foreignKeysContactAccount = new HashSet<d_2.b_2>(0);
    final HashSet<d_2.d_3> _indicesContactAccount = new HashSet<d_2.d_3>(0);
    final d_2 _infoContactAccount = new d_2("contactAccount", _columnsContactAccount, _foreignKeysContactAccount, _indicesContactAccount);
    final d_2 _existingContactAccount = d_2.a(db, "contactAccount");
    if (!_infoContactAccount.equals(_existingContactAccount)) {
      throw new IllegalStateException("Migration didn't properly handle contactAccount(com.bratatia.chaturdroid.feature.localstorage.models.ContactEntity).\n"
              + " Expected:\n" + _infoContactAccount + "\n"
              + " Found:\n" + _existingContactAccount);
    }
    final HashMap<String, d_2.a_2> _columnsContactPhone = new HashMap<String, d_2.a_2>(6);
    _columnsContactPhone.put("id", new d_2.a_2("id", "TEXT", true, 1));
    _columnsContactPhone.put("contactId", new d_2.a_2("contactId", "TEXT", true, 0));
    _columnsContactPhone.put("phoneNumber", new d_2.a_2("phoneNumber", "TEXT", true, 0));
    _columnsContactPhone.put("regionCode", new d_2.a_2("regionCode", "TEXT", false, 0));
    _columnsContactPhone.put("bratatiaId", new d_2.a_2("bratatiaId", "TEXT", false, 0));
    _columnsContactPhone.put("type", new d_2.a_2("type", "TEXT", false, 0));
    final HashSet<d_2.b_2> _foreignKeysContactPhone = new HashSet<d_2.b_2>(0);
    final HashSet<d_2.d_3> _indicesContactPhone = new HashSet<d_2.d_3>(0);
    final d_2 _infoContactPhone = new d_2("contactPhone", _columnsContactPhone, _foreignKeysContactPhone, _indicesContactPhone);
    final d_2 _existingContactPhone = d_2.a(db, "contactPhone");
    if (!_infoContactPhone.equals(_existingContactPhone)) {
      throw new IllegalStateException("Migration didn't properly handle contactPhone(com.bratatia.chaturdroid.feature.localstorage.models.PhoneEntity).\n"
              + " Expected:\n" + _infoContactPhone + "\n"
              + " Found:\n" + _existingContactPhone);
    }
    final HashMap<String, d_2.a_2> _columnsNotifications = new HashMap<String, d_2.a_2>(11);
    // id is the primary key but is not declared NOT NULL in a, so the flag is false while the key
    // mark is 1.
    _columnsNotifications.put("id", new d_2.a_2("id", "INTEGER", false, 1));
    _columnsNotifications.put("title", new d_2.a_2("title", "TEXT", true, 0));
    _columnsNotifications.put("message", new d_2.a_2("message", "TEXT", false, 0));
    _columnsNotifications.put("data", new d_2.a_2("data", "TEXT", false, 0));
    _columnsNotifications.put("type", new d_2.a_2("type", "TEXT", false, 0));
    _columnsNotifications.put("isRead", new d_2.a_2("isRead", "INTEGER", true, 0));
    _columnsNotifications.put("imgUrl", new d_2.a_2("imgUrl", "TEXT", false, 0));
    _columnsNotifications.put("creationTime", new d_2.a_2("creationTime", "INTEGER", false, 0));
    _columnsNotifications.put("endTime", new d_2.a_2("endTime", "INTEGER", false, 0));
    _columnsNotifications.put("minVersionCode", new d_2.a_2("minVersionCode", "INTEGER", false, 0));
    _columnsNotifications.put("maxVersionCode", new d_2.a_2("maxVersionCode", "INTEGER", false, 0));
    final HashSet<d_2.b_2> _foreignKeysNotifications = new HashSet<d_2.b_2>(0);
    final HashSet<d_2.d_3> _indicesNotifications = new HashSet<d_2.d_3>(0);
    final d_2 _infoNotifications = new d_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
    final d_2 _existingNotifications = d_2.a(db, "notifications");
    if (!_infoNotifications.equals(_existingNotifications)) {
      throw new IllegalStateException("Migration didn't properly handle notifications(com.bratatia.chaturdroid.feature.localstorage.models.NotificationsEntity).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
    }
  }
}
