/*
 * Fills in the analyticsManager field of a CartActivity. The provider passed to create or to the
 * constructor is kept, and each injectMembers call gets an AnalyticsManager from it and passes it
 * to the static setter.
 */
package ro.obrinia.cart.ui;

import dagger.MembersInjector;

import ro.obrinia.core.managers.AnalyticsManager;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {

  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

  public CartActivity_MembersInjector(javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CartActivity> create(
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CartActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // The provider is read on every call, so injecting two activities gets two values unless the
    // provider always returns the same instance.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(CartActivity instance,
      AnalyticsManager analyticsManager) {
    // This is a plain field write, so the field must not be private in CartActivity; a null
    // argument is stored as it is.
    instance.analyticsManager = analyticsManager;
  }
}
