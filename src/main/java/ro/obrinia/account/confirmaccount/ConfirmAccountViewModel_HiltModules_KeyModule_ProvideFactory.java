/*
 * Supplies the view model's key string as a Dagger Factory: get and provide both return the value
 * of KeyModule.provide after a non-null check, and create always returns one shared instance.
 */
package ro.obrinia.account.confirmaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the single factory
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
