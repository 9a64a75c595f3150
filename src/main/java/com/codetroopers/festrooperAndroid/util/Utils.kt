/*
 * Generic iterable helpers: find returns the first element matching the predicate or null, and
 * filter copies all matches into a new ArrayList.
 */
package com.codetroopers.festrooperAndroid.util

object Utils {

    fun <T> find(iterable: Iterable<T>, predicate: (T) -> Boolean): T? {
        for (o in iterable)
            if (predicate(o))
                return o
        return null
    }

    fun <T> filter(unfiltered: Iterable<T>, predicate: (T) -> Boolean): List<T> {
        return unfiltered.filterTo(ArrayList()) { predicate(it) }
    }
}
