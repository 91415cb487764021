/*
 * Registers ProductsViewModel with Dagger multibindings: BindsModule maps it as a ViewModel under
 * its fully qualified class name, and KeyModule adds that name to a string set.
 */
package ro.obrinia.products.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductsViewModel_HiltModules {
  private ProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no logic; the map entry is the ProductsViewModel itself, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("ro.obrinia.products.viewmodels.ProductsViewModel")
    public abstract ViewModel binds(ProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, so that the key set and the map name the same
      // class.
      return "ro.obrinia.products.viewmodels.ProductsViewModel";
    }
  }
}
