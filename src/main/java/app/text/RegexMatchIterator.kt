/*
 * Lazily splits the matcher's input into the ranges between successive matches and then yields the
 * remainder after the last match. For "a,b" with a one-character match at 1, it yields 0..0, then
 * 2..2, and then ends.
 */
package app.text

internal class RegexMatchIterator(val matcher: MatcherState) : Iterator<IntRange> {
    /**
     * -1 means the next item is not computed yet, 1 means nextItem holds it, and 0 means the input
     * is used up.
     */
    var nextState = -1
    var currentStartIndex = 0.coerceIn(0, matcher.input.length)
    var nextSearchIndex = currentStartIndex
    var nextItem: IntRange? = null

    fun computeNext() {
        val charSequence = matcher.input
        // A negative search index marks that the final remainder was already returned.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // This is reached only after an empty match at the very end, so the remainder is an empty
        // range, such as 3..2 for a three-character input.
        if (nextSearchIndex > charSequence.length) {
            nextItem = IntRange(currentStartIndex, charSequence.lastIndex)
            nextSearchIndex = -1
        } else {
            val match = matcher.getNextMatch(charSequence, nextSearchIndex)
            // With no further match, everything from currentStartIndex to the end is the last
            // item.
            if (match == null) {
                nextItem = IntRange(currentStartIndex, charSequence.lastIndex)
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // An empty match moves the search on by one character so it cannot repeat.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            computeNext()
        }
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val intRange = nextItem as IntRange
        nextItem = null
        // Resetting the state makes the next hasNext or next call compute a fresh item.
        nextState = -1
        return intRange
    }

}
