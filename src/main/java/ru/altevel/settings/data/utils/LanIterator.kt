/*
 * Enumerates dotted IPv4 address strings over an inclusive range per octet. d changes fastest,
 * then c, b and a, and iteration ends once a passes its upper bound.
 */
package ru.altevel.settings.data.utils

import timber.log.Timber

private const val A_BOUND = 0
private const val B_BOUND = 1
private const val C_BOUND = 2
private const val D_BOUND = 3


class LanIterator(private val lanBounds: List<Pair<Int, Int>>) : Iterator<String> {

    var a = lanBounds[A_BOUND].first
    var b = lanBounds[B_BOUND].first
    var c = lanBounds[C_BOUND].first
    var d = lanBounds[D_BOUND].first

    override fun hasNext(): Boolean {
        return a <= lanBounds[A_BOUND].second &&
                b <= lanBounds[B_BOUND].second &&
                c <= lanBounds[C_BOUND].second &&
                d <= lanBounds[D_BOUND].second
    }

    override fun next(): String {
        val address = "$a.$b.$c.$d"
        d++
        if (d > lanBounds[D_BOUND].second) {
            d = lanBounds[D_BOUND].first
            c++
            if (c > lanBounds[C_BOUND].second) {
                c = lanBounds[C_BOUND].first
                b++
                if (b > lanBounds[B_BOUND].second) {
                    b = lanBounds[B_BOUND].first
                    a++
                }
            }
        }
        Timber.tag(javaClass.simpleName).d(address)
        return address
    }

}
