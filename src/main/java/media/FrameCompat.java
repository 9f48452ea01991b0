package media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class FrameCompat {
    private FrameCompat() {
    }

    /**
     * The video's first sync frame at full frame size, or null when it has none.
     */
    public static Bitmap frame(MediaMetadataRetriever retriever) {
        return retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }
}
