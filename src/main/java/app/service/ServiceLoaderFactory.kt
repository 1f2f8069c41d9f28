/*
 * Returns a value chosen by index. Index 0 returns a stored value directly. Index 1 sorts one list
 * and maps each element to a pair. Any other index sorts a second list and returns a new empty
 * list only when that sorted list is empty.
 */
package app.service

import coil3.util.FetcherServiceLoaderTarget

internal class ServiceLoaderFactory(private val index: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return j7.g_2.a.value
            }

            1 -> {
                return x7.j_2.a.value.sortedWith(ReminderComparator(6)).map { target ->
                    target as FetcherServiceLoaderTarget<Any>
                    Pair(p7.j_2(pb.f(4)), f7.y_2::class)
                }
            }

            else -> {
                val targets = x7.j_2.b.value.sortedWith(ReminderComparator(7))
                val result = ArrayList<Any>()
                if (targets.size > 0) {
                    throw ClassCastException()
                }
                return result
            }
        }
    }
}
