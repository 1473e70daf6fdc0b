package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling;

import app.network.api.LogApi;
import app.network.api.UserApi;
import app.network.api.ContactApi;
import app.data.sync.ContactRepository;
import app.data.sync.NotificationRepository;
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;

/**
 * Injects dependencies into {@link ChaturTaskService}.
 */
public final class ChaturTaskServiceMembersInjector implements e.b_2<ChaturTaskService> {

  /**
   * Each method only assigns one field on a service that already exists. No argument is
   * null-checked, so passing null leaves that field null.
   */
  public static void injectContactsApiService(ChaturTaskService instance, ContactApi contactsApiService) {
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
