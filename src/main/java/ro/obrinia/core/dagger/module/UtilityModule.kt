/*
 * Supplies a singleton AppResources and binds plain Context to the application Context.
 */
package ro.obrinia.core.dagger.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ro.obrinia.core.utils.AppResources

@Module
object UtilityModule {
    @Provides
    @Singleton
    fun provideAppResources(@ApplicationContext context: Context): AppResources {
        return AppResources(context)
    }

    /**
     * Lets unqualified Context parameters, such as those in CoreModule, receive the application
     * Context rather than an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }
}
