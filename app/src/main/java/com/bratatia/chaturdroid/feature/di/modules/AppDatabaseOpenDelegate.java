/*
 * Builds, opens and checks the SQLite schema behind AppDatabase_Impl for Room's open helper: the
 * contactAccount, contactPhone and notifications tables. createAllTables and dropAllTables run raw
 * SQL, and onCreate and onOpen forward to the database's registered callbacks. validateMigration
 * compares the live tables with the expected columns after a migration. The CREATE statements and
 * the expected TableInfo entries describe the same schema and must be changed together. onOpen
 * also hands the opened connection to the database object before any callback sees it.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * Receives the opened connection and supplies the callback list used in onCreate and onOpen.
   */
  final AppDatabase_Impl database;

  /**
   * version is passed to RoomOpenHelper.Delegate as the schema version this delegate describes.
   */
  AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // Every CREATE uses IF NOT EXISTS, so a table that already exists is left as it is. Column
    // names, types and NOT NULL flags here must match the expectations in validateMigration, or it throws.
    db.execSQL("CREATE TABLE IF NOT EXISTS `contactAccount` (`id` TEXT NOT NULL, `name` TEXT, `photoUri` TEXT, `phone_number` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `contactPhone` (`id` TEXT NOT NULL, `contactId` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `regionCode` TEXT, `bratatiaId` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
    // Only id may be left out on insert, because INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite
    // assign increasing row ids. title and isRead are NOT NULL without a default, so every insert
    // must supply them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `message` TEXT, `data` TEXT, `type` TEXT, `isRead` INTEGER NOT NULL, `imgUrl` TEXT, `creationTime` INTEGER, `endTime` INTEGER, `minVersionCode` INTEGER, `maxVersionCode` INTEGER)");
    // room_master_table holds one row with id 42 carrying the schema identity hash. INSERT OR
    // REPLACE overwrites that row if it already exists instead of failing.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29b2b0bb610c2c2f555cc09f35e24415\")");
  }

  /**
   * Drops only the three data tables; room_master_table is left in place.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `contactAccount`");
    db.execSQL("DROP TABLE IF EXISTS `contactPhone`");
    db.execSQL("DROP TABLE IF EXISTS `notifications`");
  }

  /**
   * Forwards to each registered callback in list order. A null list means none are registered, and
   * the loop is skipped.
   */
  @Override
  protected void onCreate(final SupportSQLiteDatabase db) {
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onCreate(db);
      }
    }
  }

  /**
   * The connection is stored and the invalidation tracker is set up before any callback runs, so
   * callbacks already find the connection set on the database.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    database.setDatabase(db);
    database.internalInitInvalidationTracker(db);
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(db);
      }
    }
  }

  /**
   * Nothing needs doing before migrations run.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
  }

  /**
   * Runs after migrations and drops the full-text sync triggers that DBUtil.dropFtsSyncTriggers
   * finds in db.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Compares each table as described here with what TableInfo.read reads from db, in the order
   * contactAccount, contactPhone, notifications. The first mismatch throws IllegalStateException,
   * so the tables after it go unchecked.
   */
  @Override
  protected void validateMigration(final SupportSQLiteDatabase db) {
    // Capacity 4 matches the four contactAccount columns, and the map is keyed by column name.
    final HashMap<String, TableInfo.Column> _columnsContactAccount = new HashMap<String, TableInfo.Column>(4);
    // Each entry repeats the column as declared in createAllTables. The flag is true exactly for NOT NULL
    // columns, and 1 marks the primary key.
    _columnsContactAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1));
    _columnsContactAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0));
    _columnsContactAccount.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0));
    _columnsContactAccount.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
    // Empty sets mean the expected table has no foreign keys and no indices.
    final HashSet<TableInfo.ForeignKey> _foreignKeysContactAccount = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesContactAccount = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoContactAccount = new TableInfo("contactAccount", _columnsContactAccount, _foreignKeysContactAccount, _indicesContactAccount);
    // Reads the actual column, key and index layout of contactAccount from db for the comparison.
    final TableInfo _existingContactAccount = TableInfo.read(db, "contactAccount");
    if (!_infoContactAccount.equals(_existingContactAccount)) {
      throw new IllegalStateException("Migration didn't properly handle contactAccount(com.bratatia.chaturdroid.feature.localstorage.models.ContactEntity).\n"
              + " Expected:\n" + _infoContactAccount + "\n"
              + " Found:\n" + _existingContactAccount);
    }
    final HashMap<String, TableInfo.Column> _columnsContactPhone = new HashMap<String, TableInfo.Column>(6);
    _columnsContactPhone.put("id", new TableInfo.Column("id", "TEXT", true, 1));
    // contactId and phoneNumber are NOT NULL, so their flag is true; a migration that leaves
    // either of them nullable fails here.
    _columnsContactPhone.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0));
    _columnsContactPhone.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0));
    _columnsContactPhone.put("regionCode", new TableInfo.Column("regionCode", "TEXT", false, 0));
    _columnsContactPhone.put("bratatiaId", new TableInfo.Column("bratatiaId", "TEXT", false, 0));
    _columnsContactPhone.put("type", new TableInfo.Column("type", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysContactPhone = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesContactPhone = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoContactPhone = new TableInfo("contactPhone", _columnsContactPhone, _foreignKeysContactPhone, _indicesContactPhone);
    final TableInfo _existingContactPhone = TableInfo.read(db, "contactPhone");
    if (!_infoContactPhone.equals(_existingContactPhone)) {
      throw new IllegalStateException("Migration didn't properly handle contactPhone(com.bratatia.chaturdroid.feature.localstorage.models.PhoneEntity).\n"
              + " Expected:\n" + _infoContactPhone + "\n"
              + " Found:\n" + _existingContactPhone);
    }
    // Capacity 11, one slot per notifications column.
    final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(11);
    // id is the primary key but is not declared NOT NULL in createAllTables, so the flag is false while the key
    // mark is 1.
    _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
    _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0));
    _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0));
    _columnsNotifications.put("data", new TableInfo.Column("data", "TEXT", false, 0));
    _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0));
    // isRead is INTEGER NOT NULL in createAllTables, so its flag is true here.
    _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
    _columnsNotifications.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
    _columnsNotifications.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
    _columnsNotifications.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
    _columnsNotifications.put("minVersionCode", new TableInfo.Column("minVersionCode", "INTEGER", false, 0));
    _columnsNotifications.put("maxVersionCode", new TableInfo.Column("maxVersionCode", "INTEGER", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
    final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
    // This is the last check; if it passes, validateMigration returns normally without throwing.
    if (!_infoNotifications.equals(_existingNotifications)) {
      throw new IllegalStateException("Migration didn't properly handle notifications(com.bratatia.chaturdroid.feature.localstorage.models.NotificationsEntity).\n"
              + " Expected:\n" + _infoNotifications + "\n"
              + " Found:\n" + _existingNotifications);
    }
  }
}
