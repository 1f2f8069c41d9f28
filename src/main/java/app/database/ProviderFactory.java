/*
 * Produces one value per call, chosen by the kind fixed at construction: an HTTP client,
 * kotlinx.serialization serializers for lists, enums and nested maps, a Coil cache strategy, a
 * reflected method, or plain constants. Only the final kind field is shared, and invoke reads
 * nothing else, so calls need no order. Each serializer and client kind builds a new object on
 * every call rather than reusing one.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.catalogue.MediaKind;
import app.media3.ChannelGroupSerializer;
import app.media3.ChannelSerializer;
import app.media3.MovieCategorySerializer;
import app.media3.MovieSerializer;
import app.media3.ProgrammeSerializer;
import app.media3.SeriesCategorySerializer;
import app.media3.SeriesSerializer;
import app.xtream.LooseStringSerializer;

import backup.BackupProgressRowSerializer;
import backup.Bool;
import backup.BoolSerializer;
import backup.FloatValue;
import backup.FloatValueSerializer;
import backup.IntValue;
import backup.IntValueSerializer;
import backup.LongValue;
import backup.LongValueSerializer;
import backup.Payload;
import backup.Str;
import backup.StrSerializer;
import backup.StrSet;
import backup.StrSetSerializer;

import coil3.network.CacheStrategy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

import okhttp3.OkHttpClient;

/**
 * Zero-argument factory whose result is chosen by kind; each kind returns a different value, so a
 * kind number must stay tied to the value its callers expect.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Read only by invoke; a number with no case of its own, such as 7, 12 or 29, falls to the
     * default branch and yields the backup progress row list serializer.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Stays null unless kind 11's lookup and setAccessible both succeed.
        Method method = null;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Boolean.TRUE;
            case 2:
                {
                    // Each call to kind 2 builds a separate client, so callers wanting one shared
                    // client must keep the result.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(20L, TimeUnit.SECONDS);
                    // The read timeout limits each wait for incoming data. The call timeout below
                    // caps the whole call, so a transfer that never stalls for 5 minutes is still
                    // cut off at 15 minutes.
                    builder.readTimeout(5L, TimeUnit.MINUTES);
                    builder.writeTimeout(30L, TimeUnit.SECONDS);
                    builder.callTimeout(15L, TimeUnit.MINUTES);
                    // Failed connection attempts are retried by the client itself, within the
                    // 15-minute call budget.
                    builder.retryOnConnectionFailure(true);
                    return builder.build();
                }
            case 3:
                // Kinds 3, 4 and 6 use the loose element serializer while 5 uses the strict
                // StringSerializer, so swapping these numbers changes how list elements are
                // decoded.
                return BuiltinSerializersKt.ListSerializer(LooseStringSerializer.INSTANCE);
            case 4:
                return BuiltinSerializersKt.ListSerializer(LooseStringSerializer.INSTANCE);
            case 5:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 6:
                return BuiltinSerializersKt.ListSerializer(LooseStringSerializer.INSTANCE);
            case 10:
                // This kind has no value: reaching it always throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 11:
                try {
                    // Reflective lookup of a non-public SQLiteDatabase method; any failure,
                    // including refused access, yields null, so callers must accept null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                }
                return method;
            case 13:
                {
                    // Callers of kind 13 receive null, not Unit.
                    return null;
                }
            // Kinds 15 to 22 are the list serializers of the catalogue caches, numbered in the
            // order of their callers: CachedCatalogue 15-17, CachedEpg 18, CachedSeries 19-20,
            // CachedVod 21-22 (the decompiled switch listed the same bodies in another order).
            case 15:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 16:
                return BuiltinSerializersKt.ListSerializer(ChannelGroupSerializer.INSTANCE);
            case 17:
                return BuiltinSerializersKt.ListSerializer(ChannelSerializer.INSTANCE);
            case 18:
                return BuiltinSerializersKt.ListSerializer(ProgrammeSerializer.instance);
            case 19:
                return BuiltinSerializersKt.ListSerializer(SeriesCategorySerializer.INSTANCE);
            case 20:
                return BuiltinSerializersKt.ListSerializer(SeriesSerializer.instance);
            case 21:
                return BuiltinSerializersKt.ListSerializer(MovieCategorySerializer.instance);
            case 22:
                return BuiltinSerializersKt.ListSerializer(MovieSerializer.instance);
            case 23:
                // Kind 23 returns MediaKind's own serializer, while kind 25 builds an
                // EnumSerializer over the same constants under a separate serial name.
                return MediaKind.Companion.serializer();
            case 24:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 25:
                {
                    MediaKind[] kinds = MediaKind.values();
                    // The serial name passed here labels the descriptor and is independent of
                    // MediaKind's class name.
                    return new EnumSerializer("tech.jalnerex.tv.data.MyListKind", kinds);
                }
            case 26:
                // Coil's default cache strategy, returned as is.
                return CacheStrategy.DEFAULT;
            case 27:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 28:
                {
                    KClass payloadClass = Reflection.getOrCreateKotlinClass(Payload.class);
                    // subclasses and subclassSerializers are parallel arrays: entry i of one
                    // belongs to entry i of the other, so a new Payload type goes into both at the
                    // same index.
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(Bool.class), Reflection.getOrCreateKotlinClass(FloatValue.class), Reflection.getOrCreateKotlinClass(LongValue.class),
                            Reflection.getOrCreateKotlinClass(IntValue.class), Reflection.getOrCreateKotlinClass(Str.class), Reflection.getOrCreateKotlinClass(StrSet.class)};
                    KSerializer[] subclassSerializers = {BoolSerializer.INSTANCE, FloatValueSerializer.INSTANCE, LongValueSerializer.INSTANCE,
                            IntValueSerializer.INSTANCE, StrSerializer.INSTANCE, StrSetSerializer.INSTANCE};
                    // A Payload subtype missing from the two arrays has no serializer here, so
                    // encoding it fails. The empty annotation array gives the base type no class
                    // annotations.
                    SealedClassSerializer sealedSerializer = new SealedClassSerializer("tech.jalnerex.tv.data.backup.PrefValue", payloadClass, subclasses, subclassSerializers, new Annotation[0]);
                    // The result handles a map of string to map of string to Payload, for example
                    // {"a": {"b": Bool}}.
                    return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, sealedSerializer));
                }
            default:
                // This also catches negative kinds.
                return BuiltinSerializersKt.ListSerializer(BackupProgressRowSerializer.INSTANCE);
        }
    }
}
