/*
 * Declares a runtime-retained javax.inject scope; bindings marked with it share one instance per
 * scoped component.
 */
package ro.obrinia.core.dagger.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope {
}
