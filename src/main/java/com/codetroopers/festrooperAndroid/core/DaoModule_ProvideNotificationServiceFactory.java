/*
 * Builds a NotificationService from three inputs: a Notification DAO, a NotificationTopic DAO and
 * a ChapitoBackendService, each reached through its own provider. get() resolves all three and
 * passes them with the stored DaoModule to the static provideNotificationService. That method asks
 * the module for the service and rejects null. Because the inputs are providers, none of them is
 * resolved until get() runs.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.Notification;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final DaoModule module;
  /**
   * This and the next provider supply DAOs rather than a DatabaseHelper, so this factory sits one
   * level above the DAO factories.
   */
  private final Provider<Dao<Notification, String>> notificationDaoProvider;
  private final Provider<Dao<NotificationTopic, String>> notificationTopicDaoProvider;
  /**
   * This is the only dependency here that is not a database DAO.
   */
  private final Provider<ChapitoBackendService> chapitoBackendServiceProvider;

  /**
   * All three providers are stored as given; none is called during construction.
   */
  public DaoModule_ProvideNotificationServiceFactory(DaoModule module,
      Provider<Dao<Notification, String>> notificationDaoProvider,
      Provider<Dao<NotificationTopic, String>> notificationTopicDaoProvider,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider) {
    this.module = module;
    this.notificationDaoProvider = notificationDaoProvider;
    this.notificationTopicDaoProvider = notificationTopicDaoProvider;
    this.chapitoBackendServiceProvider = chapitoBackendServiceProvider;
  }

  @Override
  public NotificationService get() {
    // Java evaluates arguments left to right, so the notification DAO is fetched first, then the
    // topic DAO, then the backend service. An exception from any of them stops the later lookups
    // and the module call.
    return provideNotificationService(module, notificationDaoProvider.get(), notificationTopicDaoProvider.get(), chapitoBackendServiceProvider.get());
  }

  public static DaoModule_ProvideNotificationServiceFactory create(DaoModule module,
      Provider<Dao<Notification, String>> notificationDaoProvider,
      Provider<Dao<NotificationTopic, String>> notificationTopicDaoProvider,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider) {
    // Takes the same arguments as the constructor, in the same order.
    return new DaoModule_ProvideNotificationServiceFactory(module, notificationDaoProvider, notificationTopicDaoProvider, chapitoBackendServiceProvider);
  }

  public static NotificationService provideNotificationService(DaoModule instance,
      Dao<Notification, String> notificationDao, Dao<NotificationTopic, String> notificationTopicDao,
      ChapitoBackendService chapitoBackendService) {
    // A null service from the module is refused here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(notificationDao, notificationTopicDao, chapitoBackendService));
  }
}
