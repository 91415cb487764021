/*
 * Registers TabsViewModel with Dagger multibindings: BindsModule maps it as a ViewModel under its
 * fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package ro.obrinia.products.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TabsViewModel_HiltModules {
  private TabsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.products.viewmodels.TabsViewModel")
    public abstract ViewModel binds(TabsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so that both bindings name TabsViewModel.
      return "ro.obrinia.products.viewmodels.TabsViewModel";
    }
  }
}
