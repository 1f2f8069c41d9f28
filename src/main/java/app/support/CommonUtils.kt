@file:JvmName("CommonUtils")

package app.support

/**
 * The region a channel-name tag stands for, as the second-guide feeds group them: the UK, its
 * nations and "EN" are GB; USA and the US Pacific feeds are US; any other tag is its upper-case
 * self; a blank or missing tag has no region.
 */
fun normalizeRegionCode(tag: String?): String? {
    val code = tag?.trim()?.uppercase() ?: return null
    return when (code) {
        "" -> null
        "UK", "EN", "SCO", "WAL", "NIR" -> "GB"
        "USA", "US-P", "USP" -> "US"
        else -> code
    }
}
