/*
 * Wraps UtilityModule.provideContext as a Dagger Factory. The method receives the bound Context
 * and returns the Context that the component hands out. get reads contextProvider on every call,
 * and a null result from the module throws NullPointerException in the static provideContext.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the application context through UtilityModule.provideContext.
 */
public final class UtilityModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static UtilityModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new UtilityModule_ProvideContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideContext(context));
  }
}
