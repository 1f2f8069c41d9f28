/*
 * Converts an image data object into a coil3 Uri. The expected input type is fixed by kind when
 * the factory is built.
 */
package source;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil3.UriKt;

import java.io.File;

import okio.Path;

import coil3.request.Options;

public final class SourceFactory {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * kind picks how obj is read: 0 Uri, 1 File, 2 Path, 3 resource id, anything else String. A
     * mismatched obj throws ClassCastException.
     */
    public final coil3.Uri create(Object obj, Options params) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) obj;
                coil3.Uri factory = UriKt.toUri(uri.toString());
                return factory;
            }
            case 1: {
                File file = (File) obj;
                // File inputs, and Path inputs in the next case, become file-scheme Uris built
                // from the path string with okio's platform directory separator.
                return UriKt.Uri("file", null, file.getPath(), null, null, Path.DIRECTORY_SEPARATOR);
            }
            case 2: {
                Path metadata = (Path) obj;
                return UriKt.Uri("file", null, metadata.toString(), null, null, Path.DIRECTORY_SEPARATOR);
            }
            case 3: {
                int resId = ((Number) obj).intValue();
                Context context = params.getContext();

                try {
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return UriKt.toUri("android.resource://" + context.getPackageName() + "/" + resId);
            }

            default: {
                // Any other kind parses the string directly.
                String str = (String) obj;
                return UriKt.toUri(str);
            }
        }
    }
}
