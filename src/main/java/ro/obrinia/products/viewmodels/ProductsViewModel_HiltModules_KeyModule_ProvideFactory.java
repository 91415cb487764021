/*
 * Supplies the String from ProductsViewModel_HiltModules.KeyModule.provide(), failing with
 * NullPointerException if it is null, and create() always returns the one shared instance, which
 * has no state.
 */
package ro.obrinia.products.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder class on first access, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
