/*
 * Room database subclass that hands out three DAOs, empties their tables, and wires up the open
 * helper and the invalidation tracker. Each DAO getter creates its object on first call and caches
 * it in a volatile field, so all callers of one database share a single DAO of each kind.
 * createOpenHelper wraps an AppDatabaseOpenDelegate in a RoomOpenHelper. createInvalidationTracker
 * watches the same three tables that clearAllTables deletes from.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.data.dao.ContactAccountDaoImpl;
import app.data.dao.ContactDao;
import app.data.dao.ContactPhoneRoomDao;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationRoomDao;
import app.data.dao.PhoneDao;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the lock and read without it. Volatile makes the fully built DAO visible to
   * threads that take the unlocked fast path.
   */
  private volatile ContactDao contactAccountDao;

  private volatile NotificationDao notificationDao;

  private volatile PhoneDao phoneDao;

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: once the field is set, no lock is taken. The second null check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (contactAccountDao != null) {
      return contactAccountDao;
    } else {
      synchronized(this) {
        if(contactAccountDao == null) {
          contactAccountDao = new ContactAccountDaoImpl(this);
        }
        return contactAccountDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same lazy, locked, one-time creation as contactDao, here for the notification DAO.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationRoomDao(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public PhoneDao phoneDao() {
    // Same lazy, locked, one-time creation as contactDao, here for the phone DAO.
    if (phoneDao != null) {
      return phoneDao;
    } else {
      synchronized(this) {
        if(phoneDao == null) {
          phoneDao = new ContactPhoneRoomDao(this);
        }
        return phoneDao;
      }
    }
  }

  /**
   * Empties the three tables in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries,
    // because the deletes below block.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back, so the tables are not left partly cleared.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `contactAccount`");
      _db.execSQL("DELETE FROM `contactPhone`");
      _db.execSQL("DELETE FROM `notifications`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  // The open delegate is a class of its own, so it reaches RoomDatabase's protected members here.
  List<Callback> callbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  @Override
  protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // Only forwards to the superclass. Redeclaring it here makes the protected method reachable
    // from other classes in this package.
    super.internalInitInvalidationTracker(db);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables or views, so the tracker watches the three
    // named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contactAccount","contactPhone","notifications");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper hands the create, open and upgrade events of the SQLite file to the delegate
    // built with this database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 4), "29b2b0bb610c2c2f555cc09f35e24415", "da6b51edb6fcd848a69bc42745d1556a");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _configBuilder.name(configuration.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    // The real SQLite helper comes from the factory in the configuration, so the name and callback
    // set just above decide which file opens and who handles its events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
