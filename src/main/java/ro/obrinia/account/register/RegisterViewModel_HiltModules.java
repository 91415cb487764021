/*
 * Registers RegisterViewModel through two Dagger modules: one binds it into a map of ViewModel
 * keyed by name, the other adds that key to a string set.
 */
package ro.obrinia.account.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns are identical, so the map and set entries match.
     */
    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.register.RegisterViewModel";
    }
  }
}
