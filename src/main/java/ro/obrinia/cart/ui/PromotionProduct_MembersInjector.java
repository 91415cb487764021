/*
 * Fills in the analyticsManager field of a PromotionProduct. The provider given to create or to
 * the constructor is kept, and each injectMembers call gets an AnalyticsManager from it and passes
 * it to the static setter.
 */
package ro.obrinia.cart.ui;

import dagger.MembersInjector;

import ro.obrinia.core.managers.AnalyticsManager;

public final class PromotionProduct_MembersInjector implements MembersInjector<PromotionProduct> {

  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

  public PromotionProduct_MembersInjector(
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PromotionProduct> create(
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PromotionProduct_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PromotionProduct instance) {
    // The provider is read on every call, so two injected objects get two values unless the
    // provider always returns the same instance.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PromotionProduct instance,
      AnalyticsManager analyticsManager) {
    // This is a plain field write, so the field must not be private in PromotionProduct; a null
    // argument is stored unchanged.
    instance.analyticsManager = analyticsManager;
  }
}
