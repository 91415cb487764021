/*
 * Registers CheckoutViewModel with Dagger by its fully qualified class name. BindsModule adds it
 * to a map of ViewModel keyed by that string, and KeyModule adds the same string to a set of
 * names.
 */
package ro.obrinia.cart.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key equals the string KeyModule.provide returns, so the set entry and the map entry
     * name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("ro.obrinia.cart.viewmodels.CheckoutViewModel")
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The string must stay identical to the StringKey above, or the name set and the ViewModel map
     * stop matching.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.cart.viewmodels.CheckoutViewModel";
    }
  }
}
