/*
 * Registers MainViewModel with Dagger under one string key. KeyModule adds that key to a set of
 * strings. BindsModule puts the view model, typed as ViewModel, into a map under the same key, so
 * the set entry and the map key must match exactly.
 */
package ro.obrinia.android;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.android.MainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.android.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
