/*
 * Wraps LoyaltyPointsViewModel's KeyModule string as a Factory. get() and the static provide()
 * both call KeyModule.provide() through Dagger's null check, which throws on null. create() always
 * returns the single stateless instance.
 */
package ro.obrinia.account.myaccount.loyaltypoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoyaltyPointsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded on a call to create(), and JVM class
     * initialisation makes that thread-safe.
     */
    private static final LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
