/*
 * Keeps one shared Canvas in a, and its function returns the Canvas held by an s_2 by casting it
 * to AndroidCanvas.
 */
package a1

import android.graphics.Canvas

object c_2 {
    @JvmField
    val a = Canvas()

    @JvmStatic
    fun a(canvas: s_2): Canvas {
        return (canvas as AndroidCanvas).a
    }
}
