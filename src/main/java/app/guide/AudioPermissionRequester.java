package app.guide;

import android.content.Context;
import g8.Unit;
import v8.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AudioPermissionRequester implements Function0 {
    public final Context context;
    public final GroupSelector host;
    public final c.m_2 launcher;

    public AudioPermissionRequester(Context context, GroupSelector host, c.m_2 launcher) {
        this.context = context;
        this.host = host;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED. If the permission is already held, the host is
        // told directly and no request is launched.
        if (this.context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
            this.host.onRecordAudioGranted();
        } else {
            e.e_2 resultLauncher = this.launcher.a.a;
            Unit launched = null;
            if (resultLauncher != null) {
                String key = resultLauncher.b;
                a1.p_2 contract = resultLauncher.c;
                b.m_2 registry = resultLauncher.a;
                LinkedHashMap keyToRequestCode = registry.b;
                ArrayList launchedKeys = registry.d;
                Object requestCode = keyToRequestCode.get(key);
                // Launching a launcher that was never registered is treated as a programming
                // error. It fails with a message naming the contract.
                if (requestCode == null) {
                    throw new IllegalStateException(new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ").append(contract).append(" and input ").append("android.permission.RECORD_AUDIO").append(". You must ensure the ActivityResultLauncher is registered before calling launch().").toString().toString());
                }
                int code = ((Number) requestCode).intValue();
                // The key is recorded as launched before the request starts and removed if
                // starting throws, so a failed launch leaves no stale key behind.
                launchedKeys.add(key);
                try {
                    registry.b(code, contract);
                } catch (Exception ex) {
                    launchedKeys.remove(key);
                    throw ex;
                }
                launched = Unit.INSTANCE;
            }
            // A null launcher means no request was started. This throws so the request is not
            // silently dropped.
            if (launched == null) {
                throw new IllegalStateException("Launcher has not been initialized");
            }
        }
        return Unit.INSTANCE;
    }
}
