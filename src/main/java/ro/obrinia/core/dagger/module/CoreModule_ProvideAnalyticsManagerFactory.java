/*
 * Hands Dagger an AnalyticsManager by forwarding a Context to CoreModule.provideAnalyticsManager.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;

/**
 * Supplies an AnalyticsManager over the given Context; each get() builds a new one.
 */
public final class CoreModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  /**
   * Queried on each get(), so the Context used is whatever this provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAnalyticsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(contextProvider.get());
  }

  /**
   * Returns a new factory on every call; no instance is shared.
   */
  public static CoreModule_ProvideAnalyticsManagerFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideAnalyticsManagerFactory(contextProvider);
  }

  /**
   * Callable without a factory instance. checkNotNullFromProvides throws NullPointerException if
   * CoreModule returns null.
   */
  public static AnalyticsManager provideAnalyticsManager(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAnalyticsManager(context));
  }
}
