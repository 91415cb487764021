/*
 * Registers NotLoggedInViewModel with Dagger under a string key. KeyModule contributes the key to
 * a set of strings. BindsModule adds the view model, upcast to ViewModel, to a map under that same
 * key.
 */
package ro.obrinia.android;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotLoggedInViewModel_HiltModules {
  private NotLoggedInViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.android.NotLoggedInViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.android.NotLoggedInViewModel")
    public abstract ViewModel binds(NotLoggedInViewModel vm);
  }
}
