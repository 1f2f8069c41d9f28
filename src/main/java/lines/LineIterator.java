/*
 * Iterator over the lines of the BufferedReader held by the wrapped object's b field. hasNext
 * reads one line ahead into nextLine and sets exhausted at end of input, so no further reads
 * happen. next hands out that line and clears it, so calling hasNext twice reads nothing extra.
 */
package lines;

import d9.n_2;

import w8.Intrinsics;
import x8.KMappedMarker;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, KMappedMarker {
    public boolean exhausted;
    public final n_2 reader;
    public String nextLine;


    public LineIterator(n_2 sequence) {
        this.reader = sequence;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.nextLine == null) {
                if (!this.exhausted) {
                    String readLine = ((BufferedReader) this.reader.b).readLine();
                    this.nextLine = readLine;
                    if (readLine == null) {
                        this.exhausted = true;
                    }
                }
            }
            return this.nextLine != null;
        } catch (Throwable th) {
            // Lets the IOException from readLine escape undeclared, since Iterator's methods allow
            // no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object next() {
        // Calling next without hasNext still works, because hasNext does the read.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String str = this.nextLine;
        this.nextLine = null;
        Intrinsics.checkNotNull(str);
        return str;
    }

    @Override
    public final void remove() {
        // Lines can only be read, never removed.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
