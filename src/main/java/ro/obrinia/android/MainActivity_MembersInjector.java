/*
 * Fills MainActivity's res and analyticsManager fields once the activity already exists.
 * injectMembers asks each provider once per call and passes the results to the two static setters:
 * res first, then analyticsManager. The setters write the fields directly, so those fields must be
 * reachable from this package, and a later injection overwrites values already set.
 */
package ro.obrinia.android;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;
import ro.obrinia.core.utils.AppResources;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppResources> resProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainActivity_MembersInjector(Provider<AppResources> resProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.resProvider = resProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppResources> resProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MainActivity_MembersInjector(resProvider, analyticsManagerProvider);
  }

  /**
   * Each call re-reads both providers, so injecting the same activity twice can leave it holding
   * different instances when the providers are unscoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectRes(instance, resProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectRes(MainActivity instance, AppResources res) {
    instance.res = res;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
