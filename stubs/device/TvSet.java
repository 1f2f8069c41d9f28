// Plain stand-in for the TV set; not part of the app. It runs the app under Robolectric, its host, as
// a TV would: starts TwomaxApp and MainActivity from the launcher, presses the remote's keys it is
// given (and speaks words into its microphone for voice search), and after each step prints the
// screen's texts and writes a PNG of the window. Started by stubs/device/run (see the README); the
// portal and provisioning stand-ins run beside it.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import portal.PortalServer;
import provisioning.ProvisionServer;
import tech.jalnerex.tv.MainActivity;
import tech.jalnerex.tv.TwomaxApp;
import tech.jalnerex.tv.data.progress.WatchDatabase;
import tvprovider.LauncherProvider;

/** The TV: 1920×1080 landscape (960×540 dp at xhdpi), television UI mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app is made on first use, so the data folder is in place before TwomaxApp starts.
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TvSet {
    static final String USAGE = "usage: bash stubs/device/run OUT DATA STEP... (STEP: KEY, KEY:long, wait:SECONDS, link:URI or say:WORDS;"
            + " KEY: DPAD_UP DPAD_DOWN DPAD_LEFT DPAD_RIGHT DPAD_CENTER BACK MENU 0-9 CHANNEL_UP CHANNEL_DOWN MEDIA_PLAY_PAUSE)";
    static final Set<String> KEYS = Set.of("DPAD_UP", "DPAD_DOWN", "DPAD_LEFT", "DPAD_RIGHT", "DPAD_CENTER", "BACK", "MENU",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "CHANNEL_UP", "CHANNEL_DOWN", "MEDIA_PLAY_PAUSE");
    /** How long a long press holds the key: past the guide's long-press time (500 ms, GuideScreen). */
    static final long HOLD_MILLIS = 1000;

    public static void main(String[] args) throws Exception {
        for (int i = 2; i < args.length; i++) {
            if (!valid(args[i])) {
                System.err.println("unknown step \"" + args[i] + "\"; " + USAGE);
                System.exit(2);
            }
        }
        if (args.length < 3) {
            System.err.println(USAGE);
            System.exit(2);
        }
        Path root = Path.of(System.getProperty("device.root", "."));
        // The portal stand-in, where a user's portal would be: port 8080 when free, so that a
        // playlist entered in one run still reaches it in the next.
        PortalServer portal;
        try {
            portal = new PortalServer(8080, root.resolve("stubs/servers/portal/data"));
        } catch (java.net.BindException busy) {
            portal = new PortalServer(0, root.resolve("stubs/servers/portal/data"));
        }
        System.setProperty("fenlebex.feedBase", "http://" + portal.host() + "/files/");
        // The provisioning stand-in (always refuses) stands in for the sign-in service.
        ProvisionServer provision = ProvisionServer.start(0, root.resolve("stubs/servers/provisioning/data"));
        System.setProperty("provision.api.base", provision.baseUrl());
        System.setProperty("provision.token.base", provision.baseUrl());
        System.setProperty("javax.net.ssl.trustStore", provision.keyStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", ProvisionServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.out.println("portal stand-in: " + portal.host() + " (user demo, password secret); second-guide feeds: "
                + System.getProperty("fenlebex.feedBase") + "; provisioning stand-in: " + provision.baseUrl());
        System.setProperty("device.args", String.join("\n", args));
        System.setProperty("device.now", Long.toString(System.currentTimeMillis()));
        Result result = new JUnitCore().run(TvSet.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        portal.close();
        provision.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static boolean valid(String step) {
        if (step.startsWith("wait:")) {
            return step.substring(5).matches("\\d+(\\.\\d+)?");
        }
        if (step.startsWith("link:")) {
            return step.length() > 5;
        }
        if (step.startsWith("say:")) {
            return !step.substring(4).isBlank();
        }
        return KEYS.contains(step.endsWith(":long") ? step.substring(0, step.length() - 5) : step);
    }

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("device.args").split("\n");
        Path out = Files.createDirectories(Path.of(args[0]));
        Path data = Files.createDirectories(Path.of(args[1]));
        // The TV's clock reads the date; Robolectric's clock starts at zero.
        SystemClock.setCurrentTimeMillis(Long.parseLong(System.getProperty("device.now")));
        // Robolectric keeps the app's data (data dir, external files) under its temp folder.
        Path base = RuntimeEnvironment.getTempDirectory().getBasePath();
        copy(data, base);

        Application app = RuntimeEnvironment.getApplication();
        // The TV's animations are off (its developer option): an endless one, such as a spinner, would have
        // Robolectric draw frame after frame without the clock moving on.
        android.provider.Settings.Global.putFloat(app.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        LauncherProvider launcher = LauncherProvider.install();
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<MainActivity> tv = Robolectric.buildActivity(MainActivity.class, start).setup();
        settle(1000);
        show(0, "start", tv.get(), out);
        for (int i = 2; i < args.length; i++) {
            String step = args[i];
            if (step.startsWith("wait:")) {
                run(Math.round(Double.parseDouble(step.substring(5)) * 1000));
            } else if (step.startsWith("link:")) {
                tv.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))));
            } else if (step.startsWith("say:")) {
                say(step.substring(4));
            } else {
                boolean hold = step.endsWith(":long");
                press(tv.get(), KeyEvent.keyCodeFromString("KEYCODE_" + step.replace(":long", "")), hold);
            }
            settle(500);
            show(i - 1, step, tv.get(), out);
        }

        // The set goes off: the app leaves the screen, and what it does on stop runs to its end.
        tv.pause().stop().destroy();
        settle(500);
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.getJob(((TwomaxApp) app).appScope.getCoroutineContext());
        for (int i = 0; i < 400 && job.getChildren().iterator().hasNext(); i++) {
            run(50);
        }
        printLauncher(launcher);
        printAlarms(app);
        printWork(app);

        WatchDatabase.getInstance(app).close();
        android.app.QueuedWork.waitToFinish();
        try (Stream<Path> old = Files.list(data)) {
            for (Path p : (Iterable<Path>) old::iterator) {
                delete(p);
            }
        }
        copy(base, data);
    }

    /** A remote key: down, then up; held, it repeats as a remote does, with the long-press flag on the first repeat. */
    static void press(MainActivity activity, int code, boolean hold) {
        long down = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, code, 0, 0));
        if (hold) {
            run(ViewConfiguration.getKeyRepeatTimeout());
            int repeat = 1;
            activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, code, repeat, KeyEvent.FLAG_LONG_PRESS));
            while (SystemClock.uptimeMillis() - down < HOLD_MILLIS) {
                run(ViewConfiguration.getKeyRepeatDelay());
                activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, code, ++repeat, 0));
            }
        } else {
            run(100);
        }
        activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_UP, code, 0, 0));
    }

    /**
     * The TV's microphone: the words are the result of the listening that is open, handed to the app's
     * recogniser as its speech service would; with none open they go nowhere.
     */
    static void say(String words) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null || shadowOf(recognizer).isDestroyed()) {
            System.err.println("say: nothing is listening; the words go nowhere");
            return;
        }
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        shadowOf(recognizer).triggerOnResults(results);
    }

    static KeyEvent key(long down, int action, int code, int repeat, int flags) {
        return new KeyEvent(down, SystemClock.uptimeMillis(), action, code, repeat, 0, 0, 0,
                flags | KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_DPAD);
    }

    /** Lets the app's clock and main looper run [millis], giving its background threads time alongside. */
    static void run(long millis) {
        for (long left = millis; left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs [millis], then on while a guide load holds its lock (up to a minute of the app's clock). */
    static void settle(long millis) {
        run(millis);
        for (int i = 0; i < 1200 && app.catalogue.GuideRepository.loadMutex.isLocked(); i++) {
            run(50);
        }
        run(200);
    }

    /** Prints the step and the window's texts in reading order, and writes step-NN.png. */
    static void show(int number, String step, MainActivity activity, Path out) throws Exception {
        String png = String.format("step-%02d.png", number);
        System.out.println("== " + String.format("%02d", number) + " " + step + " (" + png + ")");
        View window = activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof RootForTest) {
            RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            // Laid out as the screen stands now: what the last step composed is placed before its texts are read.
            root.measureAndLayoutForTest();
            List<Object[]> texts = new ArrayList<>();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), window, texts);
            // Top to bottom; texts whose middles fall within one line's height read left to right.
            texts.sort(Comparator.comparingDouble(t -> ((Rect) t[1]).getTop()));
            List<List<Object[]>> lines = new ArrayList<>();
            for (Object[] text : texts) {
                Rect r = (Rect) text[1];
                List<Object[]> line = lines.isEmpty() ? null : lines.get(lines.size() - 1);
                float middle = (r.getTop() + r.getBottom()) / 2;
                if (line != null && middle < ((Rect) line.get(0)[1]).getBottom()) {
                    line.add(text);
                } else {
                    lines.add(line = new ArrayList<>());
                    line.add(text);
                }
            }
            if (lines.isEmpty()) {
                System.out.println("  (no text)");
            }
            for (List<Object[]> line : lines) {
                line.sort(Comparator.comparingDouble(t -> ((Rect) t[1]).getLeft()));
                StringBuilder sb = new StringBuilder("  ");
                for (Object[] text : line) {
                    sb.append(sb.length() > 2 ? " | " : "").append(text[0]);
                }
                System.out.println(sb);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream file = Files.newOutputStream(out.resolve(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    /** The placed nodes' texts (and text fields' contents) that lie in the window, with their bounds. */
    static void collect(SemanticsNode node, View window, List<Object[]> out) {
        Rect r = node.getBoundsInWindow();
        boolean shown = node.getLayoutInfo().isPlaced() && r.getRight() > 0 && r.getBottom() > 0
                && r.getLeft() < window.getWidth() && r.getTop() < window.getHeight() && r.getWidth() > 0 && r.getHeight() > 0;
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AnnotatedString field = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        List<String> words = new ArrayList<>();
        if (field != null) {
            words.add(field.getText());
        } else if (text != null) {
            for (AnnotatedString s : text) {
                words.add(s.getText());
            }
        }
        String joined = String.join(" ", words).replace('\n', ' ').trim();
        if (shown && !joined.isEmpty()) {
            out.add(new Object[] {joined, r});
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, window, out);
        }
    }

    /** The launcher's preview channel, preview programmes and Watch Next rows, as the stand-in keeps them. */
    static void printLauncher(LauncherProvider launcher) {
        System.out.println("== TV launcher");
        for (String table : new String[] {"channel", "preview_program", "watch_next_program"}) {
            try (Cursor rows = launcher.rows(table)) {
                if (rows.getCount() == 0) {
                    System.out.println("  " + table + ": none");
                }
                while (rows.moveToNext()) {
                    StringBuilder sb = new StringBuilder("  " + table + " " + rows.getLong(0) + ":");
                    for (int c = 1; c < rows.getColumnCount(); c++) {
                        if (!rows.isNull(c) && !rows.getColumnName(c).equals("package_name")) {
                            sb.append(' ').append(rows.getColumnName(c)).append('=').append(rows.getString(c));
                        }
                    }
                    System.out.println(sb);
                }
            }
        }
    }

    static void printAlarms(Application app) {
        System.out.println("== alarms");
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        if (alarms.isEmpty()) {
            System.out.println("  none");
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            boolean wall = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            String at = wall ? Instant.ofEpochMilli(alarm.triggerAtTime).toString()
                    : "in " + (alarm.triggerAtTime - SystemClock.elapsedRealtime()) / 1000 + " s";
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            String type = new String[] {"RTC_WAKEUP", "RTC", "ELAPSED_REALTIME_WAKEUP", "ELAPSED_REALTIME"}[alarm.type];
            System.out.println("  " + type + " at " + at + (alarm.interval > 0 ? " every " + alarm.interval / 1000 + " s" : "")
                    + (intent != null ? " -> " + intent.getAction() + " " + intent.getComponent() : ""));
        }
    }

    static void printWork(Application app) throws Exception {
        System.out.println("== work");
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values()))
                .get(30, TimeUnit.SECONDS);
        if (work.isEmpty()) {
            System.out.println("  none");
        }
        for (WorkInfo info : work) {
            System.out.println("  " + info.getState() + " " + info.getTags()
                    + (info.getPeriodicityInfo() != null ? " every " + info.getPeriodicityInfo().getRepeatIntervalMillis() / 1000 + " s" : "")
                    + " next " + Instant.ofEpochMilli(info.getNextScheduleTimeMillis()));
        }
    }

    static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                // Room's lock files belong to one run (WorkManager's names that run's temp folder).
                if (Files.isRegularFile(p) && !p.toString().endsWith(".lck")) {
                    Files.createDirectories(target.getParent());
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void delete(Path path) throws Exception {
        try (Stream<Path> files = Files.walk(path)) {
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
