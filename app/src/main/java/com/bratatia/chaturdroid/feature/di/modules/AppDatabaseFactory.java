/*
 * Builds the AppDatabase for Dagger from a DatabaseModule and the BratatiaQuizApplication. get()
 * first resolves the application through its provider, then calls the module's provideDatabase
 * with it. The static create and provide methods let the same steps run with or without a factory
 * object. Nothing is cached here, so each get() calls provideDatabase again.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A provides-method factory implementation.
 */
public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    /**
     * Resolved lazily inside get(), so constructing the factory does not require the application
     * to be ready yet.
     */
    private final Provider<BratatiaQuizApplication> applicationProvider;

    public AppDatabaseFactory(DatabaseModule module,
                              Provider<BratatiaQuizApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabaseFromProvider(module, applicationProvider);
    }

    public static AppDatabaseFactory create(DatabaseModule module,
                                            Provider<BratatiaQuizApplication> applicationProvider) {
        return new AppDatabaseFactory(module, applicationProvider);
    }

    public static AppDatabase provideAppDatabaseFromProvider(DatabaseModule instance,
                                                             Provider<BratatiaQuizApplication> applicationProvider) {
        return provideAppDatabase(instance, applicationProvider.get());
    }

    public static AppDatabase provideAppDatabase(DatabaseModule instance,
                                                 BratatiaQuizApplication application) {
        // If provideDatabase returns null, checkNotNull throws with this message instead of
        // handing a null database to injected code.
        return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
