/*
 * Exposes KeyModule's class-name string as a Factory. get() and the static provide() both delegate
 * to KeyModule.provide() through Dagger's null check, which throws if the value is null. create()
 * returns one shared, stateless instance.
 */
package ro.obrinia.account.myaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class builds INSTANCE on first use of create(), and JVM class initialisation
     * makes that thread-safe.
     */
    private static final MyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
