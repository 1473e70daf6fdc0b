/*
 * Gives Dagger a ContactDao by taking an AppDatabase from its provider and passing it, with the
 * held DatabaseModule, to provideChallengeDao. get() and the static helpers all run this one path.
 * A null return is rejected before it can be injected.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.data.dao.ContactDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactAccountDaoFactory implements Factory<ContactDao> {
  private final DatabaseModule module;

  /**
   * Resolved on each get(), not at construction, so building this factory does not open the
   * database.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ContactAccountDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContactDao get() {
    return provideContactAccountDaoFromProvider(module, databaseProvider);
  }

  public static ContactAccountDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ContactAccountDaoFactory(module, databaseProvider);
  }

  public static ContactDao provideContactAccountDaoFromProvider(DatabaseModule instance,
      Provider<AppDatabase> databaseProvider) {
    return provideContactAccountDao(instance, databaseProvider.get());
  }

  public static ContactDao provideContactAccountDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNull turns a null from provideChallengeDao into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideChallengeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
