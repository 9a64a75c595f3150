/*
 * Supplies the NotificationTopic DAO, keyed by String, by taking a DatabaseHelper from its
 * provider on each get() and handing it to the stored DaoModule through the static
 * provideNotificationTopicDao. The result is checked for null before it is returned.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNotificationTopicDaoFactory implements Factory<Dao<NotificationTopic, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Nothing is resolved at construction; the helper provider is called only from get().
   */
  public DaoModule_ProvideNotificationTopicDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<NotificationTopic, String> get() {
    // Each call yields whatever the module returns for the helper obtained now; this class keeps
    // no earlier DAO.
    return provideNotificationTopicDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideNotificationTopicDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideNotificationTopicDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<NotificationTopic, String> provideNotificationTopicDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // The module's DAO is passed through when it is non-null; null makes this throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTopicDao(databaseHelper));
  }
}
