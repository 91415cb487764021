/*
 * Exposes KeyModule.provide() as a Factory<String>. create returns one shared instance held in a
 * nested class, which the JVM loads only on first use, and provide rejects a null result through
 * checkNotNullFromProvides.
 */
package ro.obrinia.account.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModal_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModal_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginViewModal_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginViewModal_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModal_HiltModules_KeyModule_ProvideFactory();
  }
}
