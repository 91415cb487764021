/*
 * Base class for injectors: subclasses inject fragments, activities and dialog fragments, and get
 * the CoreComponent through Hilt's entry-point accessor.
 */
package ro.obrinia.core.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors
import ro.obrinia.core.dagger.component.CoreComponent

abstract class Injector {

    /**
     * Each helper uses the application context, so every screen gets the same application-level
     * component. The fragment helpers call requireContext and throw if the fragment is not
     * attached.
     */
    protected fun coreComponent(fragment: Fragment): CoreComponent = EntryPointAccessors.fromApplication(fragment.requireContext().applicationContext, CoreComponent::class.java)
    protected fun coreComponent(activity: AppCompatActivity): CoreComponent = EntryPointAccessors.fromApplication(activity.applicationContext, CoreComponent::class.java)
    protected fun coreComponent(dialogFragment: DialogFragment): CoreComponent = EntryPointAccessors.fromApplication(dialogFragment.requireContext().applicationContext, CoreComponent::class.java)

    abstract fun provideInjection(fragment: Fragment)
    abstract fun provideInjection(activity: AppCompatActivity)
    abstract fun provideInjection(dialogFragment: DialogFragment)
}
