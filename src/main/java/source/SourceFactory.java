package source;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.service.o_2;
import app.service.y_2;

import java.io.File;

import la.x_2;

import t7.n_2;

public final class SourceFactory {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * kind picks how obj is read: 0 Uri, 1 File, 2 x_2, 3 resource id, anything else String. A
     * mismatched obj throws ClassCastException.
     */
    public final y_2 create(Object obj, n_2 params) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) obj;
                y_2 factory = o_2.i(uri.toString());
                return factory;
            }
            case 1: {
                File file = (File) obj;
                return o_2.a(file.getPath());
            }
            case 2: {
                x_2 metadata = (x_2) obj;
                return o_2.a(metadata.h.p());
            }
            case 3: {
                int resId = ((Number) obj).intValue();
                Context context = params.a;

                try {
                    // An unknown id gives null instead of an error, so callers must handle a
                    // missing source.
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                return o_2.i("android.resource://" + context.getPackageName() + "/" + resId);
            }

            default: {
                String str = (String) obj;
                return o_2.i(str);
            }
        }
    }
}
