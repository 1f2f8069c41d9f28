package app.elrelor;

import graphics.i0_2;

import app.database.j0_2;

import android.database.SQLException;

import h0.o2_2;
import h0.y0_2;

import app.guide.GuideScreenKt;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.PendingAction;
import app.guide.StreamStatsCollector;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import p4.WatchProgressBinder;

import q1.g0_2;
import q1.h0_2;

import app.media3.Channel;

import watchprogress.WatchProgressEntity;
import watchprogress.WatchProgressFlowSource;

/**
 * One-argument callback chosen by caseId; subject and extra must match the types each case casts
 * them to.
 */
public final class ActionBlock implements Function1 {
    public final int caseId;
    public final Object subject;
    public final Object extra;

    public ActionBlock(int caseId, Object subject, Object extra) {
        this.caseId = caseId;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (caseId) {
                case 0:
                    o2_2 scaleX = (o2_2) subject;
                    o2_2 scaleY = (o2_2) extra;
                    i0_2 graphicsLayer = (i0_2) p0;
                    Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                    // scaleX feeds both d and f; scaleY feeds only c.
                    graphicsLayer.d(((Number) scaleX.getValue()).floatValue());
                    graphicsLayer.f(((Number) scaleX.getValue()).floatValue());
                    graphicsLayer.c(((Number) scaleY.getValue()).floatValue());
                    return Unit.INSTANCE;
                case 1:
                    i9.d_2 handler = (i9.d_2) subject;
                    j0_2 task = (j0_2) extra;
                    // The throwable is not inspected; any cause removes task from handler.j.
                    Throwable it = (Throwable) p0;
                    handler.j.removeCallbacks(task);
                    return Unit.INSTANCE;
                case 2:
                    ArrayList placeables = (ArrayList) subject;
                    ArrayList positions = (ArrayList) extra;
                    g0_2 $this$layout = (g0_2) p0;
                    Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                    // Precondition: positions has at least as many entries as placeables, or get
                    // throws IndexOutOfBoundsException. Each placeable takes the h of the entry at
                    // the same index as x, with 0 for y.
                    int size = placeables.size();
                    int index = 0;
                    for (int index2 = 0; index2 < size; index2++) {
                        h0_2 placeable = (h0_2) placeables.get(index2);
                        int i2 = index + 1;
                        // Reachable only if index wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        $this$layout.d(placeable, ((Number) ((g8.k_2) positions.get(index)).h).intValue(), 0, 0.0f);
                        index = i2;
                    }
                    return Unit.INSTANCE;
                case 3:
                    GuideViewModel viewModel = (GuideViewModel) subject;
                    o2_2 state = (y0_2) extra;
                    Channel it2 = (Channel) p0;
                    Intrinsics.checkNotNullParameter(it2, "channel");
                    Set NavigationKeys = GuideScreenKt.NavigationKeys;
                    // Both values come from the same state object, read twice; the loadPrograms
                    // result is returned as is.
                    return viewModel.loadPrograms(it2, ((GuideUiState) state.getValue()).timelineStartUtc, ((GuideUiState) state.getValue()).data.span);
                case 4:
                    x3.o_2 player = (x3.o_2) subject;
                    StreamStatsCollector collector = (StreamStatsCollector) extra;
                    Intrinsics.checkNotNullParameter((h0.h0_2) p0, "$this$DisposableEffect");
                    // player must be an x3.a0_2; any other implementation throws
                    // ClassCastException here.
                    x3.a0_2 realPlayer = (x3.a0_2) player;
                    y3.d_2 exoPlayer = realPlayer.s;
                    collector.getClass();
                    exoPlayer.getClass();
                    exoPlayer.m.a(collector);
                    // Returned as the DisposableEffect result, carrying realPlayer and collector.
                    return new PendingAction(4, realPlayer, collector);
                default:
                    WatchProgressFlowSource flowSource = (WatchProgressFlowSource) subject;
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) extra;
                    j6.a_2 _connection = (j6.a_2) p0;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    flowSource.flowFactory.getClass();
                    // Upsert: insert first, update the existing row when the insert breaks a unique constraint
                    try {
                        String insertSql1 = "INSERT INTO `watch_progress` (`id`,`positionMs`,`durationMs`,`title`,`kind`,`updatedAtUtc`,`seriesId`) VALUES (?,?,?,?,?,?,?)";
                        j6.c_2 _stmt$iv1 = _connection.g0(insertSql1);
                        try {
                            WatchProgressBinder.bindInsert(_stmt$iv1, watchProgressEntity);
                            _stmt$iv1.W();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                // The statement goes to ga.d_2.p with the throwable on failure and
                                // with null on success, so it is handed over on both paths.
                                ga.d_2.p(_stmt$iv1, th);
                            }
                        }
                        ga.d_2.p(_stmt$iv1, null);
                    } catch (SQLException e) {
                        String message = e.getMessage();
                        // A SQLException without a message is rethrown rather than treated as a
                        // conflict.
                        if (message == null) {
                            throw e;
                        }
                        // Falls through to the UPDATE only when the message mentions "unique" in
                        // any case or contains either code; every other SQLException propagates.
                        if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false) && !StringsKt.contains(message, "1555", false)) {
                            throw e;
                        }
                        j6.c_2 _stmt$iv$iv = _connection.g0("UPDATE `watch_progress` SET `id` = ?,`positionMs` = ?,`durationMs` = ?,`title` = ?,`kind` = ?,`updatedAtUtc` = ?,`seriesId` = ? WHERE `id` = ?");
                        try {
                            WatchProgressBinder.bindUpdate(_stmt$iv$iv, watchProgressEntity);
                            _stmt$iv$iv.W();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } finally {
                                ga.d_2.p(_stmt$iv$iv, th3);
                            }
                        }
                        ga.d_2.p(_stmt$iv$iv, null);
                        j6.c_2 _stmt$iv$iv1 = _connection.g0("SELECT changes()");
                        try {
                            _stmt$iv$iv1.W();
                            _stmt$iv$iv1.getLong(0);
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } finally {
                                ga.d_2.p(_stmt$iv$iv1, th2);
                            }
                        }
                        ga.d_2.p(_stmt$iv$iv1, null);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th4) {
            // Every throwable, checked ones included, leaves unchanged rather than wrapped.
            throw rethrow(th4);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
