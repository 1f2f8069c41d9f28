package a6;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.StatFs;

import app.catalogue.MyListKind;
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

import h0.p2_2;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import tech.jalnerex.tv.TwomaxApp;

import u9.b1_2;

/**
 * Zero-argument factory whose result is chosen by h; each kind returns a different value, so a
 * kind number must stay tied to the value its callers expect.
 */
public final class g_2 implements v8.a_2 {
    public final int h;

    public g_2(int kind) {
        h = kind;
    }

    @Override
    public final Object b() {
        Method method = null;
        switch (this.h) {
            case 0:
                return g8.a0_2.a;
            case 1:
                return Boolean.TRUE;
            case 2:
                {
                    y9.r builder = new y9.r();
                    builder.b(20L);
                    builder.c(5L, TimeUnit.MINUTES);
                    builder.y = z9.b_2.b(30L, TimeUnit.SECONDS);
                    builder.a(15L, TimeUnit.MINUTES);
                    builder.f_2 = true;
                    return new y9.s_2(builder);
                }
            case 3:
                return new u9.c_2(LooseStringSerializer.INSTANCE);
            case 4:
                return new u9.c_2(LooseStringSerializer.INSTANCE);
            case 5:
                return new u9.c_2(b1_2.a);
            case 6:
                return new u9.c_2(LooseStringSerializer.INSTANCE);
            case 7:
                {
                    p2_2 ignored = g7.s_2.a;
                    return g7.b_2.a;
                }
            case 8:
                return g7.m_2.a;
            case 9:
                {
                    la.t_2 fileSystem = la.n_2.h;
                    la.x_2 directory = la.n_2.i.e("coil3_disk_cache");
                    // 10,485,760 bytes is the fallback size, kept whenever the volume cannot be
                    // measured.
                    long maxSize = 10485760L;
                    // Any exception from the directory or StatFs leaves maxSize at that fallback
                    // instead of failing the cache.
                    try {
                        File file = directory.toFile();
                        // StatFs needs a path that exists; a false return because the directory is
                        // already there is ignored.
                        file.mkdir();
                        String absolutePath = file.getAbsolutePath();
                        StatFs statFs = new StatFs(absolutePath);
                        // Block size times block count is the volume size in bytes, e.g. 4,096 ×
                        // 1,000,000 = 4,096,000,000, of which 2% is 81,920,000.
                        long blockCountLong = statFs.getBlockCountLong();
                        // 2% of the volume, kept between 10 MB and 250 MB
                        maxSize = p7.g_2.z((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                    } catch (Exception e) {
                    }
                    return new j7.f(maxSize, fileSystem, directory);
                }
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
            case 12:
                try {
                    // Returns null whenever the stored Method or its return type is missing or any
                    // reflective step throws.
                    Method getThreadSession = (Method) ((g8.h_2) l6.c_2.k).getValue();
                    if (getThreadSession != null) {
                        Class returnType = getThreadSession.getReturnType();
                        if (returnType != null) {
                            // These types must match beginTransaction's parameters exactly and in
                            // this order: int, SQLiteTransactionListener, int, CancellationSignal.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {
                }
                return method;
            case 13:
                {
                    h0.a0_2 ignored = n3.a_2.a;
                    return null;
                }
            case 14:
                {
                    int ignored = TwomaxApp.state;
                    ca.p_2 weakCache = new ca.p_2(5);
                    // 67,108,864 bytes is 64 MiB; the same weakCache goes to both the strong cache
                    // and the returned object, so they share it.
                    b7.l_2 strongCache = new b7.l_2(67108864L, weakCache);
                    return new o7.c_2(strongCache, weakCache);
                }
            case 15:
                return new u9.c_2(b1_2.a);
            case 16:
                return new u9.c_2(ChannelSerializer.INSTANCE);
            case 17:
                return new u9.c_2(ProgrammeSerializer.INSTANCE);
            case 18:
                return new u9.c_2(MovieCategorySerializer.INSTANCE);
            case 19:
                return new u9.c_2(SeriesSerializer.INSTANCE);
            case 20:
                return new u9.c_2(SeriesCategorySerializer.INSTANCE);
            case 21:
                return new u9.c_2(MovieSerializer.INSTANCE);
            case 22:
                return new u9.c_2(ChannelGroupSerializer.INSTANCE);
            case 23:
                return MyListKind.Companion.serializer();
            case 24:
                return new u9.c_2(b1_2.a);
            case 25:
                {
                    MyListKind[] kinds = MyListKind.values();
                    return new u9.v_2("tech.jalnerex.tv.data.MyListKind", kinds);
                }
            case 26:
                return p7.c_2.a;
            case 27:
                return new u9.c_2(b1_2.a);
            case 28:
                {
                    b1_2 ignored = b1_2.a;
                    w8.e_2 payloadClass = w8.t_2.a(Payload.class);
                    // subclasses and subclassSerializers are parallel arrays: entry i of one
                    // belongs to entry i of the other, so a new Payload type goes into both at the
                    // same index.
                    c9.b_2[] subclasses = {w8.t_2.a(Bool.class), w8.t_2.a(FloatValue.class), w8.t_2.a(LongValue.class),
                            w8.t_2.a(IntValue.class), w8.t_2.a(Str.class), w8.t_2.a(StrSet.class)};
                    q9.a_2[] subclassSerializers = {BoolSerializer.INSTANCE, FloatValueSerializer.INSTANCE, LongValueSerializer.INSTANCE,
                            IntValueSerializer.INSTANCE, StrSerializer.INSTANCE, StrSetSerializer.INSTANCE};
                    q9.d_2 sealedSerializer = new q9.d_2(payloadClass, subclasses, subclassSerializers, new Annotation[0]);
                    return new u9.g0_2(new u9.g0_2(sealedSerializer));
                }
            default:
                return new u9.c_2(BackupProgressRowSerializer.INSTANCE);
        }
    }

    /**
     * The tracker is not kept; this instance behaves as kind 0.
     */
    public g_2(k_2 tracker) {
        h = 0;
    }
}
