/*
 * Hosts the Compose screen and turns deep links into content requests for it. Links come in
 * through onCreate on first launch and through onNewIntent later; handleIntent parses each one
 * and, if it is valid, publishes a numbered LinkRequest in the pendingRequest state, which the
 * composition reads. A link that fails any check leaves the state untouched. onStart and onStop
 * each start a sync job on the application's shared coroutine scope, so the job is not tied to
 * this activity's lifetime.
 */
package tech.jalnerex.tv;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import java.util.List;
import java.util.Locale;

import link.LinkRequest;
import link.ScreenContent;
import link.SyncAction;

import app.tvhome.ChannelKey;
import app.tvhome.MovieKey;
import app.tvhome.ShowKey;
import app.tvhome.ContentKey;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends ComponentActivity {
    /**
     * Starts as null and is replaced by each accepted link; under structural equality, storing a
     * value equal to the current one does not notify readers.
     */
    public final MutableState pendingRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Counts accepted links; the first one is numbered 1.
     */
    public long requestCounter;

    public final void handleIntent(Intent intent) {
        String raw;
        String decodePercentDecoded;
        if (intent != null) {
            raw = intent.getDataString();
        } else {
            raw = null;
        }
        // A null intent or null data becomes the empty string, which then fails the length check.
        String normalized = raw != null ? StringsKt.trim(raw).toString() : null;
        String str = normalized == null ? "" : normalized;

        ContentKey keyObj = null;
        // Empty links and links over 2048 characters are ignored.
        if (str.length() != 0 && str.length() <= 2048) {
            // Expected form: twomaxtv://open/<type>/<id>
            int schemeEnd = StringsKt.indexOf(str, "://", 0, false);
            if (schemeEnd == "twomaxtv".length()
                    && StringsKt.regionMatches(str, 0, "twomaxtv", 0, schemeEnd, true)) {
                String afterSchemeStr = str.substring(schemeEnd + "://".length());
                Intrinsics.checkNotNullExpressionValue(afterSchemeStr, "substring(...)");
                // The query is cut first and then the fragment: "open/movie/a%20b?x=1#top" becomes
                // "open/movie/a%20b".
                String withoutQuery = StringsKt.substringBefore(afterSchemeStr, '?', afterSchemeStr);
                String stripFragment = StringsKt.substringBefore(withoutQuery, '#', withoutQuery);
                // Empty segments are kept, so "open/show/" yields an empty id that is rejected
                // below, and a trailing slash as in "open/show/42/" yields four segments and
                // fails.
                List pathSegments = StringsKt.split(stripFragment, new char[]{'/'}, false, 0);
                // The "open" segment is matched case-sensitively, unlike the scheme and type.
                if (pathSegments.size() == 3 && Intrinsics.areEqual((String) pathSegments.get(0), "open")) {
                    String rawId = (String) pathSegments.get(2);
                    // Percent-decode the id; a malformed escape rejects the link.
                    if (rawId.length() == 0) {
                        decodePercentDecoded = null;
                    } else if (!StringsKt.contains(rawId, '%', false)) {
                        decodePercentDecoded = rawId;
                    } else {
                        // Each escape writes one byte and each other character a few UTF-8 bytes,
                        // so four bytes per input character leaves room for the worst case.
                        byte[] buffer = new byte[rawId.length() * 4];
                        int writePos = 0;
                        int idx = 0;
                        while (true) {
                            if (idx >= rawId.length()) {
                                // Bytes are read back as UTF-8, so an escape sequence spread over
                                // several bytes, like "%C3%A9", becomes one character.
                                decodePercentDecoded = new String(buffer, 0, writePos, Charsets.UTF_8);
                                break;
                            }
                            char ch = rawId.charAt(idx);
                            if (ch != '%') {
                                // Plain characters are re-encoded as UTF-8 so they sit in the same
                                // byte stream as the escaped bytes.
                                byte[] encoded = String.valueOf(ch).getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(encoded, "getBytes(...)");
                                for (byte b : encoded) {
                                    buffer[writePos++] = b;
                                }
                                idx++;
                            } else {
                                // An escape needs two more characters: "a%2" has '%' at 1 and 1 +
                                // 2 >= 3, so the link is rejected.
                                if (idx + 2 >= rawId.length()) {
                                    decodePercentDecoded = null;
                                    break;
                                }
                                int hi = Character.digit(rawId.charAt(idx + 1), 16);
                                int lo = Character.digit(rawId.charAt(idx + 2), 16);
                                if (hi < 0 || lo < 0) {
                                    decodePercentDecoded = null;
                                    break;
                                }
                                // Example: "%41" gives hi 4 and lo 1, so the byte is 4 * 16 + 1 =
                                // 65, the letter 'A'.
                                buffer[writePos++] = (byte) ((hi << 4) | lo);
                                idx += 3;
                            }
                        }
                    }
                    String validId = decodePercentDecoded;
                    if (validId != null) {
                        // Blank ids are rejected, and ids over 256 characters after decoding fall
                        // through with no key.
                        if (StringsKt.isBlank(validId)) {
                            validId = null;
                        }
                        if (validId != null && validId.length() <= 256) {
                            for (int j = 0; j < validId.length(); j++) {
                                // Control characters, including ones that arrive escaped such as
                                // "%0A", reject the id.
                                if (Character.isISOControl(validId.charAt(j))) {
                                    validId = null;
                                    break;
                                }
                            }
                            if (validId != null) {
                                // Locale.ROOT keeps the lowercasing the same on every device
                                // locale, so "SHOW" always matches "show".
                                String typeLower = ((String) pathSegments.get(1)).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(typeLower, "toLowerCase(...)");
                                // The hash picks a case and equals confirms it; any other type
                                // leaves keyObj null and the link is dropped.
                                switch (typeLower.hashCode()) {
                                    case 738950403:
                                        if (typeLower.equals("channel")) {
                                            keyObj = new ChannelKey(validId);
                                            break;
                                        }
                                        break;
                                    case 3529469:
                                        if (typeLower.equals("show")) {
                                            keyObj = new ShowKey(validId);
                                            break;
                                        }
                                        break;
                                    case 104087344:
                                        if (typeLower.equals("movie")) {
                                            keyObj = new MovieKey(validId);
                                            break;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (keyObj == null) {
            return;
        }
        // The request carries the incremented counter, so each accepted link, even a repeat of the
        // same id, gets a higher number than the last.
        LinkRequest request = new LinkRequest(keyObj, this.requestCounter + 1);
        this.requestCounter += 1;
        this.pendingRequest.setValue(request);
    }

    /**
     * Does nothing when the application is not a TwomaxApp. In the foreground the activity is the
     * context, and in the background the application context is used so the job does not hold the
     * stopping activity.
     */
    public final void launchSync(boolean isForeground) {
        Application app = getApplication();
        TwomaxApp twomaxApp = app instanceof TwomaxApp ? (TwomaxApp) app : null;
        if (twomaxApp == null) {
            return;
        }
        Context context = isForeground ? this : getApplicationContext();
        // Runs on the application's scope, so leaving this activity does not cancel the job.
        BuildersKt.launch(twomaxApp.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncAction(context, isForeground, null, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int version = Build.VERSION.SDK_INT;
        // installSplashScreen: the Android 12+ splash API from 31 on, the theme-based one before.
        SplashScreen.Companion.installSplashScreen(this);
        int lightColor = EdgeToEdge.getDefaultLightScrim();
        // Transparent status bar, default scrims on the navigation bar, each picked by the
        // resources' dark mode.
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0);
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(lightScrim, darkScrim);
        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(128);
        // Only on first creation, so restoring after a configuration change does not replay the
        // launch link.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        kotlin.jvm.functions.Function2 composableLambda = (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1001928930, true, new ScreenContent(this, 1));
        ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuses a ComposeView already in the content frame instead of adding a second one.
        View content = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = content instanceof ComposeView ? (ComposeView) content : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableLambda);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            View view2 = getWindow().getDecorView();
            // A new ComposeView finds its lifecycle, view model store and saved state through tags
            // on the decor view; each tag is set only when no owner is present, so an existing one
            // is kept.
            if (ViewTreeLifecycleOwner.get(view2) == null) {
                view2.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(view2) == null) {
                view2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(view2) == null) {
                view2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, defaultLayoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Stored so later getIntent calls return the newest link rather than the launch one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Becoming visible triggers a foreground sync.
        launchSync(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen triggers a background sync with the application context.
        launchSync(false);
    }
}
