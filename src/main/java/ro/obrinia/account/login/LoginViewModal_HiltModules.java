/*
 * Registers LoginViewModal with Hilt's view model support in two halves. BindsModule, in the
 * view-model component, puts the instance into a map keyed by the class's full name. KeyModule, in
 * the activity-retained component, adds that same name to a key set.
 */
package ro.obrinia.account.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModal_HiltModules {
  private LoginViewModal_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.login.LoginViewModal")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModal vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string equals the StringKey on binds, so the key set and the map name the same entry.
      return "ro.obrinia.account.login.LoginViewModal";
    }
  }
}
