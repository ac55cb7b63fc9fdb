package play.plustv.entertainment;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;

/**
 * Answers from ExoPlayer's download index whether a link has been downloaded.
 */
public class DownloadTracker {
    private final DownloadIndex downloadIndex;

    DownloadTracker(DownloadIndex downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    /** The completed download of this link, or null when it has none or the index cannot be read. */
    public DownloadRequest getDownloadRequest(Uri uri) {
        try (DownloadCursor cursor = downloadIndex.getDownloads(Download.STATE_COMPLETED)) {
            while (cursor.moveToNext()) {
                DownloadRequest request = cursor.getDownload().request;
                if (request.uri.equals(uri)) {
                    return request;
                }
            }
        } catch (IOException ignored) {
            // An index that cannot be read holds no download for the link.
        }
        return null;
    }
}
