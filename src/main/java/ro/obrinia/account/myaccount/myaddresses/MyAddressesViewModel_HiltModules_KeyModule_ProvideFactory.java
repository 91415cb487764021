/*
 * Exposes MyAddressesViewModel's KeyModule string as a Factory. get() and the static provide()
 * both delegate to KeyModule.provide() through Dagger's null check, which throws if the value is
 * null. create() hands back one shared, stateless instance.
 */
package ro.obrinia.account.myaccount.myaddresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyAddressesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call that loads InstanceHolder, and JVM class
     * initialisation makes that thread-safe.
     */
    private static final MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
