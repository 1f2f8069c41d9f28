@file:JvmName("SubjectKeys")

package app.subjects

import app.tvhome.ChannelKey
import app.tvhome.ContentKey
import app.tvhome.MovieKey
import app.tvhome.ShowKey

/** "movie:<id>", "show:<id>" or "channel:<id>": the home screen's key of [subject]. */
fun subjectKey(subject: ContentKey): String = when (subject) {
    is MovieKey -> "movie:" + subject.id
    is ShowKey -> "show:" + subject.id
    is ChannelKey -> "channel:" + subject.id
}
