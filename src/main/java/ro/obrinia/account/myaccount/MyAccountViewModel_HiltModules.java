/*
 * Registers MyAccountViewModel with Hilt in two ways. KeyModule adds its fully qualified class
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map under that
 * same string. The two strings must stay identical, or the key set and the map would disagree.
 */
package ro.obrinia.account.myaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyAccountViewModel_HiltModules {
  private MyAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.myaccount.MyAccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.myaccount.MyAccountViewModel")
    public abstract ViewModel binds(MyAccountViewModel vm);
  }
}
