/*
 * Fills a SearchFragment's analyticsManager field. Each injectMembers call gets a value from the
 * provider held since construction and hands it to the static setter.
 */
package ro.obrinia.products.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SearchFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SearchFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // get is called on every injection, so the provider decides whether instances are shared.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(SearchFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes the value directly into the field, with no check.
    instance.analyticsManager = analyticsManager;
  }
}
