package app.xmltv

import android.util.Xml
import app.media3.Programme
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * XMLTV reader shared by the portal guide, the M3U guide URL and the second-guide feeds.
 * Channels go to [onChannel] with all their display names; programmes become [Programme]s for
 * [onProgramme] when their channel is wanted and they overlap the window.
 */
object XMLTVParser {

    /**
     * Reads the document and returns the number of programmes handed to [onProgramme].
     * [wantedChannelIds] is read per programme, so ids added by [onChannel] while parsing count.
     * A programme is dropped when it ends before [keepFromFor] of its channel, or does not overlap
     * [windowStart]..[windowEnd] (inclusive at both ends).
     */
    @JvmStatic
    fun parse(
        input: InputStream,
        wantedChannelIds: Set<String>,
        windowStart: Long,
        windowEnd: Long,
        keepFromFor: ((String) -> Long)?,
        onChannel: ((String, List<String>) -> Unit)?,
        onProgramme: (Programme) -> Unit,
    ): Int {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)
        var delivered = 0
        var channelId: String? = null
        var displayNames = ArrayList<String>()
        var programmeChannel: String? = null
        var start = 0L
        var stop = 0L
        var title: String? = null
        var desc: String? = null
        val withZone = timeFormat("yyyyMMddHHmmss Z")
        val withoutZone = timeFormat("yyyyMMddHHmmss")
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "channel" -> {
                        channelId = parser.getAttributeValue(null, "id")?.trim()
                        displayNames = ArrayList()
                    }
                    "display-name" -> if (channelId != null) {
                        val name = parser.nextText().trim()
                        if (name.isNotEmpty()) displayNames.add(name)
                    }
                    "programme" -> {
                        programmeChannel = parser.getAttributeValue(null, "channel")?.trim()
                        // Programmes of unwanted channels, or without a start or a stop, are skipped.
                        if (programmeChannel != null && wantedChannelIds.contains(programmeChannel)) {
                            val s = parseTime(parser.getAttributeValue(null, "start"), withZone, withoutZone)
                            val e = parseTime(parser.getAttributeValue(null, "stop"), withZone, withoutZone)
                            if (s == null || e == null) programmeChannel = null else {
                                start = s
                                stop = e
                            }
                        } else {
                            programmeChannel = null
                        }
                        title = null
                        desc = null
                    }
                    "title" -> if (programmeChannel != null && title == null) title = parser.nextText().trim()
                    "desc" -> if (programmeChannel != null && desc == null) desc = parser.nextText().trim()
                }
            } else if (event == XmlPullParser.END_TAG) {
                when (parser.name) {
                    "channel" -> {
                        val id = channelId
                        if (id != null && id.isNotEmpty()) onChannel?.invoke(id, displayNames)
                        channelId = null
                    }
                    "programme" -> {
                        val id = programmeChannel
                        if (id != null) {
                            val keepFrom = keepFromFor?.invoke(id) ?: Long.MIN_VALUE
                            if (stop >= keepFrom && stop >= windowStart && start <= windowEnd) {
                                onProgramme(Programme(start, stop, id, title ?: "", desc?.takeIf { it.isNotEmpty() }))
                                delivered++
                            }
                        }
                        programmeChannel = null
                    }
                }
            }
            event = parser.next()
        }
        return delivered
    }

    private fun timeFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }

    /** "yyyyMMddHHmmss ±zzzz" as UTC millis; without an offset the time is read as UTC. */
    private fun parseTime(value: String?, withZone: SimpleDateFormat, withoutZone: SimpleDateFormat): Long? {
        val text = value?.trim() ?: return null
        if (text.length < 14) return null
        if (text.length == 14) return withoutZone.parse(text, ParsePosition(0))?.time
        // A zone written without the space ("20250101120000+0100") is read as well.
        val normalised = if (text[14] != ' ') text.substring(0, 14) + " " + text.substring(14) else text
        return withZone.parse(normalised, ParsePosition(0))?.time
    }
}
