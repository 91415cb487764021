/*
 * Sets a ProductDetailActivity's analyticsManager field. The provider passed in at construction is
 * asked for a value on every injectMembers call, and that value is written straight into the
 * field.
 */
package ro.obrinia.products.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductDetailActivity_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Each call makes a new get request, so whether activities share one AnalyticsManager depends
    // on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * This static form sets the field from a value already in hand, without any Provider.
   */
  public static void injectAnalyticsManager(ProductDetailActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
