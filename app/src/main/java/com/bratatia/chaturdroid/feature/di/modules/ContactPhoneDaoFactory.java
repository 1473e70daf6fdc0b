/*
 * Supplies a NotificationDao to Dagger. The AppDatabase is fetched from databaseProvider on each
 * get(), and DatabaseModule.providePlayerDao then turns it into the DAO. create() only stores its
 * two arguments, and the static provide methods let the same lookup run without an instance.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.data.dao.NotificationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactPhoneDaoFactory implements Factory<NotificationDao> {
  /**
   * Fixed at construction; every get() calls providePlayerDao on this same module object.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ContactPhoneDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideContactPhoneDaoFromProvider(module, databaseProvider);
  }

  public static ContactPhoneDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ContactPhoneDaoFactory(module, databaseProvider);
  }

  public static NotificationDao provideContactPhoneDaoFromProvider(DatabaseModule instance,
      Provider<AppDatabase> databaseProvider) {
    return provideContactPhoneDao(instance, databaseProvider.get());
  }

  public static NotificationDao provideContactPhoneDao(DatabaseModule instance,
      AppDatabase database) {
    // A null from providePlayerDao throws here with this message rather than being injected.
    return Preconditions.checkNotNull(instance.providePlayerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
