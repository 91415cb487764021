/*
 * Registers ConfirmAccountViewModel with Hilt under its fully qualified class name: BindsModule
 * puts the view model into a string-keyed map of ViewModel bindings, and KeyModule adds the same
 * string to a set of keys.
 */
package ro.obrinia.account.confirmaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmAccountViewModel_HiltModules {
  private ConfirmAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.confirmaccount.ConfirmAccountViewModel")
    public abstract ViewModel binds(ConfirmAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string that BindsModule uses as the map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.confirmaccount.ConfirmAccountViewModel";
    }
  }
}
