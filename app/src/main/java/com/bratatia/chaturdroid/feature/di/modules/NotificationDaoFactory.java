/*
 * Provides a PhoneDao by resolving an AppDatabase from its provider and calling the held
 * DatabaseModule's provideTopicDao with it. get() delegates to provideNotificationDaoFromProvider,
 * which delegates to provideNotificationDao, so all three entry points share one path. The factory
 * stores only its two constructor arguments and caches no DAO.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.data.dao.PhoneDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A provides-method factory implementation.
 */
public final class NotificationDaoFactory implements Factory<PhoneDao> {
    /**
     * Fixed at construction; every get() calls provideTopicDao on this same module object.
     */
    private final DatabaseModule module;

    /**
     * Asked for a database on each get(), so the DAO built follows whatever AppDatabase this
     * provider returns at that moment.
     */
    private final Provider<AppDatabase> databaseProvider;

    public NotificationDaoFactory(DatabaseModule module,
                                  Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PhoneDao get() {
        return provideNotificationDaoFromProvider(module, databaseProvider);
    }

    public static NotificationDaoFactory create(DatabaseModule module,
                                                Provider<AppDatabase> databaseProvider) {
        return new NotificationDaoFactory(module, databaseProvider);
    }

    public static PhoneDao provideNotificationDaoFromProvider(DatabaseModule instance,
                                                              Provider<AppDatabase> databaseProvider) {
        return provideNotificationDao(instance, databaseProvider.get());
    }

    public static PhoneDao provideNotificationDao(DatabaseModule instance,
                                                  AppDatabase database) {
        // A null from provideTopicDao throws here with this message instead of reaching an
        // injection site.
        return Preconditions.checkNotNull(instance.provideTopicDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
