/*
 * Supplies the InfoViewModel key string as a Dagger Factory; get() and provide() both return
 * KeyModule.provide(), checked to be non-null.
 */
package ro.obrinia.android.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(InfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final InfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
