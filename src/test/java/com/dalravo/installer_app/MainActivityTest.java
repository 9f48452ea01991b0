package com.dalravo.installer_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import documents.FolderDocumentsProvider;

/** MainActivity as Android starts it, called through its channel as Dart calls it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * A new folder for each test, removed afterwards, so documents never leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    /** What the Dart side is answered. */
    static final class Answer implements g2.p_2 {
        /**
         * answered tells a null success apart from no reply at all; code and notImplemented tell
         * which other path ran.
         */
        Object value;
        String code;
        boolean answered;
        boolean notImplemented;

        @Override
        public void a(String code, String message, Object details) {
            this.answered = true;
            this.code = code;
        }

        @Override
        public void b() {
            this.answered = true;
            this.notImplemented = true;
        }

        @Override
        public void d(Object value) {
            this.answered = true;
            this.value = value;
        }
    }

    /** A provider whose grant is gone. */
    public static final class LockedProvider extends FolderDocumentsProvider {
        /**
         * Every query throws SecurityException, which refInfo is expected to report as the
         * permission_lost state.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            throw new SecurityException("no grant");
        }
    }

    @Before
    public void setUp() {
        FolderDocumentsProvider.root = folder.getRoot();
        Robolectric.setupContentProvider(FolderDocumentsProvider.class, "docs");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException when
     * it reaches the last key.
     */
    private Answer call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            arguments.put((String) keysAndValues[index], keysAndValues[index + 1]);
        }
        Answer answer = new Answer();
        activity.invokeMethod(activity.channelName, method, arguments, answer);
        return answer;
    }

    private Uri doc(String name, byte[] bytes) throws IOException {
        Files.write(new File(folder.getRoot(), name).toPath(), bytes);
        return Uri.parse("content://docs/" + name);
    }

    /**
     * The quality of 90 only matters for JPEG, since PNG ignores it.
     */
    private Uri image(String name, int width, int height, Bitmap.CompressFormat format) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return Uri.parse("content://docs/" + name);
    }

    /**
     * Decodes only the bounds, asserts the answer is a JPEG, and returns {width, height}.
     */
    private static int[] size(Object jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] bytes = (byte[]) jpeg;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        return new int[] {options.outWidth, options.outHeight};
    }

    @Test
    public void pickMediaAnswersWithEachPickedFile() throws IOException {
        Uri first = doc("a.mp4", new byte[] {1, 2});
        Uri second = doc("b.jpg", new byte[] {3});
        Answer answer = call("pickMedia", "kind", "video");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is expected to be started for a result with request code 5101.
        assertEquals(5101, started.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        // The video kind is expected to accept images as well, and to allow several picks.
        assertArrayEquals(new String[] {"video/*", "image/*"}, started.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Nothing is answered until the picker returns.
        assertFalse(answer.answered);

        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", first));
        picked.getClipData().addItem(new ClipData.Item(second));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked);
        List<Map<String, Object>> files = (List<Map<String, Object>>) answer.value;
        assertEquals(2, files.size());
        assertEquals("a.mp4", files.get(0).get("name"));
        // b.jpg holds one byte, and its size is expected as a Long.
        assertEquals(1L, files.get(1).get("size"));
    }

    @Test
    public void pickMediaForAudioPicksOneAndRefusesASecondPick() throws IOException {
        Answer answer = call("pickMedia", "kind", "audio");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[] {"audio/*"}, intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertFalse(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A second pick while one is pending is expected to get the error busy.
        assertEquals("busy", call("pickMedia", "kind", "audio").code);

        // A picker may hand the one picked file both as data and as clip data.
        Uri picked = doc("s.mp3", new byte[] {1});
        Intent result = new Intent().setData(picked);
        result.setClipData(ClipData.newRawUri("", picked));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);
        List<Map<String, Object>> files = (List<Map<String, Object>>) answer.value;
        assertEquals(1, files.size());
        assertEquals("s.mp3", files.get(0).get("name"));
        // After the pick is answered, a new pick is accepted and waits for its picker, so it is
        // unanswered; this shows the busy state was released.
        assertFalse(call("pickMedia", "kind", "audio").answered);
    }

    @Test
    public void pickMediaWithoutAPickerAnswersNoPickerAndStaysFree() {
        // With checkActivities(true), Robolectric fails a start when no activity resolves the
        // intent. Getting no_picker twice rather than busy shows that the failed start leaves no
        // pick pending.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("no_picker", call("pickMedia").code);
        assertEquals("no_picker", call("pickMedia").code);
    }

    @Test
    public void refInfoTellsEachState() throws IOException {
        Map<String, Object> ok = (Map<String, Object>) call("refInfo", "ref", doc("ok.bin", new byte[] {1, 2, 3}).toString()).value;
        // Keys are expected in this exact insertion order.
        assertEquals(Arrays.asList("ref", "name", "size", "state"), Arrays.asList(ok.keySet().toArray()));
        assertEquals("content://docs/ok.bin", ok.get("ref"));
        assertEquals("ok.bin", ok.get("name"));
        assertEquals(3L, ok.get("size"));
        assertEquals("ok", ok.get("state"));
        Uri empty = doc("empty.bin", new byte[0]);
        // A zero-length file is expected to be reported as not_downloaded rather than ok.
        assertEquals("not_downloaded", ((Map<?, ?>) call("refInfo", "ref", empty.toString()).value).get("state"));
        Map<?, ?> missing = (Map<?, ?>) call("refInfo", "ref", "content://docs/gone.bin").value;
        assertEquals("missing", missing.get("state"));
        // A missing document still gets a name, taken from the ref.
        assertEquals("gone.bin", missing.get("name"));

        Robolectric.setupContentProvider(LockedProvider.class, "locked");
        Map<?, ?> lost = (Map<?, ?>) call("refInfo", "ref", "content://locked/ok.bin").value;
        assertEquals("permission_lost", lost.get("state"));
        // A lost grant is expected to give a map of only two entries.
        assertEquals(2, lost.size());

        // Without a ref, refInfo is expected to answer with a null success, not an error.
        Answer none = call("refInfo");
        assertTrue(none.answered);
        assertNull(none.value);
    }

    @Test
    public void thumbnailScalesAnImageToAtMost320() throws IOException {
        // 1600x800 is expected to become 320x160: the longer side is cut to 320 and the 2:1 shape
        // kept. 100x50 already fits, so it is not enlarged.
        assertArrayEquals(new int[] {320, 160}, size(call("thumbnail", "ref", image("wide.png", 1600, 800, Bitmap.CompressFormat.PNG).toString()).value));
        assertArrayEquals(new int[] {100, 50}, size(call("thumbnail", "ref", image("small.png", 100, 50, Bitmap.CompressFormat.PNG).toString()).value));
    }

    @Test
    public void thumbnailTurnsAnImageByItsExifOrientation() throws IOException {
        Uri uri = image("turned.jpg", 400, 200, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(new File(folder.getRoot(), "turned.jpg").getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // 400x200 turned by 90 degrees is 200x400, which scales to 160x320.
        assertArrayEquals(new int[] {160, 320}, size(call("thumbnail", "ref", uri.toString()).value));
    }

    @Test
    public void thumbnailOfAVideoIsItsFrameAtFullSize() throws IOException {
        Uri uri = doc("clip.mp4", new byte[] {0, 0, 0, 24});
        // The shadow retriever serves this frame at time 0 for the uri. The video thumbnail is
        // expected at its full 1280x720, not cut to 320.
        ShadowMediaMetadataRetriever.addFrame(activity, uri, 0, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        assertArrayEquals(new int[] {1280, 720}, size(call("thumbnail", "ref", uri.toString()).value));
    }

    @Test
    public void thumbnailOfWhatDoesNotDecodeIsNull() throws IOException {
        // Text decodes neither as an image nor as a video, and is expected to be answered with
        // null rather than an error.
        Answer answer = call("thumbnail", "ref", doc("notes.txt", "plain text".getBytes(StandardCharsets.UTF_8)).toString());
        assertTrue(answer.answered);
        assertNull(answer.value);
    }

    @Test
    public void readRangeGivesTheBytesOfTheRange() throws IOException {
        byte[] bytes = new byte[16];
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) index;
        }
        String ref = doc("range.bin", bytes).toString();
        // The end is exclusive, so 10 to 13 gives bytes 10, 11 and 12. An end given as a Long is
        // accepted like an int.
        assertArrayEquals(new byte[] {10, 11, 12}, (byte[]) call("readRange", "ref", ref, "start", 10, "end", 13L).value);
        // An end past the 16-byte length is expected to stop at the file's end, giving 14 and 15.
        assertArrayEquals(new byte[] {14, 15}, (byte[]) call("readRange", "ref", ref, "start", 14, "end", 40).value);
        assertArrayEquals(new byte[0], (byte[]) call("readRange", "ref", ref, "start", 5, "end", 5).value);
        // A missing ref is expected to give bad_args, while a ref that cannot be read gives
        // read_failed.
        assertEquals("bad_args", call("readRange", "start", 0, "end", 1).code);
        assertEquals("read_failed", call("readRange", "ref", "content://docs/gone.bin", "start", 0, "end", 1).code);
    }

    @Test
    public void sha256GivesTheLowercaseHexDigest() throws IOException {
        String ref = doc("abc.txt", "abc".getBytes(StandardCharsets.UTF_8)).toString();
        // The expected digest of the three bytes "abc" is written as 64 lowercase hex characters.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", call("sha256", "ref", ref).value);
        assertEquals("bad_args", call("sha256").code);
        assertEquals("hash_failed", call("sha256", "ref", "content://docs/gone.bin").code);
    }

    @Test
    public void localInterfacesListsOnlyIpv4OfUpInterfacesSortedByIp() {
        List<Map<String, String>> interfaces = (List<Map<String, String>>) call("localInterfaces").value;
        String previous = "";
        for (Map<String, String> entry : interfaces) {
            assertTrue(entry.get("ip").matches("\\d+\\.\\d+\\.\\d+\\.\\d+") && !entry.get("ip").startsWith("127."));
            assertTrue(entry.get("iface").length() > 0);
            assertTrue(previous.compareTo(entry.get("ip")) <= 0);
            previous = entry.get("ip");
        }
    }

    @Test
    public void deviceCallsAnswerNameIdAndVersion() {
        // With no device name set, the answer is expected to be Build.MODEL; once the setting is
        // stored, it is expected to win.
        assertEquals(Build.MODEL, call("phoneName").value);
        Settings.Global.putString(activity.getContentResolver(), Settings.Global.DEVICE_NAME, "客廳");
        assertEquals("客廳", call("phoneName").value);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1f2e3d4c");
        assertEquals("1f2e3d4c", call("stableAppId").value);
        assertEquals("1.0.0", call("appVersion").value);
    }

    @Test
    public void transferServiceRunsInTheForegroundWithItsProgressUntilStopped() {
        assertTrue(call("startTransferService", "title", "送出", "text", "a.mp4", "progress", 40).answered);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(TransferService.class.getName(), intent.getComponent().getClassName());
        // The service does not run on its own here, so it is built and started from the intent the
        // activity sent.
        TransferService service = Robolectric.buildService(TransferService.class, intent).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("送出", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("a.mp4", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(40, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        // Progress 40 is expected to show as a bar at 40 rather than as an indeterminate one.
        assertFalse(notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));

        // With no extras, the service reads progress -1 and shows an indeterminate bar. It also
        // takes its title from the intent, so the default title asserted below must come from the
        // activity.
        call("startTransferService");
        service.onStartCommand(shadowOf(activity.getApplication()).getNextStartedService(), 0, 2);
        notification = shadowOf(service).getLastForegroundNotification();
        // The same id is used on every start, so this notification replaces the first one.
        assertEquals(TransferService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("正在推送內容", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));

        assertTrue(call("stopTransferService").answered);
        assertEquals(TransferService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void freeBytesMeasuresThePathOrTheFilesDir() {
        assertTrue((Long) call("freeBytes").value > 0);
        // A path that does not exist is expected to get 0 rather than an error; with no path, the
        // answer is expected to be positive.
        assertEquals(0L, call("freeBytes", "path", "/no/such/place").value);
    }

    @Test
    public void anyOtherMethodIsNotImplemented() {
        // A method the channel does not know is expected to reach the notImplemented path, not the
        // error path.
        assertTrue(call("uninstall").notImplemented);
    }
}
