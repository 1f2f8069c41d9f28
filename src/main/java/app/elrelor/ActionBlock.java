/*
 * Runs one of several one-argument callbacks chosen by caseId. Case 2 places a list of placeables
 * at x offsets read from a parallel list of pairs. Case 3 asks a GuideViewModel to load programs
 * for a channel using the current guide state. Case 4 registers a stats collector on a player and
 * returns a PendingAction holding both. Any other caseId upserts a watch-progress row through an
 * SQLite connection. subject and extra are fixed at construction, and p0 is the argument supplied
 * at call time. Any throwable raised in the switch leaves invoke through rethrow with its own
 * type.
 */
package app.elrelor;

import android.database.SQLException;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.guide.GuideScreenKt;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.PendingAction;
import app.guide.StreamStatsCollector;
import app.media3.Channel;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import watchprogress.WatchProgressEntity;
import watchprogress.WatchProgressFlowSource;

/**
 * One-argument callback chosen by caseId; subject and extra must match the types each case casts
 * them to. Cases 0 and 1 (a graphicsLayer block and a coroutine HandlerContext timeout dispose)
 * copied library code; they are cut.
 */
public final class ActionBlock implements Function1 {
    /**
     * Selects the branch in invoke: 2, 3 and 4 have their own cases, and every other value runs
     * the watch-progress upsert in the default branch.
     */
    public final int caseId;
    /**
     * subject and extra are cast per case: placeables and positions lists, view model and guide
     * state, player and stats collector, or flow source and entity.
     */
    public final Object subject;
    public final Object extra;

    public ActionBlock(int caseId, Object subject, Object extra) {
        this.caseId = caseId;
        this.subject = subject;
        this.extra = extra;
    }

    /**
     * p0 must match caseId: a placement scope, a Channel, a DisposableEffectScope or an
     * SQLiteConnection; checkNotNullParameter throws for a null one.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            switch (caseId) {
                case 2:
                    ArrayList placeables = (ArrayList) subject;
                    ArrayList positions = (ArrayList) extra;
                    Placeable.PlacementScope $this$layout = (Placeable.PlacementScope) p0;
                    Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                    // positions is read with the same index as placeables, so it needs at least as
                    // many entries. Only the first value of each Pair is used as x, and y is
                    // always 0. With placeables [a, b] and positions [(10, _), (40, _)], a goes to
                    // x 10 and b to x 40.
                    int size = placeables.size();
                    int index = 0;
                    for (int index2 = 0; index2 < size; index2++) {
                        Placeable placeable = (Placeable) placeables.get(index2);
                        // index mirrors index2 and only turns negative after wrapping past
                        // Integer.MAX_VALUE, which throwIndexOverflow reports instead of reading a
                        // negative position.
                        int i2 = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // placeRelative mirrors x in right-to-left layouts; the z index is 0.
                        $this$layout.placeRelative(placeable, ((Number) ((Pair) positions.get(index)).getFirst()).intValue(), 0, 0.0f);
                        index = i2;
                    }
                    return Unit.INSTANCE;
                case 3:
                    GuideViewModel viewModel = (GuideViewModel) subject;
                    MutableState state = (MutableState) extra;
                    Channel it2 = (Channel) p0;
                    Intrinsics.checkNotNullParameter(it2, "channel");
                    Set NavigationKeys = GuideScreenKt.getNavigationKeys();
                    // Returns whatever loadPrograms returns, with the timeline start and EPG data
                    // taken from the GuideUiState held in state at the moment of the call.
                    return viewModel.loadPrograms(it2, ((GuideUiState) state.getValue()).timelineStartUtc, ((GuideUiState) state.getValue()).data.epg);
                case 4:
                    ExoPlayer player = (ExoPlayer) subject;
                    StreamStatsCollector collector = (StreamStatsCollector) extra;
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");
                    ExoPlayer realPlayer = player;
                    // getClass() on collector throws NullPointerException for a null collector
                    // before anything is registered on the player.
                    collector.getClass();
                    realPlayer.addAnalyticsListener(collector);
                    // The PendingAction built with id 4 keeps both the player and the collector,
                    // so later code can reach both objects.
                    return new PendingAction(4, realPlayer, collector);
                default:
                    WatchProgressFlowSource flowSource = (WatchProgressFlowSource) subject;
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) extra;
                    SQLiteConnection _connection = (SQLiteConnection) p0;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // getClass() acts as a null check on flowFactory before any SQL runs.
                    flowSource.flowFactory.getClass();
                    // Upsert: insert first, update the existing row when the insert breaks a unique constraint
                    try {
                        // The seven placeholders follow the column list, and bindColumns is handed
                        // the statement and the entity for both the insert and the update.
                        String insertSql1 = "INSERT INTO `watch_progress` (`id`,`positionMs`,`durationMs`,`title`,`kind`,`updatedAtUtc`,`seriesId`) VALUES (?,?,?,?,?,?,?)";
                        SQLiteStatement _stmt$iv1 = _connection.prepare(insertSql1);
                        try {
                            WatchProgressFlowSource.bindColumns(_stmt$iv1, watchProgressEntity);
                            _stmt$iv1.step();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                // The statement goes to closeFinally with the throwable on failure and
                                // with null on success, so it is handed over on both paths.
                                AutoCloseableKt.closeFinally(_stmt$iv1, th);
                            }
                        }
                        // Reached only after step succeeds; a failed step closes the statement
                        // inside the catch and rethrows, skipping this line.
                        AutoCloseableKt.closeFinally(_stmt$iv1, null);
                    } catch (SQLException e) {
                        // A null message rethrows at once. Otherwise the update runs only when the
                        // message contains unique in any letter case, or the exact text 2067 or
                        // 1555; any other SQLException propagates unchanged.
                        String message = e.getMessage();
                        if (message == null) {
                            throw e;
                        }
                        if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false) && !StringsKt.contains(message, "1555", false)) {
                            throw e;
                        }
                        // The update rewrites all seven columns, including id, and matches the row
                        // by the entity's entityId.
                        SQLiteStatement _stmt$iv$iv = _connection.prepare("UPDATE `watch_progress` SET `id` = ?,`positionMs` = ?,`durationMs` = ?,`title` = ?,`kind` = ?,`updatedAtUtc` = ?,`seriesId` = ? WHERE `id` = ?");
                        try {
                            WatchProgressFlowSource.bindColumns(_stmt$iv$iv, watchProgressEntity);
                            // Parameter 8 is the WHERE id placeholder, after the seven SET values.
                            _stmt$iv$iv.bindText(8, watchProgressEntity.entityId);
                            _stmt$iv$iv.step();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } finally {
                                AutoCloseableKt.closeFinally(_stmt$iv$iv, th3);
                            }
                        }
                        AutoCloseableKt.closeFinally(_stmt$iv$iv, null);
                        SQLiteStatement _stmt$iv$iv1 = _connection.prepare("SELECT changes()");
                        try {
                            _stmt$iv$iv1.step();
                            _stmt$iv$iv1.getLong(0);
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } finally {
                                AutoCloseableKt.closeFinally(_stmt$iv$iv1, th2);
                            }
                        }
                        AutoCloseableKt.closeFinally(_stmt$iv$iv1, null);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th4) {
            // Every throwable from the switch, checked or not, leaves invoke unchanged; the throw
            // here only satisfies the compiler, since rethrow never returns.
            throw rethrow(th4);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException is raised and the original throwable
        // keeps its own type.
        throw (T) thrown;
    }
}
