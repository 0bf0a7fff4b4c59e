/*
 * Merges the non-null values from each event's SET-keyed map into one map.
 */
package app.events

import n4.a_2
import n4.e_2

object EventPayloads {
    fun filterNonNullValues(map: MutableMap<String, Any?>): Map<String, Any?> {
        return map.filterValues { it != null }.toMutableMap()
    }

    fun mergeSetValues(events:List<a_2>): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        events.forEach {
            // Null values are dropped before putAll, so they never erase earlier values.
            map.putAll(filterNonNullValues(it.G0()!!.get(e_2.SET.b()) as MutableMap<String, Any?>))
        }

        return map
    }
}
