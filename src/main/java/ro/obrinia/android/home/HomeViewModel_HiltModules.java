/*
 * Registers HomeViewModel through Dagger multibindings: BindsModule puts it into a ViewModel map
 * under its class-name string, and KeyModule adds the same string to a string set. The two strings
 * must stay identical so that a key from the set finds the entry in the map.
 */
package ro.obrinia.android.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.android.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.android.home.HomeViewModel";
    }
  }
}
