@file:JvmName("CommonUtils")
@file:JvmMultifileClass

package app.support

import androidx.media3.common.C
import androidx.media3.common.Tracks
import app.guide.Choice
import java.util.Locale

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

/**
 * The track picker's choices for one track type ([C.TRACK_TYPE_AUDIO], [C.TRACK_TYPE_TEXT]) of
 * [tracks]: every supported track of the groups of that type, in the player's order, labelled by
 * the track's label, else its language, else "Track n"; selected when the player plays it;
 * position is the group's index in [Tracks.getGroups]. [withOff] puts an "Off" choice (position
 * -1) first, selected while no track of the type plays.
 */
fun trackOptions(tracks: Tracks, trackType: Int, withOff: Boolean): List<Choice> {
    val choices = ArrayList<Choice>()
    tracks.groups.forEachIndexed { position, group ->
        if (group.type != trackType) return@forEachIndexed
        for (i in 0 until group.length) {
            if (!group.isTrackSupported(i)) continue
            val format = group.getTrackFormat(i)
            val language = format.language?.takeIf { it != C.LANGUAGE_UNDETERMINED }
                ?.let { Locale.forLanguageTag(it).displayLanguage.ifBlank { it } }
            val label = format.label ?: language ?: "Track ${choices.size + 1}"
            choices.add(Choice(label, group.isTrackSelected(i), null, position, null))
        }
    }
    if (withOff) choices.add(0, Choice("Off", choices.none { it.selected }, null, -1, null))
    return choices
}

