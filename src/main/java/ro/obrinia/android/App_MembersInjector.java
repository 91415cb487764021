/*
 * Keeps a provider for the worker factory. Each injectMembers call takes one instance from that
 * provider and assigns it to App through the static helper, which callers that already hold a
 * factory can also use directly.
 */
package ro.obrinia.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills App's workerFactory field. The lateinit field is public, so it is assigned directly.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new App_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() runs on every call, so each injection asks the provider afresh.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
