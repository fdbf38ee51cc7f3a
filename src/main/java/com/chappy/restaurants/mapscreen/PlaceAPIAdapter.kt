/*
 * Offers address suggestions for typed text. getFilter's Filter calls getAutocomplete off the main
 * thread. publishResults then swaps in resultList, which getCount and getItem read instead of
 * ArrayAdapter's own list. The activity is only passed through to MapUtils.getAddresses.
 */
package com.chappy.restaurants.mapscreen

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.LayoutRes
import com.weldaza.app.utils.MapUtils

/**
 * Address suggestions for an AutoCompleteTextView: the typed text is looked up with the app's
 * Geocoder (MapUtils) and each match's address line is offered.
 */
class PlaceAPIAdapter(context: Context, @LayoutRes resource: Int, private val activity: Activity) :
    ArrayAdapter<String>(context, resource), Filterable {

    /**
     * Replaced as a whole, and only in publishResults.
     */
    private var resultList: List<String> = ArrayList()

    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(position: Int): String {
        return resultList[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Runs on the filter's worker thread, so the Geocoder look-up may block here.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint leaves count 0, which publishResults treats as no matches.
                if (constraint != null) {
                    val list = getAutocomplete(constraint.toString())
                    filterResults.values = list
                    filterResults.count = list.size
                }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // An empty match list also takes the else branch, so the list is cleared and the
                // view invalidated.
                if (results != null && results.count > 0) {
                    resultList = results.values as List<String>
                    notifyDataSetChanged()
                } else {
                    resultList = ArrayList()
                    notifyDataSetInvalidated()
                }
            }

            /**
             * Items are already plain address lines, so the chosen one is put into the text field
             * as is.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return resultValue as String
            }
        }
    }

    private fun getAutocomplete(input: String): List<String> {
        val list = ArrayList<String>()
        // With no Geocoder backend on the device, the list stays empty.
        if (!Geocoder.isPresent()) {
            return list
        }
        // Each returned address adds only its first line. A null line is dropped, so the list can
        // be shorter than the matches.
        MapUtils.getAddresses(activity, input, 5).forEach { address ->
            val line = address.getAddressLine(0)
            if (line != null) {
                list.add(line)
            }
        }
        return list
    }
}
