/*
 * Fills the analyticsManager field of a LoginActivity. injectMembers reads the provider on each
 * call and passes the value to the static injectAnalyticsManager, which writes the field directly,
 * so that field must be visible from this package.
 */
package ro.obrinia.account.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(LoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
