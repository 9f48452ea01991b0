/*
 * Hosts a Flutter view and serves the channel named by channelName through a ChannelDispatcher
 * that is given this activity. readBytesRange, queryFileInfo and computeSha256 each open their own
 * stream or cursor on a content URI and close it before returning. A picker result under request
 * code 5101 lands in onActivityResult. There each returned URI gets a persistable read grant where
 * possible and an info map, and the whole list is sent once to pendingCallback.
 */
package com.dalravo.installer_app;

import app.channel.ChannelDispatcher;

import checks.ArrayUtils;

import embedding.FlutterHostActivity;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import channel.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import util.CloseUtils;

import tuples.ChannelMessage;

import collections.DigestFormatter;
import collections.MapFactory;

import encoding.HexEncoder;

public final class MainActivity extends FlutterHostActivity {
    public static final int DEFAULT_CODE = 0;
    public final String channelName = "com.example.installer/net";
    /**
     * Read and cleared together in onActivityResult, so it answers at most one result; a 5101
     * result that arrives while it is null is dropped.
     */
    public ResultCallback pendingCallback;

    @Override // embedding.FlutterHostActivity
    public final void configureFlutterEngine() {
        // ChannelDispatcher's F serves this channel and reads no kind; 2 is a kind no other
        // branch names.
        setMethodCallHandler(channelName, new ChannelDispatcher(2, this));
    }

    /**
     * Returns the bytes from offset start up to but not including end. For start 10 and end 20 it
     * asks for 10 bytes; if the content ends after byte 15, it returns the 5 bytes it got.
     */
    public final byte[] readBytesRange(Uri uri, long start, long end) throws IOException {
        int length = (int) (end - start);
        // An empty or reversed range returns an empty array without opening the URI.
        if (length <= 0) {
            return new byte[0];
        }
        InputStream openInputStream = getContentResolver().openInputStream(uri);
        byte[] buffer;
        try {
            if (openInputStream == null) {
                throw new IllegalStateException("cannot open " + uri);
            }
            long skipped = 0;
            // skip may move fewer bytes than asked, so it repeats until start is reached; a skip
            // of zero or less ends with an error instead of looping forever.
            while (true) {
                if (skipped >= start) {
                    break;
                }
                long skip = openInputStream.skip(start - skipped);
                if (skip <= 0) {
                    throw new IllegalStateException("cannot seek to " + start);
                }
                skipped += skip;
            }
            buffer = new byte[length];
            int offset = 0;
            // read may fill only part of the buffer per call, so it loops until length bytes are
            // in or the stream reports its end with -1.
            while (offset < length) {
                int read = openInputStream.read(buffer, offset, length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            if (offset != length) {
                buffer = Arrays.copyOf(buffer, offset);
                ArrayUtils.checkNotNull(buffer, "copyOf(...)");
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseUtils.closeFinally(openInputStream, error);
            }
        }
        openInputStream.close();
        return buffer;
    }

    /**
     * Builds the info map from the first cursor row's display name and size. A SecurityException
     * gives only ref and state permission_lost, and any other exception gives only ref and state
     * missing.
     */
    public final Map queryFileInfo(Uri uri) {
        String name = null;
        // -1 means unknown size and stays when there is no row, no SIZE column, or a null SIZE.
        long size = -1;
        try {
            Cursor query = getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int nameIndex = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = query.getColumnIndex(OpenableColumns.SIZE);
                        if (nameIndex >= 0) {
                            name = query.getString(nameIndex);
                        }
                        if (sizeIndex >= 0 && !query.isNull(sizeIndex)) {
                            size = query.getLong(sizeIndex);
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseUtils.closeFinally(query, error);
                    }
                }
                query.close();
            }
        } catch (SecurityException securityException) {
            return MapFactory.of(new ChannelMessage("ref", uri.toString()), new ChannelMessage("state", "permission_lost"));
        } catch (Exception exception) {
            return MapFactory.of(new ChannelMessage("ref", uri.toString()), new ChannelMessage("state", "missing"));
        }
        String state;
        // Size 0 maps to not_downloaded, a positive size such as 2048 to ok, and the unknown -1 to
        // missing.
        if (size == 0) {
            state = "not_downloaded";
        } else {
            state = size >= 0 ? "ok" : "missing";
        }
        if (name == null) {
            name = uri.getLastPathSegment();
            if (name == null) {
                name = "unnamed";
            }
        }
        return MapFactory.of(new ChannelMessage("ref", uri.toString()), new ChannelMessage("name", name), new ChannelMessage("size", size), new ChannelMessage("state", state));
    }

    /**
     * Feeds the whole content through SHA-256 and returns the 32-byte digest as formatted by
     * DigestFormatter.join with an empty string and a HexEncoder.
     */
    public final String computeSha256(Uri uri) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        InputStream openInputStream = getContentResolver().openInputStream(uri);
        try {
            if (openInputStream == null) {
                throw new IllegalStateException("cannot open " + uri);
            }
            // Chunks of 1048576 bytes keep memory use fixed whatever the file size.
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = openInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseUtils.closeFinally(openInputStream, error);
            }
        }
        openInputStream.close();
        byte[] digest = messageDigest.digest();
        ArrayUtils.checkNotNull(digest, "digest(...)");
        return DigestFormatter.join(digest, "", new HexEncoder(1), 30);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 5101 is handled here; every other result goes to the superclass.
        if (requestCode != 5101) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        ResultCallback resultCallback = this.pendingCallback;
        // Cleared before replying, so a later 5101 result finds null and returns without a reply.
        this.pendingCallback = null;
        if (resultCallback == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Multi-select items come from ClipData, and a single pick from getData; both are
        // collected, each uri once.
        if (intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    Uri uri = clipData.getItemAt(index).getUri();
                    ArrayUtils.checkNotNull(uri, "getUri(...)");
                    uris.add(uri);
                }
            }
        }
        // getData is added only if ClipData did not already list it, so a URI present in both is
        // reported once.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && !uris.contains(data)) {
                uris.add(data);
            }
        }
        ArrayList<Map> infos = new ArrayList<>();
        Iterator<Uri> it = uris.iterator();
        while (it.hasNext()) {
            Uri uri = it.next();
            try {
                // A failed read grant is ignored, and the file is still
                // reported through queryFileInfo.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception ignored) {
            }
            infos.add(queryFileInfo(uri));
        }
        // Called even when the intent was null or held no URI, then with an empty list; the maps
        // follow ClipData order, then getData.
        resultCallback.success(infos);
    }
}
