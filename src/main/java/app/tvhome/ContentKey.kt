package app.tvhome

/** What a home-screen entry or a deep link opens: a movie, a show or a channel, by its id. */
sealed class ContentKey(@JvmField val id: String) {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as ContentKey).id == id

    override fun hashCode(): Int = javaClass.hashCode() * 31 + id.hashCode()

    override fun toString(): String = javaClass.simpleName + "(id=" + id + ")"
}

class MovieKey(id: String) : ContentKey(id)

class ShowKey(id: String) : ContentKey(id)

class ChannelKey(id: String) : ContentKey(id)
