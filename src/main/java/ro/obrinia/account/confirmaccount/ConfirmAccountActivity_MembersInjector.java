/*
 * Fills the analyticsManager field of ConfirmAccountActivity. injectMembers pulls an
 * AnalyticsManager from the stored provider and hands it to the static injectAnalyticsManager,
 * which assigns the field directly.
 */
package ro.obrinia.account.confirmaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class ConfirmAccountActivity_MembersInjector implements MembersInjector<ConfirmAccountActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmAccountActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ConfirmAccountActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmAccountActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmAccountActivity instance) {
    // The provider is queried on every injection, so whether activities share one AnalyticsManager
    // depends on how that provider is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ConfirmAccountActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
