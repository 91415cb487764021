/*
 * Registers MyAddressesViewModel with Hilt. KeyModule contributes its fully qualified class name
 * to a string set, and BindsModule binds the view model into a ViewModel map keyed by that same
 * string. If the two strings diverged, the key set and the map would no longer line up.
 */
package ro.obrinia.account.myaccount.myaddresses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyAddressesViewModel_HiltModules {
  private MyAddressesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel")
    public abstract ViewModel binds(MyAddressesViewModel vm);
  }
}
