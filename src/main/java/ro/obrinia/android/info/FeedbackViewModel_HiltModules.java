/*
 * Holds two Dagger modules: BindsModule puts FeedbackViewModel into a ViewModel map under a
 * class-name string, and KeyModule adds the same string to a String set.
 */
package ro.obrinia.android.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.obrinia.android.info.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds so that the set entry matches the map key.
      return "ro.obrinia.android.info.FeedbackViewModel";
    }
  }
}
