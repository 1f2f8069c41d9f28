/*
 * Runs one of several unrelated bodies on a single argument, chosen by the id given at
 * construction. Ids 0 to 20 take an ImageVector.Builder, append stroked or filled paths in the
 * 24-unit viewport and return Unit. Id 21 turns a Channel into a SiblingLink, and any other id
 * takes an SQLiteConnection and returns the watch_progress rows. The caller must pass the type its
 * id expects, or the cast throws ClassCastException. IconLibrary.buildIcon creates the builder,
 * calls invoke once and builds the icon right after.
 */
package app.support3;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.Channel;
import backup.SiblingLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import watchprogress.WatchProgressEntity;

import java.util.ArrayList;
import java.util.Map;

public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the instance's lifetime.
     */
    public final int id;

    public DispatchFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each id selects one of the bodies merged into this class. Ids 22 and 23 (home-screen
        // channel records: app.tvhome ChannelRecord/ChannelItem/ChannelRef/ItemKind exist nowhere)
        // and 24 (TvPairingUtils.stripControlChars, a library helper) are cut, as are 25 to 28
        // (kotlinx-serialization Json builder and JsonElement descriptor internals).
        switch (this.id) {
            case 0: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                // Each addPath stroke is 2 units wide. Other widths appear only where passed
                // explicitly: 1.7 for case 7's circle, and 1.2 and 1.4 for the fillPath shapes of
                // cases 10 and 14.
                IconLibrary.addPath(iconBuilder, "M9,5.4 L20.6,5.4 L20.6,18.6 L9,18.6 L3.4,12 Z");
                IconLibrary.addPath(iconBuilder, "M12.6,9.6 L16.8,14.4");
                IconLibrary.addPath(iconBuilder, "M16.8,9.6 L12.6,14.4");
                return Unit.INSTANCE;
            }
            case 1: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M12,3.8 L21.4,19.6 L2.6,19.6 Z");
                IconLibrary.addPath(iconBuilder, "M12,9.8 L12,14");
                // A segment only 0.1 units long. What shows is set almost entirely by the stroke's
                // width and end style rather than by its length; case 5 uses the same kind of
                // segment at (12,7.6).
                IconLibrary.addPath(iconBuilder, "M12,17 L12,17.1");
                return Unit.INSTANCE;
            }
            case 2: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M7,4.4 L17,4.4 L17,19.6 L12,15.8 L7,19.6 Z");
                return Unit.INSTANCE;
            }
            case 3: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M7.6,4.6 L20.4,4.6 L20.4,15.4");
                IconLibrary.addPath(iconBuilder, "M3.6,8.2 L16.4,8.2 L16.4,19.4 L3.6,19.4 Z");
                return Unit.INSTANCE;
            }
            case 4: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M4,10 L4,15 L20,15 L20,10");
                return Unit.INSTANCE;
            }
            case 5: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                // circleOutline is strokeCircle at width 2. A radius of 8.6 around (12,12) spans x
                // from 3.4 to 20.6.
                IconLibrary.circleOutline(iconBuilder, 12.0f, 12.0f, 8.6f);
                IconLibrary.addPath(iconBuilder, "M12,11.2 L12,16.4");
                IconLibrary.addPath(iconBuilder, "M12,7.6 L12,7.7");
                return Unit.INSTANCE;
            }
            case 6: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M6.4,5.6 L17.6,18.4");
                IconLibrary.addPath(iconBuilder, "M17.6,5.6 L6.4,18.4");
                return Unit.INSTANCE;
            }
            case 7: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M3,12 Q12,4.8 21,12 Q12,19.2 3,12 Z");
                // Stroked at 1.7 rather than 2, so this circle is thinner than the other strokes
                // of the icon.
                IconLibrary.strokeCircle(iconBuilder, 12.0f, 12.0f, 2.6f, 1.7f);
                IconLibrary.addPath(iconBuilder, "M4.4,19.6 L19.6,4.4");
                return Unit.INSTANCE;
            }
            case 8: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,16.6 L3.2,16.6 Z");
                IconLibrary.addPath(iconBuilder, "M8.4,20.4 L15.6,20.4");
                IconLibrary.addPath(iconBuilder, "M12,16.6 L12,20.4");
                return Unit.INSTANCE;
            }
            case 9: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M5.4,10.6 L18.6,10.6 L18.6,20 L5.4,20 Z");
                // The shackle arc ends at (15.4,7.6) and does not come back down. Case 13 adds
                // L15.4,10.6 so the arc reaches the body top at y 10.6.
                IconLibrary.addPath(iconBuilder, "M8.6,10.6 L8.6,7.6 A3.4,3.4 0 0 1 15.4,7.6");
                IconLibrary.addPath(iconBuilder, "M12,14 L12,16.6");
                return Unit.INSTANCE;
            }
            case 10: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M4,7 L16,7");
                IconLibrary.addPath(iconBuilder, "M4,12 L16,12");
                IconLibrary.addPath(iconBuilder, "M4,17 L11,17");
                // fillPath both fills this triangle and strokes it at width 1.2.
                IconLibrary.fillPath(iconBuilder, "M15.2,12.8 L19.8,16.6 L15.2,20.4 Z", 1.2f);
                return Unit.INSTANCE;
            }
            case 11: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,16.6 L3.2,16.6 Z");
                IconLibrary.addPath(iconBuilder, "M8.4,20.4 L15.6,20.4");
                // Same frame and base line as case 8, with a filled dot of radius 2.4 at (12,10.8)
                // in place of case 8's vertical stem from y 16.6 to 20.4.
                IconLibrary.fillCircle(iconBuilder, 12.0f, 10.8f, 2.4f);
                return Unit.INSTANCE;
            }
            case 12: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M9,7 A3,3 0 0 1 15,7 L15,11.6 A3,3 0 0 1 9,11.6 Z");
                // With sweep flag 0, the arc from (6,11.4) to (18,11.4) bulges below its
                // endpoints. Its radius of 6 takes it down to y 17.4 (11.4 + 6), where the next
                // stroke starts.
                IconLibrary.addPath(iconBuilder, "M6,11.4 A6,6 0 0 0 18,11.4");
                IconLibrary.addPath(iconBuilder, "M12,17.4 L12,20.4");
                return Unit.INSTANCE;
            }
            case 13: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M5.4,10.6 L18.6,10.6 L18.6,20 L5.4,20 Z");
                IconLibrary.addPath(iconBuilder, "M8.6,10.6 L8.6,7.6 A3.4,3.4 0 0 1 15.4,7.6 L15.4,10.6");
                IconLibrary.addPath(iconBuilder, "M12,14 L12,16.6");
                return Unit.INSTANCE;
            }
            case 14: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                // The left rectangle is filled and stroked at 1.4, while the right one is only
                // outlined at width 2.
                IconLibrary.fillPath(iconBuilder, "M3.8,7.2 L11.0,7.2 L11.0,16.8 L3.8,16.8 Z", 1.4f);
                IconLibrary.addPath(iconBuilder, "M13.6,7.2 L20.2,7.2 L20.2,16.8 L13.6,16.8 Z");
                return Unit.INSTANCE;
            }
            case 15: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M3.4,5.2 L20.6,5.2 L20.6,18.8 L3.4,18.8 Z");
                IconLibrary.addPath(iconBuilder, "M8,5.2 L8,18.8");
                IconLibrary.addPath(iconBuilder, "M16,5.2 L16,18.8");
                return Unit.INSTANCE;
            }
            case 16: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M4.8,12.4 L9.8,17.4 L19.4,6.6");
                return Unit.INSTANCE;
            }
            case 17: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M8.6,8.4 L15.4,8.4 L15.4,20.6 L8.6,20.6 Z");
                IconLibrary.addPath(iconBuilder, "M8.2,5.4 A6,6 0 0 1 15.8,5.4");
                IconLibrary.fillCircle(iconBuilder, 12.0f, 12.4f, 1.9f);
                IconLibrary.addPath(iconBuilder, "M12,16 L12,18");
                return Unit.INSTANCE;
            }
            case 18: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,19 L3.2,19 Z");
                IconLibrary.addPath(iconBuilder, "M3.2,9.6 L20.8,9.6");
                IconLibrary.addPath(iconBuilder, "M9.2,9.6 L9.2,19");
                return Unit.INSTANCE;
            }
            case 19: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M12,4.2 L12,13.8");
                IconLibrary.addPath(iconBuilder, "M8.2,10.2 L12,14 L15.8,10.2");
                IconLibrary.addPath(iconBuilder, "M4.6,16.2 L4.6,19.6 L19.4,19.6 L19.4,16.2");
                return Unit.INSTANCE;
            }
            case 20: {
                ImageVector.Builder iconBuilder = (ImageVector.Builder) obj;
                IconLibrary.addPath(iconBuilder, "M4,7 L20,7");
                IconLibrary.addPath(iconBuilder, "M4,12 L20,12");
                IconLibrary.addPath(iconBuilder, "M4,17 L20,17");
                // Each dot sits on one of the three lines (y 7, 12 and 17), at x 9, 15.5 and 7. A
                // radius of 2.2 makes each dot 4.4 units across.
                IconLibrary.fillCircle(iconBuilder, 9.0f, 7.0f, 2.2f);
                IconLibrary.fillCircle(iconBuilder, 15.5f, 12.0f, 2.2f);
                IconLibrary.fillCircle(iconBuilder, 7.0f, 17.0f, 2.2f);
                return Unit.INSTANCE;
            }
            case 21: {
                Channel channel = (Channel) obj;
                // A sibling backup link to the channel's stream (BackupLinkBuilder reads its url).
                return new SiblingLink(channel.streamUrl);
            }
            default: {
                // Reads every watch progress row, newest first.
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The ORDER BY puts the most recent updatedAtUtc first, and the returned list
                // keeps that order unchanged.
                SQLiteStatement statement = connection.prepare("SELECT * FROM watch_progress ORDER BY updatedAtUtc DESC");
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow fails if a column is absent from the result, so no row
                    // is read in that case.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionMs");
                    int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMs");
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                    int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAtUtc");
                    int seriesIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seriesId");
                    // Returned empty when the table has no rows.
                    ArrayList arrayList = new ArrayList();
                    // step moves to the next row and returns false once the rows are exhausted,
                    // which ends the loop.
                    while (statement.step()) {
                        // Arguments go in the order id, positionMs, durationMs, title, kind,
                        // updatedAtUtc, seriesId. Only seriesId is checked for SQL NULL and mapped
                        // to null; the other columns are read as they are.
                        arrayList.add(new WatchProgressEntity(statement.getText(idColumn), statement.getLong(positionColumn), statement.getLong(durationColumn), statement.getText(titleColumn), statement.getText(kindColumn), statement.getLong(updatedAtColumn), statement.isNull(seriesIdColumn) ? null : statement.getText(seriesIdColumn)));
                    }
                    return arrayList;
                } finally {
                    // Runs on the normal return and on an exception from any read, so the
                    // statement is closed either way. The connection is left open for the caller.
                    statement.close();
                }
            }
        }
    }
}
