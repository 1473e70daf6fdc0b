/*
 * Fills five dependency fields of an existing CFibMessagingService from Dagger providers. The
 * constructor and create() store the providers. injectMembers() resolves each provider once per
 * call and hands the value to a static setter that writes one service field. The providers are
 * taken in a different order from the task service injector, starting with the contacts repository
 * and ending with the LogApi.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.network.api.LogApi;
import app.network.api.UserApi;
import app.data.sync.ContactRepository;
import app.data.sync.NotificationRepository;
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;

/**
 * Injects dependencies into {@link CFibMessagingService}.
 */
public final class CFibMessagingServiceMembersInjector implements MembersInjector<CFibMessagingService> {
  private final Provider<ContactRepository> contactsRepositoryProvider;

  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserApi> userApiServiceProvider;

  /**
   * Yields the LogApi that ends up in the service's appConfig field.
   */
  private final Provider<LogApi> appConfigProvider;

  public CFibMessagingServiceMembersInjector(Provider<ContactRepository> contactsRepositoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<UserApi> userApiServiceProvider, Provider<LogApi> appConfigProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Arguments must follow the constructor's order: contacts repository, notifications repository,
   * authenticator, user API, log API.
   */
  public static MembersInjector<CFibMessagingService> create(Provider<ContactRepository> contactsRepositoryProvider, Provider<NotificationRepository> notificationsRepositoryProvider, Provider<Authenticator> authenticatorProvider, Provider<UserApi> userApiServiceProvider, Provider<LogApi> appConfigProvider) {
    return new CFibMessagingServiceMembersInjector(contactsRepositoryProvider, notificationsRepositoryProvider, authenticatorProvider, userApiServiceProvider, appConfigProvider);
  }

  /**
   * Each call to this method asks every provider again, so injecting twice may give the service
   * new instances.
   */
  @Override
  public void injectMembers(CFibMessagingService instance) {
    // If any get() call throws, the fields assigned before it stay set and the rest are left
    // unchanged.
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectUserApiService(instance, userApiServiceProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }


  /**
   * Assigns a single field on the given service. There is no null check, so a null argument leaves
   * the field null.
   */
  public static void injectContactsRepository(CFibMessagingService instance, ContactRepository contactRepository) {
    instance.contactsRepository = contactRepository;
  }

  public static void injectNotificationsRepository(CFibMessagingService instance, NotificationRepository notificationRepository) {
    instance.notificationsRepository = notificationRepository;
  }

  public static void injectAuthenticator(CFibMessagingService instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectUserApiService(CFibMessagingService instance, UserApi userApiService) {
    // The field here is userApiService. The task service injector writes the same UserApi type
    // into a field named userApi.
    instance.userApiService = userApiService;
  }

  /**
   * Here the LogApi is stored in a field named appConfig. The task service injector puts the same
   * type into logsApiService.
   */
  public static void injectAppConfig(CFibMessagingService instance, LogApi appConfig) {
    instance.appConfig = appConfig;
  }
}
