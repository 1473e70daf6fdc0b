/*
 * Fills six dependency fields of an existing ChaturTaskService from Dagger providers. The
 * constructor and create() only store one Provider per dependency. injectMembers() then calls
 * get() on each provider once and passes the result to a static setter that assigns the matching
 * service field. The static setters can also be called alone to set one field. The injector keeps
 * no reference to a service, so one injector can fill any number of instances.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.network.api.LogApi;
import app.network.api.UserApi;
import app.network.api.ContactApi;
import app.data.sync.ContactRepository;
import app.data.sync.NotificationRepository;
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;

/**
 * Injects dependencies into {@link ChaturTaskService}.
 */
public final class ChaturTaskServiceMembersInjector implements MembersInjector<ChaturTaskService> {
  private final Provider<ContactApi> contactsApiServiceProvider;

  /**
   * Despite its name, this provider yields the LogApi instance.
   */
  private final Provider<LogApi> appConfigProvider;

  private final Provider<UserApi> userApiServiceProvider;

  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  private final Provider<ContactRepository> contactsRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Providers are stored but not called here. Nothing is resolved until injectMembers runs, so
   * each injection receives whatever its provider returns at that moment. That is a fresh or a
   * shared instance, depending on how the provider is scoped.
   */
  public ChaturTaskServiceMembersInjector(Provider<ContactApi> contactsApiServiceProvider, Provider<LogApi> appConfigProvider, Provider<UserApi> userApiServiceProvider, Provider<NotificationRepository> notificationsRepositoryProvider, Provider<ContactRepository> contactsRepositoryProvider, Provider<Authenticator> authenticatorProvider) {
    this.contactsApiServiceProvider = contactsApiServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * A static factory with the same parameter order as the constructor: contacts API, log API, user
   * API, notifications repository, contacts repository, authenticator.
   */
  public static MembersInjector<ChaturTaskService> create(Provider<ContactApi> contactsApiServiceProvider, Provider<LogApi> appConfigProvider, Provider<UserApi> userApiServiceProvider, Provider<NotificationRepository> notificationsRepositoryProvider, Provider<ContactRepository> contactsRepositoryProvider, Provider<Authenticator> authenticatorProvider) {
    return new ChaturTaskServiceMembersInjector(contactsApiServiceProvider, appConfigProvider, userApiServiceProvider, notificationsRepositoryProvider, contactsRepositoryProvider, authenticatorProvider);
  }

  @Override
  public void injectMembers(ChaturTaskService instance) {
    // Fields are filled in this fixed order. If a provider's get() throws, the fields before it
    // are already set and the later ones keep their previous values.
    injectContactsApiService(instance, contactsApiServiceProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserApiService(instance, userApiServiceProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
  }


  /**
   * Each method only assigns one field on a service that already exists. No argument is
   * null-checked, so passing null leaves that field null.
   */
  public static void injectContactsApiService(ChaturTaskService instance, ContactApi contactsApiService) {
    // The caller must have constructed the service. A null instance throws NullPointerException on
    // this assignment.
    instance.contactsApiService = contactsApiService;
  }

  /**
   * The LogApi goes into logsApiService, whatever the parameter name says.
   */
  public static void injectAppConfig(ChaturTaskService instance, LogApi appConfig) {
    instance.logsApiService = appConfig;
  }

  public static void injectUserApiService(ChaturTaskService instance, UserApi userApiService) {
    instance.userApi = userApiService;
  }

  public static void injectNotificationsRepository(ChaturTaskService instance, NotificationRepository notificationRepository) {
    instance.notificationsRepository = notificationRepository;
  }

  public static void injectContactsRepository(ChaturTaskService instance, ContactRepository contactRepository) {
    instance.contactsRepository = contactRepository;
  }

  public static void injectAuthenticator(ChaturTaskService instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
