/*
 * Robolectric tests of the CustomTools_Interface helpers: vibration from the UI and from a worker
 * thread, toast and clipboard, boot times, URL reachability, storage permission requests, sharing
 * through a chooser and a FileProvider, the WebView overlay, status bar height and the signing
 * check. setUp builds a fresh activity for each test, and work posted to the main looper becomes
 * visible only after idle().
 */
package com.dralaren.customTools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomToolsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share that went out: the chooser's own intent. */
    private Intent shared() {
        // Each call takes one started activity off the queue, so every share must be matched by
        // exactly one call.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void vibrationReachesTheVibratorFromAnyThread() throws InterruptedException {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From the test thread the duration is seen at once, with no idling.
        CustomTools_Interface.vibration(activity, 50);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.vibration(activity, 120);
            }
        });
        worker.start();
        worker.join();
        // Runs anything the worker's call posted to the main looper before the vibrator is
        // checked.
        idle();
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void toastAndCopyTellTheUser() {
        CustomTools_Interface.ToastTip(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        CustomTools_Interface.onCopy(activity, "code-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation toast is checked only after idling, after the "hello" toast that
        // showed at once.
        idle();
        assertEquals("已保存到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bootTimesFollowTheSystemClock() {
        // getBootTime is the uptime in seconds as a decimal string, so it matches elapsedRealtime
        // divided by 1000.
        double uptime = Double.parseDouble(CustomTools_Interface.getBootTime());
        assertEquals(SystemClock.elapsedRealtime() / 1000.0, uptime, 1e-9);
        // Advancing the looper clock by 5250 ms must add exactly 5.25 to the boot time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5250));
        assertEquals(uptime + 5.25, Double.parseDouble(CustomTools_Interface.getBootTime()), 1e-9);
        // getStartBootTime is wall-clock time minus uptime in milliseconds: the moment of boot,
        // allowed to drift by up to one second.
        assertEquals(System.currentTimeMillis() - SystemClock.elapsedRealtime(),
                Long.parseLong(CustomTools_Interface.getStartBootTime()), 1000);
    }

    @Test
    public void isOnlineOpensTheUrl() throws IOException {
        // Port 0 binds any free port. The handler answers 200 with length -1, meaning no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            assertTrue(CustomTools_Interface.isOnline("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        } finally {
            server.stop(0);
        }
        // A malformed URL gives false rather than an exception.
        assertFalse(CustomTools_Interface.isOnline("not a url"));
        int closedPort;
        // The port is bound and then released when the try block ends, so nothing listens there
        // and the connection below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(CustomTools_Interface.isOnline("http://127.0.0.1:" + closedPort + "/"));
    }

    @Test
    public void storagePermissionsAreAskedOnlyWhenWriteIsNotGranted() {
        // A fresh activity lacks write permission, so both read and write are requested, in that
        // order.
        CustomTools_Interface.verifyStoragePermissions(activity);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting write alone is enough. The new activity built afterwards must make no request
        // at all, which shows as null.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTools_Interface.verifyStoragePermissions(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void sharesGoOutThroughAChooser() throws IOException, InterruptedException {
        CustomTools_Interface.onShareText(activity, "title", "text");
        Intent text = shared();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals("text", text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("title", text.getStringExtra(Intent.EXTRA_TITLE));

        // A file under getSharePath is shared as a content URI under shareData on the app's
        // fileprovider authority.
        File image = new File(CustomTools_Interface.getSharePath(activity), "card.png");
        image.getParentFile().mkdirs();
        image.createNewFile();
        CustomTools_Interface.onShareImage(activity, "title", "text", image.getPath());
        assertEquals(Uri.parse("content://com.dralaren.zhongyao.fileprovider/shareData/card.png"),
                shared().getParcelableExtra(Intent.EXTRA_STREAM));

        CustomTools_Interface.onShareImage(activity, "title", "text", image.getPath() + ".missing");
        Intent noImage = shared();
        assertEquals("image/*", noImage.getType());
        assertNull(noImage.getParcelableExtra(Intent.EXTRA_STREAM));

        // FileProvider keeps its roots for the process: the screenshots share this test's folders.
        CustomTools_Interface.onShareScreenshots(activity, "title", "text");
        Uri first = shared().getParcelableExtra(Intent.EXTRA_STREAM);
        File firstFile = new File(CustomTools_Interface.getSharePath(activity), first.getLastPathSegment());
        assertTrue(first.toString().startsWith("content://com.dralaren.zhongyao.fileprovider/shareData/"));
        try (FileInputStream in = new FileInputStream(firstFile)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the screenshot is saved as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // Screenshot names have one-second resolution.
        Thread.sleep(1100);
        CustomTools_Interface.onShareScreenshots(activity, "title", "text");
        Uri second = shared().getParcelableExtra(Intent.EXTRA_STREAM);
        assertFalse(second.equals(first));
        // The second screenshot share deletes the first file.
        assertFalse(firstFile.exists());
    }

    @Test
    public void webViewOverlayOpensOnlyAfterItIsBuiltAndCloses() {
        // Clearing the static overlay makes the open call below find nothing to show, so the
        // content stays empty.
        ReflectionHelpers.setStaticField(CustomTools_Interface.class, "webView", null);
        CustomTools_Interface.openWebView("https://example.com/help");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());

        // newWebView adds the overlay as the content's first child, hidden until opened. Its child
        // 0 is the WebView and child 1 the close control.
        CustomTools_Interface.newWebView(activity);
        ViewGroup overlay = (ViewGroup) content.getChildAt(0);
        assertEquals(View.GONE, overlay.getVisibility());
        CustomTools_Interface.openWebView("https://example.com/help");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("https://example.com/help", shadowOf((WebView) overlay.getChildAt(0)).getLastLoadedUrl());
        overlay.getChildAt(1).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void statusBarHeightAndSigningCheck() {
        Resources system = Resources.getSystem();
        // The expected height is read from the platform's status_bar_height dimension.
        assertEquals(system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android")),
                CustomTools_Interface.getStatusBarHeight(activity));

        // Replaces the package's signatures with one that isKey must reject.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        assertFalse(CustomTools_Interface.isKey(activity));
    }
}
