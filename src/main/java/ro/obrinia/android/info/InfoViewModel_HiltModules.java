/*
 * Holds two Dagger modules: BindsModule puts InfoViewModel into a ViewModel map under a class-name
 * string, and KeyModule adds the same string to a String set.
 */
package ro.obrinia.android.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.android.info.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds so that the set entry names the map key.
      return "ro.obrinia.android.info.InfoViewModel";
    }
  }
}
