/*
 * Holds an immutable snapshot of a playlist entry form: the chosen kind, the text in each field,
 * the focused field index and some input state. Each edit creates a new instance through copy,
 * whose bit mask picks which values carry over, and withValue uses it to replace a single text
 * field. fields() builds the visible field sequence from kind and from whether editingId is set.
 * currentField reads fieldIndex against that sequence, so the index only means something for the
 * current kind. isValid checks the text fields that the current kind requires.
 */
package app.playlist;

import app.database.StringFormat;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaylistDraft {
    /**
     * Chooses which text fields fields() lists and which ones isValid checks.
     */
    public final PlaylistKind kind;
    /**
     * A position in the list fields() returns, not a PlaylistField ordinal; currentField falls
     * back to Kind when it is out of range.
     */
    public final int fieldIndex;
    public final String name;
    public final String host;
    public final String username;
    public final String password;
    public final String url;
    public final String epgUrl;
    /**
     * typing, keyRow, keyColumn and shift are stored, copied and compared here, but no other
     * method in this class reads them.
     */
    public final boolean typing;
    public final int keyRow;
    public final int keyColumn;
    public final boolean shift;
    /**
     * May be null; unlike the text fields, the constructor does not null-check it.
     */
    public final String error;
    /**
     * Null for a new entry; when set, fields() appends Delete, and copy never changes it.
     */
    public final String editingId;

    // Each set bit in mask keeps the source's value for the matching parameter; editingId is always kept.
    public static PlaylistDraft copy(PlaylistDraft source, PlaylistKind playlistKind, int index, String newName, String newHost, String newUsername, String newPassword, String newUrl, String newEpgUrl, boolean newTyping, int newKeyRow, int newKeyColumn, boolean newShift, String newError, int mask) {
        // Bits run 1, 2, 4 up to 4096 in parameter order, so 16383 keeps everything. Bit 8192 has
        // no effect here because editingId is always kept. Example: 16379 = 16383 - 4 replaces
        // only name.
        PlaylistKind kind = (mask & 1) != 0 ? source.kind : playlistKind;
        int fieldIndex = (mask & 2) != 0 ? source.fieldIndex : index;
        String name = (mask & 4) != 0 ? source.name : newName;
        String host = (mask & 8) != 0 ? source.host : newHost;
        String username = (mask & 16) != 0 ? source.username : newUsername;
        String password = (mask & 32) != 0 ? source.password : newPassword;
        String url = (mask & 64) != 0 ? source.url : newUrl;
        String epgUrl = (mask & 128) != 0 ? source.epgUrl : newEpgUrl;
        boolean typing = (mask & 256) != 0 ? source.typing : newTyping;
        int keyRow = (mask & 512) != 0 ? source.keyRow : newKeyRow;
        int keyColumn = (mask & 1024) != 0 ? source.keyColumn : newKeyColumn;
        boolean shift = (mask & 2048) != 0 ? source.shift : newShift;
        String error = (mask & 4096) != 0 ? source.error : newError;
        String editingId = source.editingId;
        source.getClass();
        // The null checks run after the mask is applied, so a null argument is rejected only when
        // its bit is clear; withValue relies on this when it passes nulls for the kept slots.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(epgUrl, "epgUrl");
        return new PlaylistDraft(kind, fieldIndex, name, host, username, password, url, epgUrl, typing, keyRow, keyColumn, shift, error, editingId);
    }


    public PlaylistDraft(PlaylistKind kind, int fieldIndex, String name, String host, String username, String password, String url, String epgUrl, boolean typing, int keyRow, int keyColumn, boolean shift, String error, String editingId) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(epgUrl, "epgUrl");
        this.kind = kind;
        this.fieldIndex = fieldIndex;
        this.name = name;
        this.host = host;
        this.username = username;
        this.password = password;
        this.url = url;
        this.epgUrl = epgUrl;
        this.typing = typing;
        this.keyRow = keyRow;
        this.keyColumn = keyColumn;
        this.shift = shift;
        this.error = error;
        this.editingId = editingId;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public PlaylistDraft(PlaylistKind kind, String name, String host, String username, String password, String url, String epgUrl, String editingId, int mask) {
        // fieldIndex always starts at 0, and typing, key position, shift and error always start
        // cleared, so bit 2 has no parameter to default. kind defaults to Xtream and the strings
        // to empty, while bit 0x2000 gives a null editingId.
        this((mask & 1) != 0 ? PlaylistKind.Xtream : kind, 0, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : host,
                (mask & 0x10) != 0 ? "" : username, (mask & 0x20) != 0 ? "" : password, (mask & 0x40) != 0 ? "" : url,
                (mask & 0x80) != 0 ? "" : epgUrl, false, 0, 0, false, null, (mask & 0x2000) != 0 ? null : editingId);
    }

    /**
     * Name and EPG URL are never required.
     */
    public final boolean isValid() {
        // Ordinal 0 is Xtream and 1 is M3u, following PlaylistKind's declaration order, so
        // reordering that enum swaps these branches.
        int ordinal = this.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return !StringsKt.isBlank(this.url);
            }
            throw new NoWhenBranchMatchedException();
        }
        // Xtream needs host, username and password all non-blank; a value made only of whitespace
        // counts as blank.
        return (StringsKt.isBlank(this.host) ^ true) && (StringsKt.isBlank(this.username) ^ true) && (StringsKt.isBlank(this.password) ^ true);
    }

    public final List<PlaylistField> fields() {
        // The order here defines what fieldIndex points to. A new Xtream draft yields six entries:
        // Kind, Name, Host, Username, Password, Save. An M3u draft being edited also yields six:
        // Kind, Name, Url, EpgUrl, Save, Delete.
        List<PlaylistField> builder = CollectionsKt.createListBuilder();
        builder.add(PlaylistField.Kind);
        builder.add(PlaylistField.Name);
        int ordinal = this.kind.ordinal();
        if (ordinal == 0) {
            builder.add(PlaylistField.Host);
            builder.add(PlaylistField.Username);
            builder.add(PlaylistField.Password);
        } else if (ordinal == 1) {
            builder.add(PlaylistField.Url);
            builder.add(PlaylistField.EpgUrl);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        builder.add(PlaylistField.Save);
        if (this.editingId != null) {
            builder.add(PlaylistField.Delete);
        }
        // The list is rebuilt on every call, and currentField pays that cost each time.
        return CollectionsKt.build(builder);
    }

    public final PlaylistField currentField() {
        List<PlaylistField> fields = fields();
        int index = this.fieldIndex;
        // Example: fieldIndex 6 points at Delete for an Xtream draft with editingId set. After a
        // switch to a new M3u draft the list has five entries, so this returns Kind.
        return (index < 0 || index >= fields.size() ? PlaylistField.Kind : fields.get(index));
    }

    public final PlaylistDraft withValue(PlaylistField field, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Ordinals 1 to 6 map to the same stored strings that fieldValue reads. Ordinal 0 and
        // ordinals 7 upward return this unchanged. Only the text value changes; fieldIndex, error
        // and the input state carry over.
        switch (field.ordinal()) {
            case 1:
                // Mask 16379 has every bit except 4 set, so only name takes value and the nulls in
                // the other slots are ignored.
                return copy(this, null, 0, value, null, null, null, null, null, false, 0, 0, false, null, 16379);
            case 2:
                return copy(this, null, 0, null, value, null, null, null, null, false, 0, 0, false, null, 16375);
            case 3:
                return copy(this, null, 0, null, null, value, null, null, null, false, 0, 0, false, null, 16367);
            case 4:
                return copy(this, null, 0, null, null, null, value, null, null, false, 0, 0, false, null, 16351);
            case 5:
                return copy(this, null, 0, null, null, null, null, value, null, false, 0, 0, false, null, 16319);
            case 6:
                return copy(this, null, 0, null, null, null, null, null, value, false, 0, 0, false, null, 16255);
            default:
                return this;
        }
    }

    public final String fieldValue(PlaylistField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // Ordinal 0 yields the kind's display label rather than an editable string, and ordinals 7
        // and 8 yield an empty string. Any other ordinal throws NoWhenBranchMatchedException.
        switch (field.ordinal()) {
            case 0:
                return this.kind.label;
            case 1:
                return this.name;
            case 2:
                return this.host;
            case 3:
                return this.username;
            case 4:
                return this.password;
            case 5:
                return this.url;
            case 6:
                return this.epgUrl;
            case 7:
            case 8:
                return "";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Compares every field, including editingId and the input state, so two drafts with the same
     * text but a different focus are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistDraft)) {
            return false;
        }
        PlaylistDraft other = (PlaylistDraft) o;
        if (this.kind != other.kind) {
            return false;
        }
        if (this.fieldIndex != other.fieldIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, other.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgUrl, other.epgUrl)) {
            return false;
        }
        if (this.typing != other.typing) {
            return false;
        }
        if (this.keyRow != other.keyRow) {
            return false;
        }
        if (this.keyColumn != other.keyColumn) {
            return false;
        }
        if (this.shift != other.shift) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingId, other.editingId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the fields in the same order that equals compares them, with 31 as the
        // multiplier; a null error or editingId adds 0. A field added to equals must also be added
        // here and in toString.
        int result = this.kind.hashCode() * 31;
        int withTyping = StringFormat.combineBoolean(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineInt(this.fieldIndex, result, 31), 31, this.name), 31, this.host), 31,
                this.username), 31, this.password), 31, this.url), 31, this.epgUrl), 31, this.typing);
        int withKeyRow = StringFormat.combineInt(this.keyRow, withTyping, 31);
        int withShift = StringFormat.combineBoolean(StringFormat.combineInt(this.keyColumn, withKeyRow, 31), 31, this.shift);
        String error = this.error;
        int withError = (withShift + (error == null ? 0 : error.hashCode())) * 31;
        String editingId = this.editingId;
        return withError + (editingId != null ? editingId.hashCode() : 0);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaylistDraft(kind=");
        sb.append(this.kind);
        sb.append(", fieldIndex=");
        sb.append(this.fieldIndex);
        sb.append(", name=");
        // Each appendFields call writes a value, the next label, the next value and the label
        // after it, so the three calls cover name through the typing label.
        StringFormat.appendFields(sb, this.name, ", host=", this.host, ", username=");
        StringFormat.appendFields(sb, this.username, ", password=", this.password, ", url=");
        StringFormat.appendFields(sb, this.url, ", epgUrl=", this.epgUrl, ", typing=");
        sb.append(this.typing);
        sb.append(", keyRow=");
        sb.append(this.keyRow);
        sb.append(", keyColumn=");
        sb.append(this.keyColumn);
        sb.append(", shift=");
        sb.append(this.shift);
        sb.append(", error=");
        // A null error or editingId prints as the text null, which is what StringBuilder.append
        // does with null.
        sb.append(this.error);
        sb.append(", editingId=");
        sb.append(this.editingId);
        sb.append(")");
        return sb.toString();
    }
}
