/*
 * Fills in the analyticsManager field of a CheckoutActivity. The provider given to create or to
 * the constructor is kept, and each injectMembers call gets an AnalyticsManager from it and passes
 * it to the static setter.
 */
package ro.obrinia.cart.ui;

import dagger.MembersInjector;

import ro.obrinia.core.managers.AnalyticsManager;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {

  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

  public CheckoutActivity_MembersInjector(
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CheckoutActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The provider is read on every call, so two injected activities get two values unless the
    // provider always returns the same instance.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CheckoutActivity instance,
      AnalyticsManager analyticsManager) {
    // This is a plain field write, so the field must not be private in CheckoutActivity; a null
    // argument is stored unchanged.
    instance.analyticsManager = analyticsManager;
  }
}
