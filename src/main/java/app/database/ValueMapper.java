/*
 * Maps a single argument to a result, with the behaviour chosen by the integer kind set at
 * construction. Several kinds are JsonBuilder configuration blocks that return Unit. Others test
 * stream, VOD and series records for a usable id, or turn VOD and series records into Movie and
 * Series models: text is trimmed, blank images become null, categories are filtered and
 * unparseable numbers become zero. The remaining kinds build a fade transition, a full-size
 * SurfaceView, an error summary, a division by three, an unchanged Integer, or three icon circles.
 */
package app.database;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.media3.Movie;
import app.media3.Series;
import app.support3.IconLibrary;
import app.xtream.XtreamSeries;
import app.xtream.XtreamStream;
import app.xtream.XtreamVodStream;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A one-argument function picked by kind. The argument is cast to the type that kind expects, so a
 * wrong type throws ClassCastException. Kinds 0, 1, 9 to 12, 14 to 16, 21, 22 and 24 (Room
 * statements, random, semantics, coroutine context, coil disk-cache key, cause chain) copied
 * library code and are cut.
 */
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // These are the fallbacks used when rating or timestamp text does not parse as a number.
        long noTimestamp = 0L;
        float noRating = 0.0F;
        // The local scan position for the category filters of kinds 6 and 8. Only one of them runs
        // per call, so it always starts at 0.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 2:
                JsonBuilder jsonConfig = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig, "$this$Json");
                // Unknown keys are skipped, and default property values are written when encoding.
                jsonConfig.setIgnoreUnknownKeys(true);
                jsonConfig.setEncodeDefaults(true);
                return unit;
            case 3:
                JsonBuilder jsonConfig2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig2, "$this$Json");
                jsonConfig2.setIgnoreUnknownKeys(true);
                // This also accepts lenient input, coerces unusable values to their defaults, and
                // does not write null properties.
                jsonConfig2.setLenient(true);
                jsonConfig2.setCoerceInputValues(true);
                jsonConfig2.setExplicitNulls(false);
                return unit;
            case 4:
                // Kinds 4, 5 and 7 are filters that return true when the id has a non-whitespace
                // character, so "" and "  " both give false.
                return !StringsKt.isBlank(((XtreamStream) obj).streamId);
            case 5:
                return !StringsKt.isBlank(((XtreamVodStream) obj).streamId);
            case 6:
                XtreamVodStream vodStream = (XtreamVodStream) obj;
                String streamId = vodStream.streamId;
                String name = StringsKt.trim((CharSequence) vodStream.name).toString();
                // An empty trimmed name falls back to a title built from the prefix "Movie " and
                // the stream id.
                String title = name.length() == 0 ? StringFormat.concat("Movie ", vodStream.streamId) : name;
                String icon = StringsKt.trim((CharSequence) vodStream.streamIcon).toString();
                // A blank icon becomes a null poster rather than an empty string.
                String poster = !StringsKt.isBlank(icon) ? icon : null;
                // The single categoryId is appended after the categoryIds list, and every element
                // is cast to String.
                ArrayList categories = new ArrayList(CollectionsKt.plus((Collection) vodStream.categoryIds, (Object) vodStream.categoryId));
                ArrayList nonBlankCategories = new ArrayList<>();
                int size = categories.size();
                while (index < size) {
                    Object category = categories.get(index);
                    index++;
                    // Blank category strings are dropped; distinct then keeps the first occurrence
                    // of each, in order.
                    if (!StringsKt.isBlank((String) category)) {
                        nonBlankCategories.add(category);
                    }
                }
                // distinct, as for live channels: portals list category_id again in category_ids.
                List genres = CollectionsKt.distinct(nonBlankCategories);
                String extension = StringsKt.trim((CharSequence) vodStream.containerExtension).toString();
                String sourceText = StringsKt.trim((CharSequence) vodStream.directSource).toString();
                String directSource = !StringsKt.isBlank(sourceText) ? sourceText : null;
                // Text such as "4.5" parses to 4.5; empty or non-numeric text gives 0.0.
                Float parsedRating = StringsKt.toFloatOrNull(vodStream.rating5Based);
                float rating = parsedRating != null ? parsedRating.floatValue() : noRating;
                Long parsedAdded = StringsKt.toLongOrNull(vodStream.added);
                // An added value that is not a whole number, such as "" or "1.5", becomes 0.
                long added = parsedAdded != null ? parsedAdded.longValue() : noTimestamp;
                // Only the exact text "1" marks a movie as adult; "true" or " 1" does not.
                boolean adult = Intrinsics.areEqual(vodStream.isAdult, "1");
                return new Movie(streamId, title, poster, genres, extension, directSource, rating, added, adult);
            case 7:
                return !StringsKt.isBlank(((XtreamSeries) obj).seriesId);
            case 8:
                XtreamSeries series = (XtreamSeries) obj;
                String seriesId = series.seriesId;
                String seriesName = StringsKt.trim((CharSequence) series.name).toString();
                // This follows the movie pattern, using the prefix "Series " and the cover in
                // place of the icon.
                String seriesTitle = seriesName.length() == 0 ? StringFormat.concat("Series ", series.seriesId) : seriesName;
                String cover = StringsKt.trim((CharSequence) series.cover).toString();
                String coverUrl = !StringsKt.isBlank(cover) ? cover : null;
                Float parsedSeriesRating = StringsKt.toFloatOrNull(series.ratingFiveBased);
                float seriesRating = parsedSeriesRating != null ? parsedSeriesRating.floatValue() : noRating;
                // Categories are gathered and filtered just as for movies, using the same index
                // counter starting from 0.
                ArrayList seriesCategories = new ArrayList(CollectionsKt.plus((Collection) series.categoryIds, (Object) series.categoryId));
                ArrayList nonBlankSeriesCategories = new ArrayList<>();
                int seriesCategoryCount = seriesCategories.size();
                while (index < seriesCategoryCount) {
                    Object category = seriesCategories.get(index);
                    index++;
                    if (!StringsKt.isBlank((String) category)) {
                        nonBlankSeriesCategories.add(category);
                    }
                }
                List seriesGenres = CollectionsKt.distinct(nonBlankSeriesCategories);
                Long parsedModified = StringsKt.toLongOrNull(series.lastModified);
                // Unparseable lastModified text becomes 0.
                long lastModified = parsedModified != null ? parsedModified.longValue() : noTimestamp;
                return new Series(seriesId, seriesTitle, coverUrl, seriesRating, seriesGenres, lastModified);
            case 13:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // The fade-in and fade-out each last 160 ms, with no delay and fast-out-slow-in
                // easing, starting from or ending at alpha 0. togetherWith pairs them so they play
                // at the same time.
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f));
            case 17:
                Integer integer = (Integer) obj;
                // Unboxing throws only for null; the same Integer object is returned unchanged.
                integer.intValue();
                return integer;
            case 18:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                View view = new SurfaceView(context);
                // Both values are -1, which is MATCH_PARENT, so the surface fills its parent in
                // width and height.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return view;
            case 19:
                // Integer division truncates toward zero, so 10 gives 3 and -4 gives -1; kind 20
                // computes the same.
                return ((Integer) obj).intValue() / 3;
            case 20:
                return ((Integer) obj).intValue() / 3;
            case 23:
                JsonBuilder jsonConfig3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig3, "$this$Json");
                // Kinds 23 and 26 only skip unknown keys.
                jsonConfig3.setIgnoreUnknownKeys(true);
                return unit;
            case 25:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                // The simple class name leaves out the package, and getMessage is null for a
                // throwable created without a message.
                return StringFormat.concat(error.getClass().getSimpleName(), ": ", error.getMessage());
            case 26:
                JsonBuilder jsonConfig4 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig4, "$this$Json");
                jsonConfig4.setIgnoreUnknownKeys(true);
                return unit;
            case 27:
                JsonBuilder jsonConfig5 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig5, "$this$Json");
                // This allows maps with structured keys, writes defaults, skips unknown keys, and
                // stores the polymorphic type in a "type" property.
                jsonConfig5.setAllowStructuredMapKeys(true);
                jsonConfig5.setEncodeDefaults(true);
                jsonConfig5.setIgnoreUnknownKeys(true);
                jsonConfig5.setClassDiscriminator("type");
                return unit;
            case 28:
                JsonBuilder jsonConfig6 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfig6, "$this$Json");
                jsonConfig6.setIgnoreUnknownKeys(true);
                // Lenient parsing with unknown keys skipped, but without the coercion and null
                // settings of kind 3.
                jsonConfig6.setLenient(true);
                return unit;
            default:
                ImageVector.Builder pathBuilder = (ImageVector.Builder) obj;
                Intrinsics.checkNotNullParameter(pathBuilder, "$this$icon");
                // All three calls share 4.6 as their last value. The first two share 9.4, and
                // their first values, 9.2 and 14.8, lie 2.8 on either side of 12, which is the
                // third call's first value.
                IconLibrary.circleOutline(pathBuilder, 9.2F, 9.4F, 4.6F);
                IconLibrary.circleOutline(pathBuilder, 14.8F, 9.4F, 4.6F);
                IconLibrary.circleOutline(pathBuilder, 12.0F, 15.0F, 4.6F);
                return unit;
        }
    }
}
