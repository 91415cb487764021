/*
 * Fills a ProductsFragment's analyticsManager field. injectMembers reads one value from the stored
 * provider on each call and passes it to the static setter, which assigns the field directly.
 */
package ro.obrinia.products.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProductsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductsFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // The provider is queried per injection, not once at construction.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ProductsFragment instance,
      AnalyticsManager analyticsManager) {
    // Assigns the field without any null check, so a null from the provider is stored as is.
    instance.analyticsManager = analyticsManager;
  }
}
