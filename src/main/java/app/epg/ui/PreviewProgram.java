package app.epg.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.list.ItemKeyFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Now & next list content: one NowNextRow per entry, keyed "channelId@index". The row at
 * focusedIndex is selected (accent) while the list has focus, and only focused otherwise.
 */
public final class PreviewProgram implements Function1 {
    public final List rows;
    public final long now;
    public final int focusedIndex;
    public final boolean listFocused;
    public final String playingId;

    public PreviewProgram(List rows, long now, int focusedIndex, boolean listFocused, String playingId) {
        this.rows = rows;
        this.now = now;
        this.focusedIndex = focusedIndex;
        this.listFocused = listFocused;
        this.playingId = playingId;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        Function4<Object, Integer, Composer, Integer, Unit> row = (item, index, composer, changed) -> {
            NowNextEntry entry = (NowNextEntry) this.rows.get(index);
            boolean atCursor = index == this.focusedIndex;
            GuideComposablesKt.NowNextRow(entry, this.now, atCursor, atCursor && this.listFocused,
                    Intrinsics.areEqual(entry.channel.id, this.playingId), composer, 0);
            return Unit.INSTANCE;
        };
        scope.items(this.rows.size(), new ItemKeyFunction(7, this.rows), i -> null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1100412366, true, row));
        return Unit.INSTANCE;
    }
}
