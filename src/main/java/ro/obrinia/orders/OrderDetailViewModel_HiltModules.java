/*
 * Holds two Dagger modules for OrderDetailViewModel. BindsModule puts the view model into a
 * ViewModel map under its class name, and KeyModule adds that same name to a set of strings. The
 * two literals are equal, so the set entry and the map key name the same view model.
 */
package ro.obrinia.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailViewModel_HiltModules {
  private OrderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.orders.OrderDetailViewModel")
    public abstract ViewModel binds(OrderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.orders.OrderDetailViewModel";
    }
  }
}
