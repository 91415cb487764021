/*
 * Shares one hot subject that sends no-connection events only to the observers subscribed at the
 * moment each event is emitted.
 */
package ro.obrinia.core.net

import io.reactivex.subjects.PublishSubject

object NetworkConnectivityManager {

    val noConnection: PublishSubject<Boolean> = PublishSubject.create()

}
