/*
 * Registers AddAddressViewModel with Hilt. KeyModule contributes its fully qualified class name to
 * a string set, and BindsModule binds the view model into a ViewModel map under the identical
 * string key. Changing one string without the other would break the match between the set and the
 * map.
 */
package ro.obrinia.account.myaccount.addaddress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddAddressViewModel_HiltModules {
  private AddAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.myaccount.addaddress.AddAddressViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.myaccount.addaddress.AddAddressViewModel")
    public abstract ViewModel binds(AddAddressViewModel vm);
  }
}
