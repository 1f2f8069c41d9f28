package app.media;

import a8.d0_2;
import a8.w0_2;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.w_2;

import app.catalogue.ParentalState;

import g3.u_2;

import h0.o2_2;

import h4.n1_2;
import h4.v0_2;

import h8.v_2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import k.f0_2;

import k9.p0_2;

import p3.e0_2;

import p4.i0_2;

import s1.c0_2;
import s1.g1_2;

import s3.x_2;
import s3.z_2;

import t1.t_2;

import w5.b0_2;
import w5.g0_2;

/**
 * Each field's role depends on the constructor that built the instance. Only the methods matching
 * that role may be called; the casts throw otherwise.
 */
public final class MediaWrapper implements q0.h_2, h0.c_2, u3.g_2, m5.d_2, b0_2 {
    public Object source;
    public Object buffer;
    public Object value;

    public MediaWrapper() {
    }

    /**
     * The salt goes into the digest before the string bytes, so verifyPin must pass the same salt
     * to reproduce a stored digest.
     */
    public static String sha256Hex(String str, byte[] salt) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(salt);
        byte[] bytes = str.getBytes(e9.a_2.a);
        byte[] digest = messageDigest.digest(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (byte b : digest) {
            count++;
            if (count > 1) {
                sb.append((CharSequence) "");
            }
            // Each byte becomes two lowercase hex digits, so a 32-byte digest gives 64 characters.
            // For example, 0x0a gives "0a" and the byte -1 gives "ff".
            String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            sb.append((CharSequence) format);
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Drops every pushed value and makes the root current again, so a later s() has nothing to
     * pop.
     */
    public void clearAndReset() {
        ((ArrayList) this.buffer).clear();
        this.value = this.source;
        ((c0_2) this.source).M();
    }

    public void cancelPending() {
        g1_2 owner = ((c0_2) this.source).u;
        if (owner != null) {
            ((t_2) owner).z();
        }
    }

    /**
     * Any still-pending runnable is run synchronously first, so no event is skipped when a newer
     * one replaces it.
     */
    public void postLifecycleRun(androidx.lifecycle.o_2 event) {
        u0_2 previous = (u0_2) this.value;
        if (previous != null) {
            previous.run();
        }
        u0_2 runnable = new u0_2((w_2) this.source, event);
        this.value = runnable;
        ((Handler) this.buffer).postAtFrontOfQueue(runnable);
    }

    /**
     * Keeps the adjuster for b() and sends the format from the constructor before any sample is
     * written.
     */
    @Override
    public void c(x_2 adjuster, p4.r extractorOutput, g0_2 trackIds) {
        this.buffer = adjuster;
        trackIds.a();
        trackIds.b();
        i0_2 output = extractorOutput.n(trackIds.d, 5);
        this.value = output;
        output.b((p3.o_2) this.source);
    }

    @Override
    public void b(s3.s_2 sectionData) {
        s3.a_2.j((x_2) this.buffer);
        String sharedText = z_2.a;
        x_2 adjuster = (x_2) this.buffer;
        long sampleTime;
        // The time is read under the adjuster's lock. Both it and the offset must be set before a
        // sample is written; otherwise the section is dropped.
        synchronized (adjuster) {
            long lastTime = adjuster.c;
            // -9223372036854775807L marks an unset time
            sampleTime = lastTime != -9223372036854775807L ? lastTime + adjuster.b : adjuster.d();
        }
        long offset;
        synchronized (adjuster) {
            offset = adjuster.b;
        }
        if (sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            p3.o_2 format = (p3.o_2) this.source;
            // A changed offset is sent as a new format before the sample, so the output never sees
            // a sample stamped with a stale offset.
            if (offset != format.s) {
                p3.n_2 builder = format.a();
                builder.r = offset;
                p3.o_2 updated = new p3.o_2(builder);
                this.source = updated;
                ((i0_2) this.value).b(updated);
            }
            // The whole section is written as one sample, starting at offset 0 of sectionData.
            int size = sectionData.a();
            ((i0_2) this.value).a(sectionData, size, 0);
            ((i0_2) this.value).d(sampleTime, 1, size, 0, null);
        }
    }

    @Override
    public void j(int from, int to, int count) {
        ((c0_2) this.value).J(from, to, count);
    }

    /**
     * Index must be in [0, length); the checks reject anything else before the array is read.
     */
    @Override
    public long h(int index) {
        long[] times = (long[]) this.value;
        s3.a_2.c(index >= 0);
        s3.a_2.c(index < times.length);
        return times[index];
    }

    @Override
    public int d(long timeUs) {
        long[] times = (long[]) this.value;
        int index = z_2.a(times, timeUs, false);
        // An index equal to the length means no entry fits, reported as -1.
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void e(int index, Object instance) {
        c0_2 node = (c0_2) instance;
        ((c0_2) this.value).z(index, node);
    }

    public MediaWrapper(f2.e0_2 state, MediaWrapper parent) {
        this.source = state;
        this.buffer = parent;
        this.value = state.getValue();
    }

    public MediaWrapper(c0_2 root) {
        this.source = root;
        this.buffer = new ArrayList();
        this.value = root;
    }

    @Override
    public void i(int index, Object instance) {
        c0_2 node = (c0_2) instance;
    }

    @Override
    public void g() {
        ((c0_2) this.value).a();
    }

    @Override
    public void l(int index, int count) {
        ((c0_2) this.value).N(index, count);
    }

    public MediaWrapper(ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.buffer = arrayDeque;
        this.source = bufferedReader;
    }

    /**
     * Any earlier controller is closed first, so at most one is open. Codecs the new controller
     * refuses are removed from the set.
     */
    public void initLoudness(int audioSessionId) {
        LoudnessCodecController previous = (LoudnessCodecController) this.value;
        if (previous != null) {
            previous.close();
            this.value = null;
        }
        LoudnessCodecController controller = d2.f.a(audioSessionId, new e4.i_2(this));
        this.value = controller;
        Iterator it = ((HashSet) this.source).iterator();
        while (it.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    @Override
    public Object k() {
        return this.value;
    }

    public MediaWrapper(String str) {
        p3.n_2 builder = new p3.n_2();
        builder.l = e0_2.m("video/mp2t");
        builder.m = e0_2.m(str);
        this.source = new p3.o_2(builder);
    }

    @Override
    public int t() {
        return ((long[]) this.value).length;
    }

    /**
     * Returns -1 until extract() has created an input.
     */
    public long getFrameOffset() {
        p4.l_2 input = (p4.l_2) this.value;
        if (input != null) {
            return input.k;
        }
        return -1L;
    }

    /**
     * Returns the line that hasNextLine() peeked and clears it, so the next call reads a fresh
     * line. Throws when input is exhausted.
     */
    public String takeLine() throws IOException {
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        String str = (String) this.value;
        this.value = null;
        return str;
    }

    /**
     * If a change satisfies b() while dispatching, the event goes out with the final flag true and
     * dispatching stops. Otherwise it goes out with false, and if still dispatching every change
     * gets a() and the result records !filter.d.
     */
    public void dispatchPointerEvent(m1.f event) {
        m1.q filter = (m1.q) this.value;
        Object changes = event.a;
        int size = ((Collection) changes).size();
        int i = 0;
        while (true) {
            m1.p_2 dispatching = m1.p_2.Dispatching;
            if (i < size) {
                if (((m1.k_2) ((List) changes).get(i)).b()) {
                    if (((m1.p_2) this.buffer) == dispatching) {
                        q1.l_2 coordinates = (q1.l_2) this.source;
                        if (coordinates == null) {
                            // Dispatch needs layout coordinates; events arriving before they are
                            // set fail here.
                            throw new IllegalStateException("layoutCoordinates not set");
                        }
                        m1.u_2.e(event, coordinates.F(0L), new a1.m0_2(10, filter), true);
                    }
                    this.buffer = m1.p_2.NotDispatching;
                    return;
                }
                i++;
            } else {
                q1.l_2 coordinates = (q1.l_2) this.source;
                if (coordinates == null) {
                    throw new IllegalStateException("layoutCoordinates not set");
                }
                m1.u_2.e(event, coordinates.F(0L), new a1.n_2(9, this, filter), false);
                if (((m1.p_2) this.buffer) != dispatching) {
                    return;
                }
                int size2 = ((Collection) changes).size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((m1.k_2) ((List) changes).get(i2)).a();
                }
                b4.f result = event.b;
                if (result != null) {
                    result.a = !filter.d;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each call replaces the input. Sniffing only happens while no extractor is chosen, and the
     * first extractor that accepts the input wins.
     */
    public void extract(u3.h_2 reader, Uri uri, Map map, long position, long length, v0_2 output) {
        try {
            p4.l_2 input = new p4.l_2(reader, position, length);
            this.value = input;
            if (((p4.o_2) this.buffer) != null) {
                return;
            }
            p4.o_2[] extractors = ((p4.s_2) this.source).d(uri, map);
            int count = extractors.length;
            a8.e0_2 emptyList = a8.g0_2.i;
            a8.q.b("expectedSize", count);
            d0_2 sniffFailures = new d0_2(count);
            // With a single candidate no sniffing is done; it is used directly.
            if (extractors.length == 1) {
                this.buffer = extractors[0];
            } else {
                for (int i = 0; i < extractors.length; i++) {
                    p4.o_2 extractor = extractors[i];
                    try {
                        // Lets the EOFException handler compile when the sniff call declares no checked exceptions.
                        if (false) {
                            throw (EOFException) null;
                        }
                        if (extractor.f(input)) {
                            this.buffer = extractor;
                            // Rewinds the peek position so the chosen extractor reads from the
                            // start of the input.
                            input.m = 0;
                            break;
                        }
                        sniffFailures.c(extractor.e());
                    } catch (EOFException e) {
                        // Too little data for this extractor; try the next one.
                    } catch (Throwable th) {
                        // A failed sniff may only peek. The read position must still equal the
                        // start position unless an extractor was chosen.
                        s3.a_2.i(((p4.o_2) this.buffer) != null || input.k == position);
                        input.m = 0;
                        throw th;
                    }
                    s3.a_2.i(((p4.o_2) this.buffer) != null || input.k == position);
                    input.m = 0;
                }
                // When no extractor accepts the stream, the error message lists every candidate's
                // name.
                if (((p4.o_2) this.buffer) == null) {
                    g3.q joiner = new g3.q(", ");
                    Iterator names = a8.q.q(a8.g0_2.k(extractors), new b1.d_2(10)).iterator();
                    StringBuilder sb = new StringBuilder();
                    joiner.b(sb, names);
                    String message = "None of the available extractors (" + sb.toString() + ") could read the stream.";
                    uri.getClass();
                    w0_2 failures = sniffFailures.f();
                    n1_2 exception = new n1_2(message, null, false, 1);
                    a8.g0_2.j(failures);
                    throw exception;
                }
            }
            ((p4.o_2) this.buffer).l(output);
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged, without declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * One thread id is served from value with no lookup. Other threads read a copy-on-write map
     * without locking and get null if they never stored a value.
     */
    public Object getCurrentValue() {
        long threadId = p0.j_2.b();
        if (threadId == p0.l_2.a) {
            return this.value;
        }
        p0.k_2 threadMap = (p0.k_2) ((AtomicReference) this.source).get();
        int index = threadMap.a(threadId);
        if (index >= 0) {
            return threadMap.c[index];
        }
        return null;
    }

    public void setThreadLocalValue(Object obj) {
        long threadId = p0.j_2.b();
        if (threadId == p0.l_2.a) {
            this.value = obj;
            return;
        }
        // Writers serialise on this lock. A new thread id publishes a new map through the
        // reference, so readers always see a complete map.
        synchronized (this.buffer) {
            AtomicReference atomicReference = (AtomicReference) this.source;
            p0.k_2 threadMap = (p0.k_2) atomicReference.get();
            int index = threadMap.a(threadId);
            if (index >= 0) {
                threadMap.c[index] = obj;
            } else {
                atomicReference.set(threadMap.b(threadId, obj));
            }
        }
    }

    /**
     * The controller is only told about codecs this set held.
     */
    public void removeCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.source).remove(mediaCodec)) {
            LoudnessCodecController controller = (LoudnessCodecController) this.value;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Still ready if the state has changed since capture. If it is unchanged, readiness depends on
     * the parent chain, and with no parent the result is false.
     */
    public boolean isReady() {
        o2_2 state = (o2_2) this.source;
        if (state.getValue() == this.value) {
            MediaWrapper parent = (MediaWrapper) this.buffer;
            if (parent == null || !parent.isReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The kind chooses which fields are set. Kind 8 leaves source and buffer null, and any
     * unlisted kind gets the codec-set layout.
     */
    public MediaWrapper(int kind) {
        switch (kind) {
            case 5:
                {
                    this.source = new k.p_2(16);
                    long[] sharedTable = k.m0_2.a;
                    this.buffer = new f0_2();
                    this.value = new g3.g_2(10);
                    return;
                }
            case 8:
                this.value = new g3.g_2(10);
                return;
            case 10:
                this.source = new WeakHashMap<>();
                this.buffer = new WeakHashMap<>();
                this.value = new WeakHashMap<>();
                return;
            case 13:
                this.source = new AtomicReference<>(p0.j_2.a);
                this.buffer = new Object();
                return;
            default:
                {
                    e4.j_2 defaults = e4.j_2.h;
                    this.source = new HashSet<>();
                    this.buffer = defaults;
                    return;
                }
        }
    }

    /**
     * The low two bits of metadata.c cache the check: 0 unknown, 1 no glyph, 2 glyph present. Bit
     * 4 is kept, so c=4 with a glyph becomes 6.
     */
    public boolean hasGlyphRange(CharSequence charSequence, int start, int end, g3.v_2 metadata) {
        if ((metadata.c & 3) == 0) {
            g3.h_2 glyphChecker = (g3.h_2) this.value;
            h3.c_2 table = metadata.b();
            int offset = table.a(8);
            if (offset != 0) {
                ((ByteBuffer) table.k).getShort(offset + table.h);
            }
            g3.d_2 paintChecker = (g3.d_2) glyphChecker;
            paintChecker.getClass();
            ThreadLocal threadLocal = g3.d_2.b;
            // One builder per thread avoids allocating a new one for every check.
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            while (start < end) {
                sb.append(charSequence.charAt(start));
                start++;
            }
            Paint paint = paintChecker.a;
            String text = sb.toString();
            int compatLevel = w2.c_2.a;
            boolean hasGlyph = paint.hasGlyph(text);
            int kept = metadata.c & 4;
            metadata.c = hasGlyph ? kept | 2 : kept | 1;
        }
        return (metadata.c & 3) == 2;
    }

    /**
     * Walks the trie one code point at a time, reporting matches from matchStart to index. It
     * stops after maxMatches or when the callback returns false.
     */
    public Object process(CharSequence sequence, int index, int end, int maxMatches, boolean replaceAll, g3.p_2 callback) {
        g3.r state = new g3.r((u_2) ((CodePointIndex) this.buffer).root);
        int codePoint = Character.codePointAt(sequence, index);
        int matchCount = 0;
        boolean proceed = true;
        scan:
        while (true) {
            int matchStart = index;
            while (index < end && matchCount < maxMatches && proceed) {
                SparseArray children = state.c.a;
                u_2 next;
                if (children == null) {
                    next = null;
                } else {
                    next = (u_2) children.get(codePoint);
                }
                int action;
                // Action 1 means no match, 2 means advance, and 3 means a match ends before the
                // current code point.
                if (state.a != 2) {
                    if (next == null) {
                        state.a();
                        action = 1;
                    } else {
                        state.a = 2;
                        state.c = next;
                        state.f = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    state.c = next;
                    state.f++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // text variation selector
                    state.a();
                    action = 1;
                } else if (codePoint != 65039) {
                    u_2 current = state.c;
                    if (current.b != null) {
                        // A single-code-point match counts only when state.b() holds.
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a();
                                action = 1;
                            } else {
                                state.d = state.c;
                                state.a();
                                action = 3;
                            }
                        } else {
                            state.d = current;
                            state.a();
                            action = 3;
                        }
                    } else {
                        state.a();
                        action = 1;
                    }
                } else {
                    // emoji variation selector
                    action = 2;
                }
                state.e = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Unless replaceAll is set, sequences the font can already draw are left
                        // alone. Scanning restarts at index without consuming the code point.
                        if (!replaceAll && hasGlyphRange(sequence, matchStart, index, state.d.b)) {
                            continue scan;
                        }
                        proceed = callback.d(sequence, matchStart, index, state.d.b);
                        matchCount++;
                        continue scan;
                    }
                    index = Character.charCount(codePoint) + index;
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index);
                    }
                    continue;
                }
                // On no match, scanning restarts one code point after matchStart, not at index.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart;
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index);
                }
                continue scan;
            }
            // Flushes a match still open at end; it must meet the same rules as one ended
            // mid-text.
            if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && matchCount < maxMatches && proceed
                    && (replaceAll || !hasGlyphRange(sequence, matchStart, index, state.c.b))) {
                callback.d(sequence, matchStart, index, state.c.b);
            }
            return callback.a();
        }
    }

    /**
     * Queued lines are returned as stored. Lines read from the reader are trimmed, and blank ones
     * are skipped. Calling again before takeLine() returns the same peeked line.
     */
    public boolean hasNextLine() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.buffer;
        if (((String) this.value) == null) {
            if (!arrayDeque.isEmpty()) {
                String str = (String) arrayDeque.poll();
                // A null in the queue fails here.
                str.getClass();
                this.value = str;
                return true;
            }
            do {
                String readLine = ((BufferedReader) this.source).readLine();
                this.value = readLine;
                if (readLine == null) {
                    return false;
                }
                this.value = readLine.trim();
            } while (((String) this.value).isEmpty());
        }
        return true;
    }

    public long getDuration() {
        return ((c1.b_2) this.value).h.d;
    }

    public a1.s_2 getRenderer() {
        return ((c1.b_2) this.value).h.c;
    }

    public void setTimestamp(long timestamp) {
        ((c1.b_2) this.value).h.d = timestamp;
    }

    @Override
    public u3.h_2 o() {
        return new v3.a_2((y9.d_2) this.buffer, (String) this.value, (SourceSettings) this.source);
    }

    /**
     * Locking removes the id from the released set. Unlocking moves it from owned to released, but
     * only if it was owned.
     */
    public void toggleLockedCategory(String categoryId) {
        p0_2 stateFlow = (p0_2) this.buffer;
        Set locked = h8.l_2.D0((Iterable) ((ParentalState) stateFlow.getValue()).lockedCategoryIds);
        SharedPreferences sharedPreferences = (SharedPreferences) this.source;
        Set emptySet = v_2.h;
        Set owned = sharedPreferences.getStringSet("locked.adult.owned", emptySet);
        if (owned == null) {
            owned = emptySet;
        }
        // Mutable copies are used because sets returned by getStringSet must not be modified.
        Set ownedCopy = h8.l_2.D0((Iterable) owned);
        Set released = sharedPreferences.getStringSet("locked.adult.released", emptySet);
        Set releasedCopy = h8.l_2.D0((Iterable) (released != null ? released : emptySet));
        if (locked.add(categoryId)) {
            releasedCopy.remove(categoryId);
        } else {
            locked.remove(categoryId);
            if (ownedCopy.remove(categoryId)) {
                releasedCopy.add(categoryId);
            }
        }
        // All three sets are written in one edit, so they are saved together; apply() writes
        // asynchronously.
        sharedPreferences.edit().putStringSet("locked.categories", locked).putStringSet("locked.adult.owned", ownedCopy).putStringSet("locked.adult.released", releasedCopy).apply();
        Object value;
        // Retries until the compare-and-set succeeds, so a concurrent update to the state is not
        // lost.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, ParentalState.copy$default((ParentalState) value, false, h8.l_2.E0(locked), false, false, 13)));
    }

    /**
     * Removes value from the list under key. An emptied list is not written back.
     */
    public void removeListener() {
        f0_2 map = (f0_2) this.source;
        String key = (String) this.buffer;
        List list = (List) map.j(key);
        if (list != null) {
            list.remove((w8.j_2) this.value);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        map.l(key, list);
    }

    public boolean verifyPin(String pin) throws IOException, NoSuchAlgorithmException {
        String saltHex;
        SharedPreferences sharedPreferences = (SharedPreferences) this.source;
        String storedDigest = sharedPreferences.getString("pin.digest", null);
        if (storedDigest == null || (saltHex = sharedPreferences.getString("pin.salt", null)) == null) {
            return false;
        }
        // Two hex characters make one salt byte; an odd trailing character is ignored. For
        // example, "0a1b" gives {0x0a, 0x1b}. Non-hex text throws NumberFormatException.
        int length = saltHex.length() / 2;
        byte[] salt = new byte[length];
        for (int i = 0; i < length; i++) {
            String substring = saltHex.substring(i * 2, (i * 2) + 2);
            q3.c_2.n(16);
            salt[i] = (byte) Integer.parseInt(substring, 16);
        }
        String digest = sha256Hex(pin, salt);
        boolean matches = false;
        // Digests of different length never match.
        if (digest.length() == storedDigest.length()) {
            // Compares every character so the time taken does not reveal where they differ
            int diff = 0;
            for (int i = 0; i < digest.length(); i++) {
                diff |= digest.charAt(i) ^ storedDigest.charAt(i);
            }
            if (diff == 0) {
                matches = true;
            }
        }
        if (matches) {
            // The state is updated only on a match, with the same retry loop as
            // toggleLockedCategory.
            p0_2 stateFlow = (p0_2) this.buffer;
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.i(value, ParentalState.copy$default((ParentalState) value, false, null, true, false, 11)));
        }
        return matches;
    }

    public void setAudioFormat(n2.l_2 layoutDirection) {
        ((c1.b_2) this.value).h.b = layoutDirection;
    }

    public void setAudioInfo(n2.c_2 density) {
        ((c1.b_2) this.value).h.a = density;
    }

    public void setAudioRenderer(a1.s_2 canvas) {
        ((c1.b_2) this.value).h.c = canvas;
    }

    /**
     * Cue i is active when times[2i] <= timeUs < times[2i+1]. With times {0,1000,500,2000} and
     * timeUs 700, both cues are active.
     */
    @Override
    public List r(long timeUs) {
        List list = (List) this.source;
        ArrayList arrayList = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] times = (long[]) this.buffer;
            int timeIndex = i * 2;
            if (times[timeIndex] <= timeUs && timeUs < times[timeIndex + 1]) {
                v5.c_2 entry = (v5.c_2) list.get(i);
                r3.b_2 cue = entry.a;
                // -3.4028235E38f marks an unset line position
                if (cue.e == -3.4028235E38f) {
                    unpositioned.add(entry);
                } else {
                    arrayList.add(cue);
                }
            }
        }
        // Cues with no line are sorted, then given lines -1, -2, … in that order, after all
        // positioned cues.
        Collections.sort(unpositioned, new c4.e_2(16));
        for (int i = 0; i < unpositioned.size(); i++) {
            r3.b_2 cue = ((v5.c_2) unpositioned.get(i)).a;
            arrayList.add(new r3.b_2(cue.a, cue.b, cue.c, cue.d, -1 - i, 1, cue.g, cue.h, cue.i, cue.n, cue.o, cue.j, cue.k, cue.l, cue.m, cue.p, cue.q, cue.r));
        }
        return arrayList;
    }

    /**
     * Pushes the current value and makes obj current; s() undoes this.
     */
    @Override
    public void f(Object obj) {
        ArrayList arrayList = (ArrayList) this.buffer;
        arrayList.add(this.value);
        this.value = obj;
    }

    /**
     * Pops back to the previous value; popping an empty stack throws.
     */
    @Override
    public void s() {
        ArrayList arrayList = (ArrayList) this.buffer;
        this.value = arrayList.remove(arrayList.size() - 1);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
