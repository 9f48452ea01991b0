/*
 * Routes many unrelated callback interfaces through one object: each instance pairs an integer
 * kind with a target, and each method casts target to the type it needs, with kind choosing among
 * branches where one method serves several roles. The largest path is F, which answers named calls
 * from MainActivity: it reads arguments with call.y, does the device work (picking files,
 * thumbnails, byte ranges, network addresses, device and app info, service control, free space,
 * hashing) and either completes result or keeps it for later. The w method reads replies to
 * earlier channel sends, either a JSON key-event answer or a list that may hold an error. A caller
 * must build each instance with a kind and target that match the callback it will receive, since a
 * mismatch fails at the cast.
 */
package app.channel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.camera.core.impl.ImageReaderProxy

import com.dalravo.installer_app.MainActivity
import com.dalravo.installer_app.TransferService

import D.c_2
import D.d_2
import D.s
import D.t_2
import D.u_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

import m1.P4
import m1.a5
import m1.d5
import m1.k5

import media.FrameCompat

import n.s0_2

import org.json.JSONException
import org.json.JSONObject

import u.Y_2

import unnamed.PigeonErrors

/**
 * Only r, b, d and w read kind; every other method ignores it and assumes target already has the
 * type it casts to, so an instance is only usable for the callbacks that match how it was built.
 */
class ChannelDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : I.j_2,
    k.a_2,
    y.a_2,
    h2.m_2,
    r1.b_2,
    r1.d_2,
    r1.c_2,
    h2.c_2,
    ImageReaderProxy.OnImageAvailableListener,
    h2.b_2 {

    /**
     * The failure reaches h as text: the localized message when there is one, otherwise
     * toString(), so h never gets a null string.
     */
    override fun e(exception: Exception) {
        (target as S1.n_2).h(exception.localizedMessage ?: exception.toString())
    }

    /**
     * d is assigned before k5.a runs, so the value is already in place during that call; the
     * returned object is the shared G.f_2.e reference itself.
     */
    fun applyEngine(o: Any?): Any? {
        val context = target as Context
        val r = o as u.r_2
        val e = G.f_2.e
        e.d = r
        k5.a(context)
        return e
    }

    /**
     * acquireLatestImage may return null when no image is ready, and then nothing is handed on. An
     * IllegalStateException from the acquire or from the hand-off to zslControl.b.B is logged and
     * swallowed, so this listener never throws back to the reader.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val zslControl = target as s0_2
        try {
            reader.acquireLatestImage()?.let { zslControl.b.B(it) }
        } catch (e: IllegalStateException) {
            d5.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Attaches the given future to a target chosen by kind and returns a label string. Kinds 0 and
     * 1 only store the future in a field. Any other kind posts a d_2 task, built with 11, the
     * session and the future, onto the session's L executor, so that work runs later rather than
     * inside this call.
     */
    override fun r(future: I.i_2): String = when (kind) {
        0 -> {
            val settableFuture = target as s
            settableFuture.p = future
            "SettableFuture hashCode: " + settableFuture.hashCode()
        }

        1 -> {
            (target as u_2).U = future
            "SurfaceOutputImpl close future complete"
        }

        else -> {
            val session = target as n.k_2
            session.L.execute(d_2(11, session, future))
            "updateSessionConfigAsync"
        }
    }

    /**
     * The call argument is not read; kind 6 closes an L1.a_2 target and every other kind closes a
     * Y_2.
     */
    override fun b(call: r1.k_2) {
        when (kind) {
            6 -> (target as L1.a_2).close()
            else -> (target as Y_2).close()
        }
    }

    /**
     * Passes the value on unchanged to h, on an S1.g_2 for kind 7 and on an S1.e_2 for any other
     * kind.
     */
    override fun d(o: Any?) {
        when (kind) {
            7 -> (target as S1.g_2).h(o)
            else -> (target as S1.e_2).h(o)
        }
    }

    /**
     * The argument is ignored; the result is always the j field of the u.r_2 target.
     */
    override fun apply(o: Any?): t1.a_2 {
        val r = target as u.r_2
        return r.j
    }

    /**
     * Dispatches on the method name in call.L. Every branch except pickMedia finishes at once
     * through result.d for success, result.a with an error code, message and null details, or
     * result.b for an unknown name. pickMedia instead keeps result in activity.pendingCallback so
     * it can be completed when the picker returns.
     */
    override fun F(call: g2.r_2, result: g2.p_2) {
        val activity = target as MainActivity
        when (call.L) {
            "pickMedia" -> {
                // Any kind other than audio, including a missing one, selects the video-and-image
                // picker.
                val mediaKind = call.y<String>("kind")
                val audioOnly = mediaKind == "audio"
                // The pending result lives in one slot, so only one pick may be in flight; a
                // second request gets a busy error instead of overwriting the first caller's
                // result.
                if (activity.pendingCallback != null) {
                    result.a("busy", "已經有一個選檔進行中", null); return
                }
                activity.pendingCallback = result
                // The wildcard type together with EXTRA_MIME_TYPES limits the choice to the listed
                // families; audio allows a single file, while video and image allow several.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        if (audioOnly) arrayOf("audio/*") else arrayOf("video/*", "image/*"),
                    )
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !audioOnly)
                    // Asks for read and persistable grants on the URIs the picker returns.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                }
                // If no activity can handle the intent, the slot is cleared before the error is
                // reported, so later picks are not refused as busy.
                try { activity.startActivityForResult(intent, 5101) } catch (e: Exception) {
                    activity.pendingCallback = null
                    result.a("no_picker", "這台裝置沒有可用的檔案選擇器", null)
                }
            }

            "refInfo" -> {
                val refStr = call.y<String>("ref")
                // A missing ref gives a null success rather than an error; otherwise the answer is
                // whatever queryFileInfo returns.
                result.d(refStr?.let { activity.queryFileInfo(Uri.parse(it)) })
            }

            "thumbnail" -> {
                val refStr = call.y<String>("ref")
                // Stays null, and is sent as a null success, when ref is missing or when both the
                // frame path and the image path fail.
                var thumb: ByteArray? = null
                if (refStr != null) {
                    val uri = Uri.parse(refStr)
                    val retriever = MediaMetadataRetriever()
                    // A video yields a frame; anything else falls through to image decoding.
                    val frameBytes = try {
                        retriever.setDataSource(activity, uri)
                        // On O_MR1 and later FrameCompat.frame supplies the frame; older releases
                        // use frameAtTime.
                        val frame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            FrameCompat.frame(retriever)
                        } else {
                            retriever.frameAtTime
                        }
                        if (frame != null) {
                            val stream = ByteArrayOutputStream()
                            // Video frames and scaled images are both written as JPEG at quality
                            // 70, so a non-null answer is always JPEG bytes.
                            frame.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                            stream.toByteArray()
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Any failure, such as a source the retriever cannot open, leaves
                        // frameBytes null, so the image path below is tried next.
                        null
                    } finally {
                        // release runs on every path, and its own failure is ignored so it cannot
                        // replace the frame result.
                        try {
                            retriever.release()
                        } catch (e: Exception) {
                        }
                    }
                    // Decode the image downsampled, scale to at most 320 px and apply the EXIF rotation.
                    thumb = frameBytes ?: try {
                        val bounds = BitmapFactory.Options()
                        // The first pass reads only the dimensions into bounds and allocates no
                        // pixels.
                        bounds.inJustDecodeBounds = true
                        activity.contentResolver.openInputStream(uri)?.use {
                            BitmapFactory.decodeStream(it, null, bounds)
                        }
                        // Non-positive sizes mean the stream could not be opened or decoded as an
                        // image, so no thumbnail is produced.
                        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                            null
                        } else {
                            var sampleSize = 1
                            // Doubles the sample size until the longest side divided by it is at
                            // most 640. For 4000x3000: 4000 over 1, 2 and 4 is still above 640,
                            // and 4000/8 = 500, so sampleSize is 8 and the decode comes out near
                            // 500x375.
                            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > 640) sampleSize *= 2
                            val options = BitmapFactory.Options()
                            options.inSampleSize = sampleSize
                            // A new stream is opened because the bounds pass has already used up
                            // the first one.
                            val bitmap = activity.contentResolver.openInputStream(uri)?.use {
                                BitmapFactory.decodeStream(it, null, options)
                            }
                            if (bitmap == null) {
                                null
                            } else {
                                val longest = maxOf(bitmap.width, bitmap.height).toFloat()
                                // Continuing the example, a longest side of 500 gives scale 0.64
                                // and a 320x240 result; images whose longest side is 320 or less
                                // keep scale 1.
                                val scale = if (longest > 320.0F) 320.0F / longest else 1.0F
                                val matrix = Matrix()
                                matrix.postScale(scale, scale)
                                // EXIF is read from a third stream; a missing tag, an unreadable
                                // stream or any exception means no rotation. Only the three plain
                                // rotations are honoured, and every mirrored orientation maps to
                                // 0.
                                val rotation = try {
                                    activity.contentResolver.openInputStream(uri)?.use {
                                        when (ExifInterface(it).getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL,
                                        )) {
                                            ExifInterface.ORIENTATION_ROTATE_180 -> 180
                                            ExifInterface.ORIENTATION_ROTATE_90 -> 90
                                            ExifInterface.ORIENTATION_ROTATE_270 -> 270
                                            else -> 0
                                        }
                                    } ?: 0
                                } catch (e: Exception) {
                                    0
                                }
                                if (rotation != 0) {
                                    // The rotation is added after the scale, so a 90 or 270 turn
                                    // turns the 320x240 example into 240x320.
                                    matrix.postRotate(rotation.toFloat())
                                }
                                // The filter flag smooths the downscale instead of dropping
                                // pixels.
                                val scaled = Bitmap.createBitmap(
                                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true,
                                )
                                val stream = ByteArrayOutputStream()
                                scaled.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                                stream.toByteArray()
                            }
                        }
                    } catch (e: Throwable) {
                        null
                    }
                }
                result.d(thumb)
            }

            "readRange" -> {
                val refStr = call.y<String>("ref")
                // A missing start or end defaults to 0, and any Number is widened to Long, so both
                // int and long values from the caller are accepted.
                val start = (call.y<Number>("start") ?: 0).toLong()
                val end = (call.y<Number>("end") ?: 0).toLong()
                // ref is checked before any I/O; an exception from readBytesRange becomes
                // read_failed with that exception's message.
                if (refStr == null) {
                    result.a("bad_args", "ref required", null); return
                }
                try {
                    result.d(activity.readBytesRange(Uri.parse(refStr), start, end))
                } catch (e: Exception) {
                    result.a("read_failed", e.message, null)
                }
            }

            "localInterfaces" -> {
                // Collects one entry for each non-loopback IPv4 address on each interface that is
                // up, so an interface with several IPv4 addresses gives several entries.
                val list = mutableListOf<Map<String, String?>>()
                try {
                    val ifaces = NetworkInterface.getNetworkInterfaces()
                    while (ifaces.hasMoreElements()) {
                        val nif = ifaces.nextElement()
                        if (!nif.isUp || nif.isLoopback) continue
                        val addrs = nif.inetAddresses
                        while (addrs.hasMoreElements()) {
                            val addr = addrs.nextElement()
                            if (addr is Inet4Address && !addr.isLoopbackAddress) {
                                list.add(
                                    mapOf(
                                        "iface" to nif.name,
                                        "ip" to (addr.hostAddress ?: ""),
                                    ),
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                result.d(list.sortedWith(compareBy { it["ip"] }))
            }

            "phoneName" -> {
                val name = try {
                    val deviceName =
                        Settings.Global.getString(activity.contentResolver, Settings.Global.DEVICE_NAME)
                    // A null or blank device name falls back to Build.MODEL, and so does any
                    // exception from the settings lookup.
                    deviceName?.takeIf { !it.isBlank() } ?: Build.MODEL
                } catch (e: Exception) {
                    Build.MODEL
                }
                result.d(name)
            }

            "stableAppId" -> {
                val id = try {
                    // A lookup failure gives a null success, not an error.
                    Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: Exception) {
                    null
                }
                result.d(id)
            }

            "appVersion" -> {
                val version = try {
                    // versionName can be null; both null and a failed lookup are sent as an empty
                    // string.
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                } catch (e: Exception) {
                    null
                }
                result.d(version ?: "")
            }

            "startTransferService" -> {
                // When the caller leaves them out, a fixed title, empty text and progress -1 are
                // sent to the service.
                val title = call.y<String>("title") ?: "正在推送內容"
                val text = call.y<String>("text") ?: ""
                val progressPercent = call.y<Int>("progress") ?: -1
                val intent = Intent(activity, TransferService::class.java)
                    .putExtra("title", title)
                    .putExtra("text", text)
                    .putExtra("progress", progressPercent)
                // From O onward the intent goes through N1.b_2.t with the activity, and earlier
                // releases call startService directly. Success is reported at once, without
                // waiting for the service to start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) N1.b_2.t(activity, intent)
                else activity.startService(intent)
                result.d(null)
            }

            "stopTransferService" -> {
                // Stopping a service that is not running does not throw, so this branch always
                // reports success.
                activity.stopService(Intent(activity, TransferService::class.java))
                result.d(null)
            }

            "freeBytes" -> {
                var free = 0L
                val path = call.y<String>("path")
                // A null or empty path measures the app's filesDir; any other path is used as
                // given.
                val dir = if (path.isNullOrEmpty()) activity.filesDir else File(path)
                try {
                    // A failed read leaves free at 0, which is also what File reports for a path
                    // that does not exist.
                    free = dir.usableSpace
                } catch (e: Exception) {
                }
                result.d(free)
            }

            "sha256" -> {
                val refStr = call.y<String>("ref")
                // As in readRange, a missing ref is a bad_args error, and an exception from
                // computeSha256 becomes hash_failed.
                if (refStr == null) {
                    result.a("bad_args", "ref required", null); return
                }
                try {
                    result.d(activity.computeSha256(Uri.parse(refStr)))
                } catch (e: Exception) {
                    result.a("hash_failed", e.message, null)
                }
            }

            else -> result.b()
        }
    }

    /**
     * The first list element is the instance identifier; it is passed, with a new n2.p_2 built
     * from api, to the handler in api.a.M. reply.w always gets one list: the value of a5.a(null)
     * on success, the three fields of an n2.a_2 when that type is thrown, or, for any other
     * throwable, its class name, its text and its cause with the stack trace.
     */
    override fun f(p: Any?, reply: h2.c_2) {
        val api = target as n2.i_2
        val identifier = (p as List<*>)[0] as Long
        val wrapped: List<Any?> = try {
            (api.a.M as n2.c_2).a(identifier, n2.p_2(api))
            a5.a(null)
        } catch (throwable: Throwable) {
            if (throwable is n2.a_2) {
                listOf(throwable.K, throwable.L, throwable.M)
            } else {
                listOf(
                    throwable.javaClass.simpleName,
                    throwable.toString(),
                    "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable),
                )
            }
        }
        reply.w(wrapped)
    }

    /**
     * Reads the reply to an earlier send; kind decides how. Kind 12 expects a JSON object, kind 18
     * reports a failed removal of a strong reference, and every other kind treats the reply as the
     * answer to the pigeon_newInstance channel named in its error text.
     */
    override fun w(reply: Any?) {
        when (kind) {
            12 -> {
                // Here target is itself a ChannelDispatcher, and the handled flag goes to that
                // instance's own target.
                val responder = target as ChannelDispatcher
                var handled = false
                // A null reply, or a JSON object with no boolean handled key, leaves handled
                // false, so the event is still reported, as unhandled.
                if (reply != null) {
                    try {
                        handled = (reply as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (responder.target as R1.a_2).b(handled)
            }

            18 -> {
                val identifierNumber = (target as n2.h_2).K
                // A reply that is not a list means the channel could not be reached; a list longer
                // than one holds an error's code, message and details; an empty or one-element
                // list means success and nothing is done.
                val replyList = reply as? List<*>
                if (replyList == null) {
                    val error = n2.a_2(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                        "",
                    )
                    // The error goes to P4.a and is also logged with the identifier, so both the
                    // connection failure and the error case leave a log line.
                    P4.a(error)
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: $identifierNumber",
                    )
                } else if (replyList.size > 1) {
                    P4.a(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                    )
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: $identifierNumber",
                    )
                }
            }

            19 -> {
                val instanceManager = (target as n2.f_2).L
                // Same reply layout as kind 18, but both kinds of error go to PigeonErrors with
                // the type name and the instance manager instead of to P4.a, and nothing is logged
                // here.
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "",
                        "AndroidMessage",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "AndroidMessage",
                        instanceManager,
                    )
                }
            }

            // Kinds 20 to 28 repeat the kind 19 handling and differ only in the type name and
            // channel string they report.
            20 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "",
                        "Certificate",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "Certificate",
                        instanceManager,
                    )
                }
            }

            21 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "",
                        "ClientCertRequest",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "ClientCertRequest",
                        instanceManager,
                    )
                }
            }

            22 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.",
                        "",
                        "ConsoleMessage",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "ConsoleMessage",
                        instanceManager,
                    )
                }
            }

            23 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "",
                        "CookieManager",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "CookieManager",
                        instanceManager,
                    )
                }
            }

            24 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.",
                        "",
                        "CustomViewCallback",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "CustomViewCallback",
                        instanceManager,
                    )
                }
            }

            26 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                        "",
                        "FileChooserParams",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "FileChooserParams",
                        instanceManager,
                    )
                }
            }

            27 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                        "",
                        "FlutterAssetManager",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "FlutterAssetManager",
                        instanceManager,
                    )
                }
            }

            28 -> {
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.",
                        "",
                        "GeolocationPermissionsCallback",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "GeolocationPermissionsCallback",
                        instanceManager,
                    )
                }
            }

            else -> {
                // The default covers every kind not listed above, including 25, and reports the
                // reply against the HttpAuthHandler channel.
                val instanceManager = (target as n2.f_2).L
                val replyList = reply as? List<*>
                if (replyList == null) {
                    PigeonErrors.userError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.",
                        "",
                        "HttpAuthHandler",
                        instanceManager,
                    )
                } else if (replyList.size > 1) {
                    PigeonErrors.forwardError(
                        n2.a_2(
                            replyList[0] as String,
                            replyList[1] as String,
                            replyList[2] as String?,
                        ),
                        "HttpAuthHandler",
                        instanceManager,
                    )
                }
            }
        }
    }

    /**
     * For each entry the rotation is the event's b minus the key's f, negated when key.g is true,
     * then brought into 0..359 even when negative. For b = 90 and f = 270: -180 becomes 180, and
     * with g set, 180 also stays 180. For b = 0, f = 90 and g false: -90 becomes 270. The second
     * argument to f is always -1.
     */
    fun applyRotations(event: u.j_2) {
        for (entry in (target as Map<c_2, t_2>).entries) {
            var rotation = event.b - entry.key.f
            if (entry.key.g) rotation = -rotation
            entry.value.f((rotation % 360 + 360) % 360, -1)
        }
    }
}
