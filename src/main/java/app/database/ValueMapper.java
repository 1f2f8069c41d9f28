package app.database;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import animation.ContentTransform;
import animation.Fades;
import animation.TransitionScope;
import app.collect.KeySet;
import app.media3.Movie;
import app.media3.SeriesInfo;
import app.support3.IconLibrary;
import app.text.FloatParsing;
import app.text.LongParsing;
import app.text.StringUtils;
import app.xtream.XtreamSeries;
import app.xtream.XtreamStream;
import app.xtream.XtreamVodStream;
import context.ContextElement;
import diskcache.CacheEntry;
import diskcache.DiskCache;
import functions.KeyEventListener;
import items.ItemEntry;
import jobs.Dispatcher;
import json.JsonConfig;
import keys.KeyCodec;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lists.ListUtils;
import paths.FilePath;
import random.RandomSource;
import semantics.SemanticsReceiver;
import sets.SetBuilders;
import specs.AnimationSpecs;
import sqlite.Statement;
import util.TextUtil;
import vector.PathBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-argument function picked by kind. The argument is cast to the type that kind expects, so a
 * wrong type throws ClassCastException.
 */
public final class ValueMapper implements KeyEventListener {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        long noTimestamp = 0L;
        float noRating = 0.0F;
        int index = 0;
        Object nothing = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Statement statement = (Statement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                return statement.step();
            // Collects the first column as ints. The cast keeps only the low 32 bits, so
            // 4294967297 becomes 1.
            case 1:
                Statement statement2 = (Statement) obj;
                Intrinsics.checkNotNullParameter(statement2, "statement");
                KeySet keySet = new KeySet();
                while (statement2.step()) {
                    keySet.add((int) statement2.getLong(0));
                }
                return SetBuilders.build(keySet);
            case 2:
                JsonConfig jsonConfig = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig, "$this$Json");
                jsonConfig.ignoreUnknownKeys = true;
                jsonConfig.encodeDefaults = true;
                return unit;
            // coerceInputValues turns invalid or null input for non-null fields into defaults.
            // With explicitNulls off, missing fields read as null.
            case 3:
                JsonConfig jsonConfig2 = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig2, "$this$Json");
                jsonConfig2.ignoreUnknownKeys = true;
                jsonConfig2.isLenient = true;
                jsonConfig2.coerceInputValues = true;
                jsonConfig2.explicitNulls = false;
                return unit;
            // Kinds 4, 5 and 7 are filters that reject entries whose id is blank.
            case 4:
                return !StringUtils.isBlank(((XtreamStream) obj).streamId);
            case 5:
                return !StringUtils.isBlank(((XtreamVodStream) obj).streamId);
            // Builds a Movie. A blank name becomes "Movie " plus the id, so id 42 gives "Movie
            // 42". A blank icon or direct source becomes null, and blank categories are dropped.
            // An unparsable rating or added time becomes 0, and adult is true only for exactly
            // "1".
            case 6:
                XtreamVodStream vodStream = (XtreamVodStream) obj;
                String streamId = vodStream.streamId;
                String name = StringUtils.trim(vodStream.name).toString();
                String title = name.length() == 0 ? TextUtil.concat("Movie ", vodStream.streamId) : name;
                String icon = StringUtils.trim(vodStream.streamIcon).toString();
                String poster = !StringUtils.isBlank(icon) ? icon : null;
                ArrayList categories = ListUtils.plus(vodStream.categoryIds, vodStream.categoryId);
                ArrayList nonBlankCategories = new ArrayList<>();
                int size = categories.size();
                while (index < size) {
                    Object category = categories.get(index);
                    index++;
                    if (!StringUtils.isBlank((String) category)) {
                        nonBlankCategories.add(category);
                    }
                }
                List genres = ListUtils.toList(nonBlankCategories);
                String extension = StringUtils.trim(vodStream.containerExtension).toString();
                String sourceText = StringUtils.trim(vodStream.directSource).toString();
                String directSource = !StringUtils.isBlank(sourceText) ? sourceText : null;
                Float parsedRating = FloatParsing.toFloatOrNull(vodStream.rating);
                float rating = parsedRating != null ? parsedRating.floatValue() : noRating;
                Long parsedAdded = LongParsing.toLongOrNull(vodStream.added);
                long added = parsedAdded != null ? parsedAdded.longValue() : noTimestamp;
                boolean adult = Intrinsics.areEqual(vodStream.adult, "1");
                return new Movie(streamId, title, poster, genres, extension, directSource, rating, added, adult);
            case 7:
                return !StringUtils.isBlank(((XtreamSeries) obj).seriesId);
            // Series follow the same rules. A blank name gives "Series " plus the id and a blank
            // cover gives null. An unparsable rating or last-modified value falls back to 0.
            case 8:
                XtreamSeries series = (XtreamSeries) obj;
                String seriesId = series.seriesId;
                String seriesName = StringUtils.trim(series.name).toString();
                String seriesTitle = seriesName.length() == 0 ? TextUtil.concat("Series ", series.seriesId) : seriesName;
                String cover = StringUtils.trim(series.cover).toString();
                String coverUrl = !StringUtils.isBlank(cover) ? cover : null;
                Float parsedSeriesRating = FloatParsing.toFloatOrNull(series.rating);
                float seriesRating = parsedSeriesRating != null ? parsedSeriesRating.floatValue() : noRating;
                ArrayList seriesCategories = ListUtils.plus(series.categoryIds, series.categoryId);
                ArrayList nonBlankSeriesCategories = new ArrayList<>();
                int seriesCategoryCount = seriesCategories.size();
                while (index < seriesCategoryCount) {
                    Object category = seriesCategories.get(index);
                    index++;
                    if (!StringUtils.isBlank((String) category)) {
                        nonBlankSeriesCategories.add(category);
                    }
                }
                List seriesGenres = ListUtils.toList(nonBlankSeriesCategories);
                Long parsedModified = LongParsing.toLongOrNull(series.lastModified);
                long lastModified = parsedModified != null ? parsedModified.longValue() : noTimestamp;
                return new SeriesInfo(seriesId, seriesTitle, coverUrl, seriesRating, seriesGenres, lastModified);
            // The smallest result is 65536. The largest is 2147418111 + 65536 = 2147483647, which
            // is Integer.MAX_VALUE, so the sum never overflows.
            case 9:
                Intrinsics.checkNotNullParameter(obj, "it");
                RandomSource.DEFAULT.getClass();
                // A random value in the range 65536 until 2147483647 (exclusive).
                return RandomSource.PLATFORM.getImpl().nextInt(2147418112) + 65536;
            // index is still 0 here, so this yields true only for null.
            case 10:
                return obj == null ? true : index != 0;
            case 11:
                return (ItemEntry) obj;
            case 12:
                ((Long) obj).getClass();
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter((TransitionScope) obj, "$this$AnimatedContent");
                return new ContentTransform(Fades.fadeIn(AnimationSpecs.tween(160, 6, null), 2), Fades.fadeOut(AnimationSpecs.tween(160, 6, null), 2), 4);
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            case 14:
                return ((Integer) obj).intValue() / 2;
            case 15:
                SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
                return unit;
            // Yields the element only if it is a Dispatcher, otherwise null.
            case 16:
                ContextElement element = (ContextElement) obj;
                return element instanceof Dispatcher ? (Dispatcher) element : nothing;
            case 17:
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            // Builds a SurfaceView that fills its parent in both directions.
            case 18:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                View view = new SurfaceView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return view;
            // Truncating division, so 8 gives 2.
            case 19:
                return ((Integer) obj).intValue() / 3;
            case 20:
                return ((Integer) obj).intValue() / 3;
            case 21:
                CacheEntry cacheEntry = (CacheEntry) obj;
                Intrinsics.checkNotNullParameter(cacheEntry, "entry");
                FilePath root = DiskCache.ROOT;
                return KeyCodec.encode(cacheEntry.key);
            case 22:
                Intrinsics.checkNotNullParameter((CacheEntry) obj, "it");
                return Boolean.TRUE;
            case 23:
                JsonConfig jsonConfig3 = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig3, "$this$Json");
                jsonConfig3.ignoreUnknownKeys = true;
                return unit;
            // Yields null at the end of the cause chain, so a caller walking the causes stops
            // there.
            case 24:
                Throwable current = (Throwable) obj;
                Intrinsics.checkNotNullParameter(current, "current");
                Throwable cause = current.getCause();
                return cause != current ? cause : nothing;
            case 25:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                return TextJoiner.join(error.getClass().getSimpleName(), ": ", error.getMessage());
            case 26:
                JsonConfig jsonConfig4 = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig4, "$this$Json");
                jsonConfig4.ignoreUnknownKeys = true;
                return unit;
            // allowStructuredMapKeys writes maps with non-primitive keys as flat arrays.
            // Polymorphic values carry their class under a "type" property.
            case 27:
                JsonConfig jsonConfig5 = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig5, "$this$Json");
                jsonConfig5.allowStructuredMapKeys = true;
                jsonConfig5.encodeDefaults = true;
                jsonConfig5.ignoreUnknownKeys = true;
                jsonConfig5.classDiscriminator = "type";
                return unit;
            case 28:
                JsonConfig jsonConfig6 = (JsonConfig) obj;
                Intrinsics.checkNotNullParameter(jsonConfig6, "$this$Json");
                jsonConfig6.ignoreUnknownKeys = true;
                jsonConfig6.isLenient = true;
                return unit;
            // Draws three circles of radius 4.6. The top two centres are 5.6 apart, less than the
            // 9.2 diameter, so they overlap; the lower centre sits 5.6 below them.
            default:
                PathBuilder pathBuilder = (PathBuilder) obj;
                Intrinsics.checkNotNullParameter(pathBuilder, "$this$icon");
                IconLibrary.circle(pathBuilder, 9.2F, 9.4F, 4.6F);
                IconLibrary.circle(pathBuilder, 14.8F, 9.4F, 4.6F);
                IconLibrary.circle(pathBuilder, 12.0F, 15.0F, 4.6F);
                return unit;
        }
    }
}
