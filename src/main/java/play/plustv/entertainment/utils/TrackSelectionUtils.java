package play.plustv.entertainment.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

/**
 * The track choice of both players: whether there is anything to choose, and the dialog to choose
 * it in.
 */
public final class TrackSelectionUtils {

    private TrackSelectionUtils() {
    }

    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        return selectableRenderer(trackSelector) >= 0;
    }

    /**
     * The dialog covers one renderer: the first video, audio or text renderer that offers a
     * choice of tracks, else the first one that has tracks at all.
     */
    public static DialogFragment createTrackSelectionDialog(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackDialog dialog = new TrackDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static int selectableRenderer(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int found = -1;
        if (info != null) {
            for (int i = 0; i < info.getRendererCount(); i++) {
                TrackGroupArray groups = info.getTrackGroups(i);
                int type = info.getRendererType(i);
                if (groups.length == 0 || (type != C.TRACK_TYPE_VIDEO && type != C.TRACK_TYPE_AUDIO && type != C.TRACK_TYPE_TEXT)) {
                    continue;
                }
                if (groups.length > 1 || groups.get(0).length > 1) {
                    return i;
                }
                if (found < 0) {
                    found = i;
                }
            }
        }
        return found;
    }

    /**
     * Hosts ExoPlayer's track selection dialog; its choice is applied to the selector on OK.
     */
    public static class TrackDialog extends DialogFragment {
        DefaultTrackSelector trackSelector;
        DialogInterface.OnDismissListener onDismissListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new TrackSelectionDialogBuilder(requireContext(), "Tracks", trackSelector, selectableRenderer(trackSelector)).build();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            onDismissListener.onDismiss(dialog);
        }
    }
}
