package app.guide;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioPermissionRequester implements Function0 {
    public final Context context;
    public final GuideViewModel host;
    public final ManagedActivityResultLauncher launcher;

    public AudioPermissionRequester(Context context, GuideViewModel host, ManagedActivityResultLauncher launcher) {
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
            // ManagedActivityResultLauncher.launch: launching a launcher that was never
            // registered is treated as a programming error and fails with a message naming the
            // contract; one not initialized yet throws "Launcher has not been initialized", so
            // the request is not silently dropped.
            this.launcher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
