/*
 * Registers LoyaltyPointsViewModel with Hilt. KeyModule adds the view model's fully qualified
 * class name to a set of strings, and BindsModule binds the view model into a ViewModel map under
 * that same string. Both strings must be kept equal so that each key in the set finds its map
 * entry.
 */
package ro.obrinia.account.myaccount.loyaltypoints;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoyaltyPointsViewModel_HiltModules {
  private LoyaltyPointsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel")
    public abstract ViewModel binds(LoyaltyPointsViewModel vm);
  }
}
