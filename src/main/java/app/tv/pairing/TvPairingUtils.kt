package app.tv.pairing

import app.database.StringFormat
import app.database.ValueMapper
import app.guide.PlaylistAction
import app.guide.SettingsPanelContent2
import android.graphics.Typeface
import android.os.Build
import android.util.LongSparseArray
import android.view.DragEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.translation.ViewTranslationResponse
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import m.l0_2
import m.v0_2
import m.x0_2
import app.support3.TvTheme
import app.support3.TvPalette
import app.support3.IconLibrary
import t.f0_2
import t1.b2_2

/**
 * Subclasses must supply the loading, error and result callbacks and decodeDirect. The companion
 * holds static helpers that do not depend on an instance.
 */
abstract class TvPairingUtils {
    abstract fun setLoading(loading: Boolean);
    abstract fun onError(throwable: Throwable)
    open fun onVisibilityChanged(visible: Boolean) {}
    abstract fun onResult(param: app.media.StorageAccess)
    companion object {

        @JvmStatic
        fun plusContext(element: k8.f, context: k8.h_2): k8.h_2 {
            // When context is the k8.i_2.h instance, the element alone is the result. Any other
            // context is combined through S.
            if (context === k8.i_2.h) {
                return element
            }
            return context.S(element, h9.q(6)) as k8.h_2
        }

        // Offsets and sizes are packed as two 32-bit floats: x in the high half, y in the low half.
        @JvmStatic
        fun plusIntOffset(offset: Long, intOffset: Long): Long {
            // intOffset is packed as two 32-bit ints, not floats, and each half is added after
            // conversion to float. Example: offset (1.5, 2.0) plus intOffset (3, -1) gives (4.5,
            // 1.0).
            val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
            // The low half goes through toInt() before the add, so a negative y in intOffset keeps
            // its sign.
            val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
            // y is masked before the OR so its sign bit cannot spill into the x half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        suspend fun readToBuffer(source: p7.r): la.h_2 {
            // The caught throwable is kept so the finally block can pass it to ga.d_2.p with the
            // source. On success that argument is null, and the failure itself is rethrown
            // unchanged.
            var failure: Throwable? = null
            try {
                val buffer = la.h_2()
                source.h.F(buffer)
                return buffer
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                ga.d_2.p(source, failure)
            }
        }

        @JvmStatic
        fun rethrowCancellation(result: Result<*>) {
            // Only a CancellationException failure is rethrown here. Other failures and successful
            // results return normally.
            val cancellation = result.exceptionOrNull() as? CancellationException
            if (cancellation != null) {
                throw cancellation
            }
        }

        @JvmStatic
        fun roundOffset(offset: Long): Long {
            // Math.round on a float rounds halves toward positive infinity and maps NaN to 0.
            // Example: (1.5, -2.5) rounds to (2, -2).
            val x = Math.round(Float.fromBits((offset shr 32).toInt()))
            // The packed result holds ints, not float bits. y is masked so a negative value does
            // not overwrite the x half.
            return (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (x.toLong() shl 32)
        }

        @JvmStatic
        fun applyCollectionItemInfo(node: z1.m_2, info: d3.d_2) {
            val config = node.i()
            if (config.h.g(z1.p_2.g) != null) {
                throw ClassCastException()
            }
            val parent = node.j()
            if (parent != null) {
                // Item info is set only under a parent that carries property e. That parent's
                // collection info f must be absent or have both a and b non-negative.
                if (parent.i().h.g(z1.p_2.e) != null) {
                    val collectionInfo = parent.i().h.g(z1.p_2.f) as z1.b_2?
                    if (collectionInfo == null || collectionInfo.a >= 0 && collectionInfo.b >= 0) {
                        if (node.i().h.c(z1.p_2.C)) {
                            // Only children that carry property C count as siblings.
                            val siblings = ArrayList<z1.m_2>()
                            val children = z1.m_2.h(4, parent)
                            val size = children.size
                            var indexInParent = 0
                            for (childIndex in 0 until size) {
                                val child = children[childIndex] as z1.m_2
                                if (child.i().h.c(z1.p_2.C)) {
                                    siblings.add(child)
                                    // indexInParent is this node's rank among those siblings by
                                    // c.t(), not its raw child index. Unmarked children in between
                                    // do not shift it.
                                    if (child.c.t() < node.c.t()) {
                                        indexInParent++
                                    }
                                }
                            }
                            if (!siblings.isEmpty()) {
                                // A horizontal arrangement puts every item in row 0 and uses the
                                // rank as the column. A vertical one does the reverse.
                                val horizontal = isLinearArrangement(siblings)
                                val rowIndex = if (horizontal) 0 else indexInParent
                                val columnIndex = if (horizontal) indexInParent else 0
                                val selected = node.i().h.g(z1.p_2.C)
                                // Row span and column span are both 1 and heading is false. A node
                                // without a C value reports not selected.
                                val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                    rowIndex,
                                    1,
                                    columnIndex,
                                    1,
                                    false,
                                    (selected ?: false) as Boolean
                                )
                                info.a.setCollectionItemInfo(itemInfo)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun deflateSize(size: Long, amount: Float): Long {
            // Both dimensions shrink by amount and are clamped at zero. Example: (10, 3) deflated
            // by 5 gives (5, 0). A negative amount grows the size instead.
            val width = Math.max(0.0f, Float.fromBits((size shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - amount)
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun synthesizeTypeface(
            synthesis: Int,
            typeface: Any?,
            font: f2.x_2,
            requestedWeight: f2.s_2,
            requestedStyle: Int
        ): Any? {
            // Any value that is not a Typeface is returned untouched, including null.
            if (typeface !is Typeface) {
                return typeface
            }
            var style = 0
            val synthesizeWeight: Boolean
            // Bit 1 of synthesis allows weight synthesis. It applies only when the requested
            // weight reaches the threshold f2.s_2.k and the font's own weight is below it.
            if ((synthesis and 1) != 0 && font.a != requestedWeight) {
                val boldThreshold = f2.s_2.k
                synthesizeWeight = requestedWeight.a(boldThreshold) >= 0 && font.a.h < boldThreshold.h
            } else {
                synthesizeWeight = false
            }
            // Bit 2 of synthesis allows style synthesis, and any non-zero requestedStyle triggers
            // it. Only style 1 produces italic, though.
            val synthesizeStyle = (synthesis and 2) != 0 && requestedStyle != 0
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Below API 28, Typeface.create takes a style constant: 1 is BOLD, 2 is ITALIC and 3
            // is BOLD_ITALIC, so weight synthesis can only mean bold.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && requestedStyle == 1
                if (italic && synthesizeWeight) {
                    style = 3
                } else if (synthesizeWeight) {
                    style = 1
                } else if (italic) {
                    style = 2
                }
                return Typeface.create(typeface, style)
            }
            // From API 28, an exact weight can be passed. Without weight synthesis, the font's own
            // weight is kept.
            val weight = if (synthesizeWeight) requestedWeight.h else font.a.h
            if (synthesizeStyle) {
                if (requestedStyle == 1) {
                    style = 1
                }
            }
            // Italic is requested only when style synthesis is on and requestedStyle is 1.
            return Typeface.create(typeface, weight, style != 0)
        }

        @JvmStatic
        fun <T> toImmutableList(list: List<T>): List<T> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    // The input is copied before wrapping, so later changes to the caller's list
                    // do not show through.
                    return Collections.unmodifiableList(ArrayList(list))
                }
                // A one-element input becomes a singletonList, and an empty input becomes the
                // shared empty list.
                return Collections.singletonList(list.first())
            }
            return emptyList()
        }

        @JvmStatic
        fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    // LinkedHashMap keeps the input's iteration order in the copy.
                    return Collections.unmodifiableMap(LinkedHashMap(map))
                }
                val entry = map.entries.first()
                return Collections.singletonMap(entry.key, entry.value)
            }
            return emptyMap()
        }

        @JvmStatic
        fun asciiToLowerCase(text: String): String {
            val length = text.length
            var index = 0
            // The scan stops at the first uppercase ASCII letter. If there is none, the same
            // String instance is returned without allocating.
            while (index < length) {
                val ch = text[index]
                if (ch >= 'A' && ch <= 'Z') {
                    // Characters before index are already known not to be uppercase, so conversion
                    // resumes from index.
                    val chars = text.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'A' && current <= 'Z') {
                            // Flipping bit 0x20 maps 'A'..'Z' onto 'a'..'z'. Non-ASCII letters are
                            // left alone, so the result does not depend on the default locale.
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        @JvmStatic
        fun dimensionToPx(dimension: u7.c_2, scale: u7.g_2): Int {
            // A u7.a_2 dimension yields its own value. Any other dimension maps by scale ordinal:
            // 0 gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and other ordinals throw.
            if (dimension is u7.a_2) {
                return dimension.a
            }
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw g8.f(0)
                }
                return Int.MAX_VALUE
            }
            return Int.MIN_VALUE
        }

        @JvmStatic
        fun asciiToUpperCase(text: String): String {
            val length = text.length
            var index = 0
            while (index < length) {
                val ch = text[index]
                // This mirrors asciiToLowerCase: only 'a'..'z' are flipped, and unchanged input is
                // returned as is.
                if (ch >= 'a' && ch <= 'z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'a' && current <= 'z') {
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        @JvmStatic
        fun pairingScreen(state: db.PairingState, modifier: t0.l_2, composer: h0.p_2, changed: Int) {
            composer.X(682252366)
            // The function ORs in only 4 or 2, so bit 16 of the 0x13 mask can come only from
            // changed.
            if (((changed or (if (composer.g(state)) 4 else 2)) and 0x13) == 18 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                val screenModifier = androidx.compose.foundation.a_2.b(
                    modifier.c(androidx.compose.foundation.layout.a_2.c),
                    palette.background
                )
                val boxPolicy = t.n_2.d(t0.b_2.l)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = t0.m_2.a(composer, screenModifier)
                val nodeFactory = s1.e_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = s1.e_2.e
                h0.b_2.u(composer, boxPolicy, setMeasurePolicy)
                val setLocals = s1.e_2.d
                h0.b_2.u(composer, boxLocals, setLocals)
                val setKeyHash = s1.e_2.f
                if (composer.O || composer.L() != boxHash) {
                    StringFormat.setKeyHash(boxHash, composer, boxHash, setKeyHash)
                }
                val setModifier = s1.e_2.c
                h0.b_2.u(composer, boxModifier, setModifier)
                val centerHorizontally = t0.b_2.t
                val baseModifier = t0.i_2.b
                val columnPadding = androidx.compose.foundation.layout.a_2.j(baseModifier, 80f, 0.0f, 2)
                val columnPolicy = t.s_2.a(t.h_2.b, centerHorizontally, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = t0.m_2.a(composer, columnPadding)
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.j0()
                }
                h0.b_2.u(composer, columnPolicy, setMeasurePolicy)
                h0.b_2.u(composer, columnLocals, setLocals)
                if (composer.O || composer.L() != columnHash) {
                    StringFormat.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                h0.b_2.u(composer, columnModifier, setModifier)
                val headlineStyle = y8.a_2.K(composer).e
                val titleWeight = f2.s_2.o
                e0.s_2.b(
                    "Connect your website", null, palette.textPrimary, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                    headlineStyle, composer, 196614, 0, 65498
                )
                val smallGap = 10f
                app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, smallGap))
                // Loading and connected are matched by equality, while code and error are matched
                // by type.
                if (state == db.PairingStarted.INSTANCE) {
                    composer.W(-705891778)
                    val bodyStyle = y8.a_2.K(composer).k
                    e0.s_2.b(
                        "Getting your code\u2026", null, palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 6, 0, 65530
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 26f))
                    app.media.StatusIndicator.show(null, gb.z_2.b, null, false, composer, 0, 13)
                    composer.p(false)
                } else if (state is db.PairingCode) {
                    composer.W(-705459917)
                    val bodyStyle = y8.a_2.K(composer).k
                    e0.s_2.b(
                        "On your phone, open", null, palette.textSecondary, 0L, null, 0L, m2.k_2(3), 0L, 0, false, 0, 0,
                        bodyStyle, composer, 6, 0, 65018
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 6f))
                    val url = e9.j_2.t0(e9.j_2.t0(state.url, "https://"), "http://")
                    val urlStyle = y8.a_2.K(composer).f
                    e0.s_2.b(
                        url, null, palette.accent, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        urlStyle, composer, 196608, 0, 65498
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 22f))
                    val instructionStyle = y8.a_2.K(composer).k
                    e0.s_2.b(
                        "Sign in and enter this TV code", null, palette.textSecondary, 0L, null, 0L, m2.k_2(3), 0L, 0,
                        false, 0, 0, instructionStyle, composer, 6, 0, 65018
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 12f))
                    // The code characters are drawn as separate cells by pairingCodeRow.
                    pairingCodeRow(state.code, composer, 0)
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 26f))
                    val centerVertically = t0.b_2.r
                    val rowPolicy = f0_2.a(t.h_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = t0.m_2.a(composer, baseModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    h0.b_2.u(composer, rowPolicy, setMeasurePolicy)
                    h0.b_2.u(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowHash) {
                        StringFormat.setKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    h0.b_2.u(composer, rowModifier, setModifier)
                    app.media.StatusIndicator.show(null, gb.z_2.c, null, false, composer, 3072, 5)
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, smallGap))
                    val waitingStyle = y8.a_2.K(composer).m
                    e0.s_2.b(
                        "Waiting for connection\u2026", null, palette.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        waitingStyle, composer, 6, 0, 65530
                    )
                    composer.p(true)
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 20f))
                    val hintStyle = y8.a_2.K(composer).n
                    e0.s_2.b(
                        "Code refreshes automatically", null, palette.textMuted, 0L, null, 0L, m2.k_2(3), 0L, 0, false,
                        0, 0, hintStyle, composer, 6, 0, 65018
                    )
                    composer.p(false)
                } else if (state == db.PairingComplete.INSTANCE) {
                    composer.W(-703561043)
                    val connectedStyle = y8.a_2.K(composer).j
                    e0.s_2.b(
                        "Connected", null, palette.success, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        connectedStyle, composer, 6, 0, 65530
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 26f))
                    app.media.StatusIndicator.show(null, gb.z_2.b, null, false, composer, 0, 13)
                    composer.p(false)
                } else {
                    // Any state outside the four handled kinds ends in g8.f(0).
                    if (state !is db.PairingError) {
                        composer.W(-1546790311)
                        composer.p(false)
                        throw g8.f(0)
                    }
                    composer.W(-703187276)
                    // The error message is shown as given, in the error colour, followed by a
                    // retry hint.
                    val message = state.message
                    val messageStyle = y8.a_2.K(composer).k
                    e0.s_2.b(
                        message, null, palette.error, 0L, null, 0L, m2.k_2(3), 0L, 0, false, 0, 0,
                        messageStyle, composer, 0, 0, 65018
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 18f))
                    val retryStyle = y8.a_2.K(composer).m
                    e0.s_2.b(
                        "Press OK to try again", null, palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        retryStyle, composer, 6, 0, 65530
                    )
                    composer.p(false)
                }
                // Every state ends with the same gap and the "Back to cancel" hint.
                app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.d(baseModifier, 34f))
                val cancelStyle = y8.a_2.K(composer).n
                e0.s_2.b(
                    "Back to cancel", null, palette.textMuted, 0L, null, 0L, m2.k_2(3), 0L, 0, false, 0, 0,
                    cancelStyle, composer, 6, 0, 65018
                )
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = db.a_2(changed, 0, state, modifier)
            }
        }

        @JvmStatic
        fun pairingCodeRow(code: String, composer: h0.p_2, changed: Int) {
            composer.X(-126035978)
            if (((changed or (if (composer.g(code)) 4 else 2)) and 3) == 2 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                val gap = 8f
                val rowPolicy = f0_2.a(t.e_2(gap), t0.b_2.q, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val baseModifier = t0.i_2.b
                val rowModifier = t0.m_2.a(composer, baseModifier)
                val nodeFactory = s1.e_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.j0()
                }
                h0.b_2.u(composer, rowPolicy, s1.e_2.e)
                h0.b_2.u(composer, rowLocals, s1.e_2.d)
                val setKeyHash = s1.e_2.f
                if (composer.O || composer.L() != rowHash) {
                    StringFormat.setKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                h0.b_2.u(composer, rowModifier, s1.e_2.c)
                composer.W(-1425266078)
                // charIndex and position advance together, so position is the index of ch within
                // code.
                var charIndex = 0
                var position = 0
                while (charIndex < code.length) {
                    val ch = code[charIndex]
                    val nextPosition = position + 1
                    composer.W(-1425262066)
                    // A dash separates the first four characters from the rest.
                    if (position == 4 && code.length > 4) {
                        val dashStyle = (composer.k(e0.u_2.a) as e0.t_2).e
                        val dashColor = palette.textMuted
                        e0.s_2.b(
                            "\u2013", androidx.compose.foundation.layout.a_2.j(baseModifier, 2f, 0.0f, 2), dashColor,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, dashStyle, composer, 54, 0, 65528
                        )
                    }
                    composer.p(false)
                    val cellModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.ui.graphics.a_2.b(baseModifier, z.e_2.a(gap), 124927),
                            palette.surface
                        ),
                        16f,
                        10f
                    )
                    val cellPolicy = t.n_2.d(t0.b_2.h)
                    val cellHash = composer.P
                    val cellLocals = composer.m()
                    val cellMaterialized = t0.m_2.a(composer, cellModifier)
                    val cellFactory = s1.e_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(cellFactory)
                    } else {
                        composer.j0()
                    }
                    h0.b_2.u(composer, cellPolicy, s1.e_2.e)
                    h0.b_2.u(composer, cellLocals, s1.e_2.d)
                    val setCellKeyHash = s1.e_2.f
                    if (composer.O || composer.L() != cellHash) {
                        StringFormat.setKeyHash(cellHash, composer, cellHash, setCellKeyHash)
                    }
                    h0.b_2.u(composer, cellMaterialized, s1.e_2.c)
                    // Each character is uppercased with Locale.ROOT, so a code renders the same on
                    // every device locale. Example: under a Turkish locale, "i" still becomes "I".
                    val upper = ch.toString().uppercase(Locale.ROOT)
                    val charStyle = (composer.k(e0.u_2.a) as e0.t_2).e
                    val charWeight = f2.s_2.o
                    val fontSize = y8.a_2.I(40)
                    e0.s_2.b(
                        upper, null, palette.textPrimary, fontSize, charWeight, 0L, null, 0L, 0, false, 0, 0,
                        charStyle, composer, 199680, 0, 65490
                    )
                    composer.p(true)
                    charIndex++
                    position = nextPosition
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = db.b_2(changed, 0, code)
            }
        }

        @JvmStatic
        fun metaSeparatorDot(changed: Int, composer: h0.p_2) {
            composer.X(185752504)
            if (changed == 0 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                t.n_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.graphics.a_2.b(
                            androidx.compose.foundation.layout.a_2.m(t0.i_2.b, 3f),
                            z.e_2.a(2f),
                            124927
                        ),
                        palette.textMuted
                    ),
                    composer,
                    0
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = h9.q(changed, 4)
            }
        }

        @JvmStatic
        fun mediaMetaRow(item: app.media3.CatalogItem, details: app.media3.CatalogDetails?, composer: h0.p_2, changed: Int) {
            val rating = item.rating
            composer.X(1063547976)
            if (((changed or (if (composer.g(item)) 4 else 2) or (if (composer.g(details)) 32 else 16)) and 0x13) == 18 &&
                composer.B()
            ) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                // Parts are added in a fixed order: year, then runtime, then genre.
                val parts = createListBuilder()
                var genre: String? = null
                if (details != null) {
                    val releaseDate = details.releaseDate
                    if (releaseDate != null) {
                        val prefix = e9.j_2.C0(releaseDate, 4)
                        // The year is added only when C0's result is exactly four characters long.
                        // A shorter release date adds nothing.
                        val year = if (prefix.length != 4) null else prefix
                        if (year != null) {
                            parts.add(year)
                        }
                    }
                }
                if (details != null) {
                    val runtime = details.runtimeSeconds
                    // A runtime of zero or less adds no part.
                    val seconds: Int? = if (runtime <= 0) null else runtime
                    if (seconds != null) {
                        // Integer division truncates to whole minutes. Example: 5399 seconds shows
                        // "89 min".
                        parts.add("${seconds / 60} min")
                    }
                }
                if (details != null) {
                    val label = details.genre
                    if (label != null) {
                        // The genre is added only when e9.j_2.n0 returns false for the label.
                        if (!e9.j_2.n0(label)) {
                            genre = label
                        }
                        if (genre != null) {
                            parts.add(genre)
                        }
                    }
                }
                // When no part was added, the shared i8.c_2.k is returned instead of the builder.
                val metaParts = finishListBuilder(parts)
                val centerVertically = t0.b_2.r
                val rowPolicy = f0_2.a(t.h_2.a, centerVertically, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val baseModifier = t0.i_2.b
                val rowModifier = t0.m_2.a(composer, baseModifier)
                val nodeFactory = s1.e_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.j0()
                }
                h0.b_2.u(composer, rowPolicy, s1.e_2.e)
                h0.b_2.u(composer, rowLocals, s1.e_2.d)
                val setKeyHash = s1.e_2.f
                if (composer.O || composer.L() != rowHash) {
                    StringFormat.setKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                h0.b_2.u(composer, rowModifier, s1.e_2.c)
                composer.W(1677691427)
                // The star and rating appear only for a rating above zero. The separator dot
                // follows them only when there is meta text after it.
                if (rating > 0.0f) {
                    val starIcon = IconLibrary.star()
                    val starColor = palette.accent
                    e0.h_2.b(
                        starIcon, null, androidx.compose.foundation.layout.a_2.m(baseModifier, 13f), starColor,
                        composer, 432
                    )
                    app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, 4f))
                    // Locale.US fixes the decimal point to a period whatever the device locale.
                    // Example: 8.46 shows "8.5".
                    val ratingText = String.format(Locale.US, "%.1f", rating)
                    val ratingStyle = (composer.k(e0.u_2.a) as e0.t_2).n
                    e0.s_2.b(
                        ratingText, null, palette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ratingStyle, composer, 0, 0, 65530
                    )
                    if (!metaParts.isEmpty()) {
                        val dotGap = 10f
                        app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, dotGap))
                        metaSeparatorDot(0, composer)
                        app.support.CommonUtils.addSpacer(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, dotGap))
                    }
                }
                composer.p(false)
                // Parts are joined by a middle dot padded with two spaces on each side. Example:
                // "2021  ·  118 min  ·  Drama".
                val metaText = metaParts.joinToString("  \u00b7  ")
                val metaStyle = (composer.k(e0.u_2.a) as e0.t_2).n
                e0.s_2.b(
                    metaText, null, palette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    metaStyle, composer, 0, 3120, 55290
                )
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = db.a_2(changed, 7, item, details)
            }
        }

        @JvmStatic
        fun labeledValueRow(label: String, value: String, composer: h0.p_2, changed: Int) {
            composer.X(1383647356)
            val flags = changed or (if (composer.g(value)) 32 else 16)
            if ((flags and 0x13) == 18 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                val rowPolicy = f0_2.a(t.h_2.a, t0.b_2.q, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val baseModifier = t0.i_2.b
                val rowModifier = t0.m_2.a(composer, baseModifier)
                val nodeFactory = s1.e_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.j0()
                }
                h0.b_2.u(composer, rowPolicy, s1.e_2.e)
                h0.b_2.u(composer, rowLocals, s1.e_2.d)
                val setKeyHash = s1.e_2.f
                if (composer.O || composer.L() != rowHash) {
                    StringFormat.setKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                h0.b_2.u(composer, rowModifier, s1.e_2.c)
                // The label column has a fixed width of 58, so values in stacked rows line up.
                val labelModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 58f)
                val typographyLocal = e0.u_2.a
                val labelStyle = (composer.k(typographyLocal) as e0.t_2).n
                e0.s_2.b(
                    label, labelModifier, palette.textMuted, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    labelStyle, composer, 54, 3072, 57336
                )
                val valueStyle = (composer.k(typographyLocal) as e0.t_2).n
                e0.s_2.b(
                    value, null, palette.textSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    valueStyle, composer, (flags shr 3) and 0xe, 3120, 55290
                )
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = db.a_2(changed, 8, label, value)
            }
        }

        @JvmStatic
        fun animatedMediaDetails(
            item: app.media3.CatalogItem,
            details: app.media3.CatalogDetails?,
            focused: Boolean,
            selected: Boolean,
            expanded: Boolean,
            index: Int,
            modifier: t0.l_2,
            composer: h0.p_2,
            changed: Int
        ) {
            composer.X(-1441706526)
            val flags = changed or (if (composer.g(item)) 4 else 2) or (if (composer.g(details)) 32 else 16) or
                (if (composer.h(focused)) 256 else 128) or (if (composer.h(selected)) 2048 else 1024) or
                (if (composer.h(expanded)) 16384 else 8192) or (if (composer.e(index)) 131072 else 65536) or
                (if (composer.g(modifier)) 1048576 else 524288)
            if ((0x92493 and flags) == 599186 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                composer.W(1849434622)
                var remembered = composer.L()
                if (remembered == h0.k_2.a) {
                    // Starts hidden and targets visible so the content animates in on first composition.
                    val initialState = n.d0_2(false)
                    remembered = initialState
                    initialState.a(true)
                    composer.g0(remembered)
                }
                val visibleState = remembered as n.d0_2
                composer.p(false)
                androidx.compose.animation.b_2.b(
                    visibleState,
                    modifier,
                    m.g0_2.a(n.c_2.m(180, 6, null), 2).a(m.g0_2.c(n.c_2.m(180, 6, null), 0.94f)),
                    null,
                    null,
                    p0.j_2.d(46231562, jb.b_2(palette, details, item, focused, selected, expanded, index), composer),
                    composer,
                    0x30000 or ((flags shr 15) and 0x70),
                    24
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = jb.a_2(item, details, focused, selected, expanded, index, modifier, changed)
            }
        }

        @JvmStatic
        fun animatedOptionList(
            title: String,
            list: List<*>,
            selectedIndex: Int,
            modifier: t0.l_2,
            composer: h0.p_2,
            changed: Int
        ) {
            composer.X(-628842841)
            val flags = changed or (if (composer.g(title)) 4 else 2) or (if (composer.g(list)) 32 else 16) or
                (if (composer.e(selectedIndex)) 256 else 128) or (if (composer.g(modifier)) 2048 else 1024)
            if ((flags and 0x493) == 1170 && composer.B()) {
                composer.R()
            } else {
                composer.W(1901721395)
                val palette = composer.k(TvTheme.LocalPalette) as TvPalette
                composer.p(false)
                val listState = v.y_2.a(composer)
                // The list size is passed along with selectedIndex, so the scroll target is
                // bounded by the current list.
                app.guide.ListScrollEffects.scrollToIndex(listState, selectedIndex, list.size, 0, composer, (flags shr 3) and 0x70, 8)
                composer.W(1849434622)
                var remembered = composer.L()
                val emptyMarker = h0.k_2.a
                if (remembered == emptyMarker) {
                    val initialState = n.d0_2(false)
                    remembered = initialState
                    initialState.a(true)
                    composer.g0(remembered)
                }
                val visibleState = remembered as n.d0_2
                composer.p(false)
                val slideSpec = n.c_2.m(180, 6, null)
                composer.W(1849434622)
                var rememberedOffset = composer.L()
                if (rememberedOffset == emptyMarker) {
                    rememberedOffset = ValueMapper(17)
                    composer.g0(rememberedOffset)
                }
                val initialOffset = rememberedOffset as v8.c_2
                composer.p(false)
                val slideOffset = m.f0_2(initialOffset, 0)
                androidx.compose.animation.b_2.b(
                    visibleState,
                    modifier,
                    l0_2(x0_2(null, v0_2(slideSpec, slideOffset), null, null, null, 61))
                        .a(m.g0_2.a(n.c_2.m(180, 6, null), 2)),
                    null,
                    null,
                    p0.j_2.d(
                        -1937945217,
                        SettingsPanelContent2(palette, title, listState, list, selectedIndex, 1),
                        composer
                    ),
                    composer,
                    ((flags shr 6) and 0x70) or 0x30180,
                    24
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = PlaylistAction(title, list, selectedIndex, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun hasLetterOrNonAscii(text: String): Boolean {
            for (index in 0 until text.length) {
                val ch = text[index]
                // Any char at or above 128 counts, even a non-letter such as an em dash. ASCII
                // digits and punctuation do not count. Example: "123-45" gives false and "12a"
                // gives true.
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun finishListBuilder(builder: i8.c_2): i8.c_2 {
            builder.g()
            builder.j = true
            // A non-empty builder is returned itself. An empty one is replaced by the shared
            // i8.c_2.k.
            if (builder.i > 0) {
                return builder
            }
            return i8.c_2.k
        }

        // True when the items are spread out more horizontally than vertically.
        @JvmStatic
        fun isLinearArrangement(list: ArrayList<z1.m_2>): Boolean {
            // Fewer than two items skip the comparison and count as horizontal.
            if (list.size >= 2) {
                val deltas: List<z0.b_2>
                if (list.size <= 1) {
                    deltas = emptyList()
                } else {
                    val distances = ArrayList<z0.b_2>()
                    var previous = list[0]
                    val lastIndex = list.lastIndex
                    var index = 0
                    while (index < lastIndex) {
                        index++
                        val current = list[index]
                        // Absolute x and y gaps are taken between neighbours in list order, not
                        // between sorted positions.
                        val dx = Math.abs(
                            Float.fromBits((previous.e().a() shr 32).toInt()) -
                                Float.fromBits((current.e().a() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previous.e().a() and 0xffffffffL).toInt()) -
                                Float.fromBits((current.e().a() and 0xffffffffL).toInt())
                        )
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        distances.add(z0.b_2(packed))
                        previous = current
                    }
                    deltas = distances
                }
                val total: Long
                if (deltas.size == 1) {
                    total = deltas.first().a
                } else {
                    if (deltas.isEmpty()) {
                        p2.a_2.b("Empty collection can't be reduced.")
                    }
                    var sum = deltas.first()
                    val lastIndex = deltas.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val next = deltas[index].a
                            val added = z0.b_2.e(sum.a, next)
                            sum = z0.b_2(added)
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    total = sum.a
                }
                val totalX = Float.fromBits((total shr 32).toInt())
                // The result is true only when the low (y) half of total is strictly less than the
                // high (x) half. A tie or NaN counts as vertical.
                if (!(Float.fromBits((0xffffffffL and total).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkNonNegative(name: String, value: Long) {
            if (value < 0L) {
                // Zero passes. Example message: "count (-1) must be >= 0".
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun stripControlCharacters(text: String): String {
            val builder = StringBuilder()
            for (index in 0 until text.length) {
                val ch = text[index]
                // isISOControl covers U+0000 to U+001F and U+007F to U+009F, so tabs and newlines
                // are removed too.
                if (!Character.isISOControl(ch)) {
                    builder.append(ch)
                }
            }
            return builder.toString()
        }

        // A null closeable does nothing.
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a cause, an exception from close propagates to the caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (closeException: Throwable) {
                    // With a cause, the close failure goes to g8.a_2.a with the cause and is not
                    // rethrown, so the caller's original failure is the one that continues.
                    g8.a_2.a(cause, closeException)
                    return
                }
            }
        }

        // Returns the target width and height packed as two ints: width in the high half.
        @JvmStatic
        fun resolveTargetSize(width: Int, height: Int, size: u7.h_2, scale: u7.g_2, maxSize: u7.h_2): Long {
            var targetWidth = width
            var targetHeight = height
            // When size is u7.h_2.c, the passed width and height are used as they are.
            if (size != u7.h_2.c) {
                targetWidth = dimensionToPx(size.a, scale)
                targetHeight = dimensionToPx(size.b, scale)
            }
            val maxWidth = maxSize.a
            val maxHeight = maxSize.b
            // Only a u7.a_2 maximum limits the size, and it only lowers it. The Int.MIN_VALUE and
            // Int.MAX_VALUE results of dimensionToPx pass through unclamped.
            if (maxWidth is u7.a_2 && targetWidth != Int.MIN_VALUE && targetWidth != Int.MAX_VALUE) {
                val limit = maxWidth.a
                if (targetWidth > limit) {
                    targetWidth = limit
                }
            }
            if (maxHeight is u7.a_2 && targetHeight != Int.MIN_VALUE && targetHeight != Int.MAX_VALUE) {
                val limit = maxHeight.a
                if (targetHeight > limit) {
                    targetHeight = limit
                }
            }
            // height is masked so Int.MIN_VALUE cannot sign-extend into the width half. Example:
            // 300 x 200 packs as 0x0000012C_000000C8.
            return (targetHeight.toLong() and 0xffffffffL) or (targetWidth.toLong() shl 32)
        }

        @JvmStatic
        fun computeSizeMultiplier(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: u7.g_2
        ): Double {
            // A zero source side gives Infinity, or NaN when the destination side is also zero.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw g8.f(0)
                }
                // Taking the smaller ratio keeps the scaled source inside both destination sides.
                // Example: 400x200 into 100x100 gives 0.25, which is 100x50.
                return Math.min(widthPercent, heightPercent)
            }
            // Taking the larger ratio makes the scaled source cover both sides. For the same
            // example it gives 0.5, which is 200x100.
            return Math.max(widthPercent, heightPercent)
        }

        @JvmStatic
        fun createListBuilder(): i8.c_2 {
            return i8.c_2(10)
        }

        // Also matches when `current` is `other` wrapped in one pair of balanced parentheses.
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var index = 0
                var depth = 0
                var position = 0
                while (index < current.length) {
                    val ch = current[index]
                    val nextPosition = position + 1
                    // The first character must be '(', so the depth count starts at 1.
                    if (position == 0 && ch != '(') {
                        return false
                    }
                    if (ch != '(') {
                        // If the depth returns to 0 before the last character, the input is
                        // rejected. For example, "(a)(b)" is not one wrapping pair.
                        if (ch == ')' && --depth == 0 && position != current.length - 1) {
                            return false
                        }
                    } else {
                        depth++
                    }
                    index++
                    position = nextPosition
                }
                // Unbalanced input such as "(a" is rejected. Only one layer is removed, so "((x))"
                // is compared as "(x)".
                if (depth == 0) {
                    val inner = current.substring(1, current.length - 1)
                    // The text between the outer parentheses goes through e9.j_2.D0 before the
                    // comparison.
                    return e9.j_2.D0(inner).toString() == other
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun applyTranslations(
            ctx: v0.c_2,
            translationResponse: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = translationResponse.size()
            // Entries are skipped silently when any link is missing: the response, its value, its
            // text, the node or the action.
            for (index in 0 until size) {
                val keyAt = translationResponse.keyAt(index)
                val viewTranslationResponse = translationResponse.get(keyAt)
                if (viewTranslationResponse != null) {
                    val value = a3.a_2.g(viewTranslationResponse)
                    if (value != null) {
                        val charSequence = value.text
                        if (charSequence != null) {
                            // The sparse-array key is narrowed to Int to look up the node.
                            val nodeWithBounds = ctx.c().b(keyAt.toInt()) as b2_2?
                            if (nodeWithBounds != null) {
                                val node = nodeWithBounds.a
                                if (node != null) {
                                    val config = node.d
                                    val action = config.h.g(z1.h_2.k) as z1.a_2?
                                    if (action != null) {
                                        val function1 = action.b as v8.c_2?
                                        if (function1 != null) {
                                            function1.a(c2.d_2(charSequence.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // ASCII-only case-insensitive comparison.
        @JvmStatic
        fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
            val length = first.length
            // The same reference is equal without scanning, and a different length is never equal.
            if (first !== second) {
                if (length == second.length) {
                    for (index in 0 until length) {
                        val firstChar = first[index]
                        val secondChar = second[index]
                        if (firstChar != secondChar) {
                            // OR 0x20 lowercases ASCII letters, and subtracting 97 maps 'a'..'z'
                            // to 0..25. A non-letter wraps to a value of 26 or more and fails
                            // unless both chars are identical. Example: 'Q' and 'q' match, but '@'
                            // and '`' do not.
                            val folded = ((firstChar.code or 0x20) - 97).toChar()
                            if (folded >= '\u001a' || folded != ((secondChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun joinWithIndent(collection: Collection<*>): String {
            // The elements are joined one per line, between a leading and a trailing newline, and
            // passed through e9.l_2.K. Then "}," is appended. An empty collection yields " }".
            if (!collection.isEmpty()) {
                return e9.l_2.K(collection.joinToString(",\n", "\n", "\n")) + "},"
            }
            return " }"
        }

        @JvmStatic
        fun getElement(element: k8.f, key: k8.g_2): k8.f? {
            // Matching is by key equality only.
            if (element.key == key) {
                return element
            }
            return null
        }

        @JvmStatic
        fun dragEventPosition(event: n.p1_2): Long {
            val dragEvent = event.i as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            // This uses the same packing as the offset helpers: x float bits in the high half, y
            // in the low half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun listOfSingle(element: Any?): List<Any?> {
            // The returned list cannot be changed and may hold a single null.
            val list = Collections.singletonList(element)
            return list
        }

        @JvmStatic
        fun minusKey(element: k8.f, key: k8.g_2): k8.h_2 {
            // When the key matches, k8.i_2.h is returned in place of the element.
            return if (element.key == key) k8.i_2.h else element
        }
    }

    open fun decodeImage(inputBuffer: y4.a_2): p3.d0_2 {
        val data: ByteBuffer = inputBuffer.l
        // The condition handed to s3.a_2.c holds only for an array-backed buffer at position 0
        // whose array starts at offset 0.
        s3.a_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeDirect(inputBuffer, data)
    }

    abstract fun decodeDirect(inputBuffer: y4.a_2, bytes: ByteBuffer): p3.d0_2

}
