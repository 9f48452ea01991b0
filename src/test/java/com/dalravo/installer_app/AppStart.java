/*
 * Runs MainActivity under Robolectric from a script. For each non-blank line it builds an argument
 * map, invokes the channel with a Printer, answers any picker the call opened, and then replays
 * the service starts and stops that the call produced. One ServiceController lives across all
 * lines, so later starts reach the same service instance until a stop destroys it.
 */
package com.dalravo.installer_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import documents.FolderDocumentsProvider;

/**
 * The start: Android launches MainActivity, and this does the Dart side's part. The files of
 * -Ddocs=DIR are the documents content://documents/NAME; each line of -Dcalls=FILE is a call
 * {"method": ..., "args": {...}, "pick": [NAME, ...]} sent to the app's channel, and its answer is
 * printed. Run: mvn -B test -Dtest=AppStart -Ddocs=DIR -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** Prints an answer; bytes go to a file beside the calls file. */
    static final class Printer implements g2.p_2 {
        /**
         * Only the folder of this file is used, as the place where byte answers are written.
         */
        final File calls;
        final String name;

        Printer(File calls, String name) {
            this.calls = calls;
            this.name = name;
        }

        @Override
        public void a(String code, String message, Object details) {
            System.out.println("  error " + code + ": " + message);
        }

        @Override
        public void b() {
            System.out.println("  not implemented");
        }

        /**
         * Bytes go to name plus ".bin", for example calls.txt.3.readRange.bin for the third call.
         * A failed write is rethrown unchecked so that the run stops instead of printing a path
         * that does not exist.
         */
        @Override
        public void d(Object value) {
            if (value instanceof byte[]) {
                File file = new File(calls.getAbsoluteFile().getParentFile(), name + ".bin");
                try {
                    Files.write(file.toPath(), (byte[]) value);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                System.out.println("  bytes: " + file + " (" + ((byte[]) value).length + " bytes)");
            } else {
                System.out.println("  " + value);
            }
        }
    }

    @Test
    public void start() throws Exception {
        // A missing -Dcalls or -Ddocs makes new File(null) throw NullPointerException, so both
        // properties are required.
        File calls = new File(System.getProperty("calls"));
        FolderDocumentsProvider.root = new File(System.getProperty("docs"));
        Robolectric.setupContentProvider(FolderDocumentsProvider.class, "documents");
        // setup() takes the activity through create, start and resume before any call is sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication application = shadowOf(activity.getApplication());
        // Stays null until a call starts the service, and returns to null after a stop.
        ServiceController<TransferService> service = null;
        int number = 0;
        for (String line : Files.readAllLines(calls.toPath())) {
            if (line.isBlank()) {
                continue;
            }
            JSONObject call = new JSONObject(line);
            String method = call.getString("method");
            JSONObject json = call.optJSONObject("args");
            Map<String, Object> arguments = new HashMap<>();
            // A line without an args object gives an empty map. JSON nulls are turned into Java
            // null rather than left as JSONObject.NULL.
            for (Iterator<String> keys = json == null ? null : json.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                arguments.put(key, json.isNull(key) ? null : json.get(key));
            }
            // Counts only non-blank lines, starting at 1; it names byte files and also serves as
            // the start id.
            number++;
            System.out.println(method + " " + arguments);
            activity.invokeMethod(activity.channelName, method, arguments, new Printer(calls, calls.getName() + "." + number + "." + method));

            // Checked right after each call and consumed by the read, so only a picker started by
            // this call gets an answer.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            if (picker != null) {
                // The system's picker answers with the named documents, or cancels without a list.
                JSONArray pick = call.optJSONArray("pick");
                Intent picked = pick == null ? null : new Intent();
                for (int index = 0; pick != null && index < pick.length(); index++) {
                    Uri uri = Uri.parse("content://documents/" + Uri.encode(pick.getString(index)));
                    // The first ref creates the ClipData and later refs are added as items. An
                    // empty pick array leaves an Intent with no clip data, which is still sent as
                    // RESULT_OK.
                    if (picked.getClipData() == null) {
                        picked.setClipData(ClipData.newRawUri("", uri));
                    } else {
                        picked.getClipData().addItem(new ClipData.Item(uri));
                    }
                }
                shadowOf(activity).receiveResult(picker.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
            }
            // Drains every start the call produced. The first start builds and creates the
            // service, and later ones reuse the controller with the new intent.
            for (Intent started; (started = application.getNextStartedService()) != null; ) {
                service = service == null ? Robolectric.buildService(TransferService.class, started).create() : service.withIntent(started);
                service.startCommand(0, number);
                Notification notification = shadowOf(service.get()).getLastForegroundNotification();
                System.out.println("  TransferService in the foreground: " + notification.extras.getString(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.getString(Notification.EXTRA_TEXT) + " / progress "
                        + (notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE) ? "indeterminate" : notification.extras.getInt(Notification.EXTRA_PROGRESS)));
            }
            // Only one stop is consumed per call. A stop that arrives while no service is running
            // is consumed and ignored.
            if (application.getNextStoppedService() != null && service != null) {
                service.destroy();
                service = null;
                System.out.println("  TransferService stopped");
            }
        }
    }
}
