@file:JvmName("Fields")

package app.support

/** Separates the fields of a home-screen "subject.<key>" cache entry. */
const val FIELD_SEPARATOR = '\u001F'

/** Separates the category ids inside that entry's categories field. */
const val LIST_SEPARATOR = '\u001E'

/** [value] with the two separator characters removed, so it can be stored as one field. */
fun escapeField(value: String): String = value.filter { it != FIELD_SEPARATOR && it != LIST_SEPARATOR }
