/*
 * Registers ProductDetailViewModel with Dagger multibindings: BindsModule adds it to a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package ro.obrinia.products.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private ProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.products.viewmodels.ProductDetailViewModel")
    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so that the set entry and the map key
      // name the same class.
      return "ro.obrinia.products.viewmodels.ProductDetailViewModel";
    }
  }
}
