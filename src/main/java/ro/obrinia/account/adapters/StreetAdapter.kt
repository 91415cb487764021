/*
 * Backs a list of streets with case-insensitive substring filtering. getCount, getItem and getView
 * read the streets property rather than the ArrayAdapter's own storage, which the superclass is
 * never given. On its first pass the filter copies the current list into dataListAllStreets and
 * then searches that copy. publishResults replaces streets with each result, so the shown rows can
 * shrink and grow back as the query changes.
 */
package ro.obrinia.account.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import java.util.Locale

import ro.obrinia.account.R
import ro.obrinia.core.room.entities.Street

class StreetAdapter(
    context: Context,
    private val layoutResourceId: Int,
    private var streets: List<Street>
) :
    ArrayAdapter<Street>(context, layoutResourceId), Filterable {

    override fun getCount(): Int {
        return streets.size
    }

    override fun getItem(position: Int): Street {
        return streets[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and only its streetName text is rewritten.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        val textView = view.findViewById<TextView>(R.id.streetName)
        textView?.text = getItem(position).name
        return view
    }

    override fun getFilter(): Filter {
        return streetFilter
    }

    private val streetFilter = StreetFilter()

    // full street list, captured on the first filtering pass
    private var dataListAllStreets: List<Street> = mutableListOf()

    inner class StreetFilter : Filter() {

        private val lock = Any()

        // keeps the streets whose name contains the query, ignoring case
        override fun performFiltering(constrain: CharSequence?): FilterResults {
            val results = FilterResults()
            if (dataListAllStreets.isEmpty()) {
                // performFiltering runs on a worker thread, so the assignment of the full-list
                // copy is done under this lock.
                synchronized(lock) {
                    dataListAllStreets = streets
                }
            }
            // Both the query and each name are lowercased with Locale.US. For example, a query of
            // "MAR" becomes "mar" and keeps "Strada Mare".
            val query = constrain.toString().lowercase(Locale.US)
            val dataListOfStreets: MutableList<Street> = mutableListOf()
            for (i in dataListAllStreets) {
                val streetName = i.name.lowercase(Locale.US)
                if (streetName.contains(query)) {
                    dataListOfStreets.add(i)
                }
            }
            results.values = dataListOfStreets
            results.count = dataListOfStreets.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            streets = if (results?.values != null) {
                results.values as MutableList<Street>
            } else {
                mutableListOf()
            }
            // An empty result invalidates the list instead of only reporting a change.
            if (results != null && results.count == 0) {
                notifyDataSetInvalidated()
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
