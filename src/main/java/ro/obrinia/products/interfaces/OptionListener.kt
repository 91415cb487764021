/*
 * Callbacks for reporting a changed option list, null by default, or a snackbar message.
 */
package ro.obrinia.products.interfaces

import java.util.ArrayList

import ro.obrinia.core.net.models.products.Option

interface OptionListener {

    fun optionChanged(options : ArrayList<Option>? = null)

    fun showSnackBar(text : String)

}
