/*
 * Sets PromotionProduct's analyticsManager field. injectMembers asks the provider for a value on
 * every call and hands it to the static injectAnalyticsManager, which other code can also call
 * with an AnalyticsManager it already holds.
 */
package ro.obrinia.account.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class PromotionProduct_MembersInjector implements MembersInjector<PromotionProduct> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PromotionProduct_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PromotionProduct> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PromotionProduct_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PromotionProduct instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PromotionProduct instance,
      AnalyticsManager analyticsManager) {
    // Writes the field directly, so it must be reachable from this package, and any earlier value
    // is overwritten.
    instance.analyticsManager = analyticsManager;
  }
}
