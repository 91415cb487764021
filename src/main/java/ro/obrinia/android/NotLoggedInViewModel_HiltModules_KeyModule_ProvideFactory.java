/*
 * Supplies the NotLoggedInViewModel key string as a Dagger Factory. create returns one shared
 * instance from a nested holder class, which the JVM initialises on first use. get and provide
 * both read the key from KeyModule.provide.
 */
package ro.obrinia.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotLoggedInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotLoggedInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null, since values from
    // @Provides may not be null.
    return Preconditions.checkNotNullFromProvides(NotLoggedInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotLoggedInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotLoggedInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
