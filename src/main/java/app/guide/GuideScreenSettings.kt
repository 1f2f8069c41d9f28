@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.ui.input.key.Key
import app.pin.DeleteKey
import app.pin.DigitKey
import app.pin.EnterKey
import app.pin.PinEntryState
import app.pin.PinKey
import app.pin.PinPadLayout
import app.playlist.DoneKey
import app.playlist.KeyChar
import app.playlist.KeyItem
import app.playlist.PlaylistDraft
import app.playlist.PlaylistEditor
import app.playlist.PlaylistField
import app.playlist.PlaylistKind
import app.playlist.ShiftKey
import app.playlist.SpaceKey
import kotlinx.coroutines.flow.update

/**
 * The remote's keys on the settings panel's layers, topmost first: the PIN pad, the playlist editor, website
 * pairing, the locked-categories panel, the settings picker, then the panel itself (the section list while
 * [toggle] is false, else the rows of section [index] with [filter] focused). Null when none of them is open.
 * Back is left to ScreenStateEffect, except on the pairing screen, which it cancels. [position] is the
 * picker's highlighted option.
 */
internal fun settingsPanelKey(
    pressed: Key,
    state: GuideUiState,
    vm: GuideViewModel,
    index: Int,
    setIndex: (Int) -> Unit,
    toggle: Boolean,
    setToggle: (Boolean) -> Unit,
    filter: ChannelFilter?,
    setFilter: (ChannelFilter?) -> Unit,
    position: Int,
    setPosition: (Int) -> Unit,
): Boolean? {
    state.pinPrompt?.let { return pinKey(pressed, it, vm) }
    state.playlistEditor?.let { return if (pressed == Key.Back) false else editorKey(pressed, it, vm) }
    if (state.websitePairing) {
        // The pairing screen takes every key: OK tries again once an attempt has ended, Back cancels.
        if (pressed == Key.Back) vm.stopWebsitePairing() else if (isSettingsOk(pressed)) vm.startWebsitePairing()
        return true
    }
    if (!state.settingsOpen) return null
    if (pressed == Key.Back) return false
    val section = SettingsSection.entries[index.coerceIn(0, SettingsSection.entries.size - 1)]
    when {
        state.categoryLockOpen -> when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
                val lockIndex = moveIndex(state.categoryLockIndex, pressed, state.orderedCategories.size)
                vm.uiState.update { withChanges(it, categoryLockIndex = lockIndex) }
            }
            isSettingsOk(pressed) -> vm.toggleCategoryLock(state.categoryLockIndex)
            pressed == Key.DirectionLeft -> vm.closeCategoryLock()
            else -> return false
        }
        state.settingsPicker != null -> when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown ->
                setPosition(moveIndex(position, pressed, vm.buildRows(state.settingsPicker).size))
            isSettingsOk(pressed) -> vm.chooseSettingOption(state.settingsPicker, position)
            pressed == Key.DirectionLeft -> vm.resetState()
            else -> return false
        }
        !toggle -> when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown -> setIndex(moveIndex(index, pressed, SettingsSection.entries.size))
            pressed == Key.DirectionRight || isSettingsOk(pressed) -> {
                setToggle(true)
                setFilter(vm.moveSettingsRow(state, section, null, 0))
                vm.openSettingsSection(section)
            }
            pressed == Key.DirectionLeft -> vm.closeSettings()
            else -> return false
        }
        else -> when {
            pressed == Key.DirectionUp || pressed == Key.DirectionDown ->
                setFilter(vm.moveSettingsRow(state, section, filter, if (pressed == Key.DirectionUp) -1 else 1))
            pressed == Key.DirectionLeft -> setToggle(false)
            isSettingsOk(pressed) -> {
                // The focused row, or the first the section offers.
                val row = vm.moveSettingsRow(state, section, filter, 0) ?: return false
                if (row.actionable) {
                    vm.runSettingsRow(row)
                } else {
                    vm.openSettingsPicker(row)
                    setPosition(vm.buildRows(row).indexOfFirst { it.selected }.coerceAtLeast(0))
                }
            }
            else -> return false
        }
    }
    return true
}

private fun isSettingsOk(key: Key) = key == Key.DirectionCenter || key == Key.Enter

/** [index] moved one step up or down by [key], kept within [size] entries. */
private fun moveIndex(index: Int, key: Key, size: Int): Int =
    (index + if (key == Key.DirectionUp) -1 else 1).coerceIn(0, maxOf(0, size - 1))

/** The PIN pad: the D-pad walks its keys, OK presses one (a digit, delete, or confirm), the digit keys type. */
private fun pinKey(pressed: Key, entry: PinEntryState, vm: GuideViewModel): Boolean {
    val rows = PinPadLayout.rows
    var row = entry.focusRow
    var column = entry.focusColumn
    var digits = entry.digits
    val typed = NUMBER_KEYS.indexOf(pressed) % 10
    when {
        pressed == Key.Back -> return false
        typed >= 0 -> digits = (digits + typed).take(PIN_LENGTH)
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> row = moveIndex(row, pressed, rows.size)
        pressed == Key.DirectionLeft -> column = maxOf(0, column - 1)
        pressed == Key.DirectionRight -> column = minOf(rows[row].size - 1, column + 1)
        isSettingsOk(pressed) -> when (val key: PinKey = rows[row][column]) {
            is DigitKey -> digits = (digits + key.label).take(PIN_LENGTH)
            DeleteKey.INSTANCE -> digits = digits.dropLast(1)
            EnterKey.INSTANCE -> {
                if (digits.length == PIN_LENGTH) vm.enterPin(digits)
                return true
            }
        }
        else -> return true
    }
    vm.setPinPrompt(PinEntryState(entry.prompt, entry.wrong && digits.isEmpty(), digits, row, column))
    return true
}

/** The PIN pad's number of digits (its four dots). */
private const val PIN_LENGTH = 4

/** The number keys, top row then number pad; a key's index modulo 10 is its digit. */
private val NUMBER_KEYS = listOf(
    Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine,
    Key.NumPad0, Key.NumPad1, Key.NumPad2, Key.NumPad3, Key.NumPad4, Key.NumPad5, Key.NumPad6, Key.NumPad7,
    Key.NumPad8, Key.NumPad9,
)

/**
 * The playlist editor with its keyboard closed: Up and Down walk the fields; OK on Type switches between an
 * Xtream portal and an M3U link, on a text field opens the keyboard, on Save stores the playlist (refused
 * while the draft is not valid), on Remove deletes it.
 */
private fun editorKey(pressed: Key, draft: PlaylistDraft, vm: GuideViewModel): Boolean {
    if (draft.typing) return keyboardKey(pressed, draft, vm)
    when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown ->
            vm.openPlaylistEditor(edited(draft, fieldIndex = moveIndex(draft.fieldIndex, pressed, draft.fields().size)))
        isSettingsOk(pressed) -> when (draft.currentField()) {
            PlaylistField.Kind -> {
                val kind = if (draft.kind == PlaylistKind.Xtream) PlaylistKind.M3u else PlaylistKind.Xtream
                vm.openPlaylistEditor(edited(draft, kind = kind))
            }
            PlaylistField.Save -> vm.savePlaylist(draft)
            PlaylistField.Delete -> vm.deletePlaylist(draft)
            else -> vm.openPlaylistEditor(edited(draft, typing = true, keyRow = 0, keyColumn = 0))
        }
    }
    return true
}

/**
 * The editor's keyboard: the D-pad walks the keys (Left from the first column closes it), OK types the key into
 * the focused field (upper case while shifted), or shifts, adds a space, deletes the last character, or closes.
 */
private fun keyboardKey(pressed: Key, draft: PlaylistDraft, vm: GuideViewModel): Boolean {
    @Suppress("UNCHECKED_CAST")
    val rows = PlaylistEditor.keyRows as List<List<KeyItem>>
    val field = draft.currentField()
    val value = draft.fieldValue(field)
    val next = when {
        pressed == Key.DirectionUp || pressed == Key.DirectionDown -> {
            val row = moveIndex(draft.keyRow, pressed, rows.size)
            edited(draft, keyRow = row, keyColumn = minOf(draft.keyColumn, rows[row].size - 1))
        }
        pressed == Key.DirectionLeft ->
            if (draft.keyColumn == 0) edited(draft, typing = false) else edited(draft, keyColumn = draft.keyColumn - 1)
        pressed == Key.DirectionRight -> edited(draft, keyColumn = minOf(rows[draft.keyRow].size - 1, draft.keyColumn + 1))
        isSettingsOk(pressed) -> when (val key = rows[draft.keyRow][draft.keyColumn]) {
            is KeyChar -> edited(draft.withValue(field, value + if (draft.shift) key.value.uppercase() else key.value))
            ShiftKey.INSTANCE -> edited(draft, shift = !draft.shift)
            SpaceKey.INSTANCE -> edited(draft.withValue(field, "$value "))
            DoneKey.INSTANCE -> edited(draft, typing = false)
            else -> edited(draft.withValue(field, value.dropLast(1)))
        }
        pressed == Key.Back -> return false
        else -> return true
    }
    vm.openPlaylistEditor(next)
    return true
}

/** [draft] with the editor's moves; its texts kept, its error cleared. */
private fun edited(
    draft: PlaylistDraft,
    kind: PlaylistKind = draft.kind,
    fieldIndex: Int = draft.fieldIndex,
    typing: Boolean = draft.typing,
    keyRow: Int = draft.keyRow,
    keyColumn: Int = draft.keyColumn,
    shift: Boolean = draft.shift,
): PlaylistDraft =
    PlaylistDraft.copy(draft, kind, fieldIndex, null, null, null, null, null, null, typing, keyRow, keyColumn, shift, null, 0xFC)
