/*
 * Plays one video with ExoPlayer from the intent extras name, image, link and movie. The movie
 * extra picks the URL and the seek step: onDemand uses the link as is and skips 120 seconds, while
 * other values go through UrlBuilder and skip 10 seconds. initializePlayer builds the track
 * selector, player and media source and loads the backdrop with Glide. releasePlayer tears them
 * down but keeps the track selection parameters, so a rebuilt player restores them. Above API 23
 * the player is released in onStop and rebuilt in onStart; at 23 and below it is released in
 * onPause.
 */
package play.plustv.entertainment.activities;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import play.plustv.entertainment.QuickPlayerApp;
import play.plustv.entertainment.R;
import play.plustv.entertainment.utils.TrackSelectionUtils;
import play.plustv.entertainment.utils.UrlBuilder;

public class VodActivity extends BaseActivity {
    /**
     * One cookie manager shared by every instance; the static block makes it accept cookies only
     * from the server that set them.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    PlayerView playerView;
    Button btnPause;
    ImageView imageBackground;
    TextView movieNameTxtView;
    /**
     * Factory read by buildMediaSource; initializePlayer replaces the one made in onCreate with a
     * DefaultDataSourceFactory before building the source.
     */
    DataSource.Factory mediaSourceFactory;
    private String movieName;
    private String imageUrl;
    private String linkUrl;
    /**
     * Value of the movie extra; it must be set before initializePlayer runs, since equals is
     * called on it there and in the seek methods.
     */
    private String movieType;

    private DefaultTrackSelector trackSelector;
    /**
     * Kept across player rebuilds: releasePlayer saves the selector's current parameters here and
     * initializePlayer applies them to each new selector.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;

    Button selectTracksButton;

    /**
     * True while the track selection dialog is open, so another click does not open a second
     * dialog.
     */
    private boolean selectingTracks;

    /**
     * Builds the media source for a URI. A download request known to the app's download tracker
     * wins; otherwise the type inferred from the URI chooses DASH, SmoothStreaming, HLS or
     * progressive. For example, a URI ending in .m3u8 is inferred as HLS.
     */
    private MediaSource buildMediaSource(Uri uri) {
        MediaSource dashMediaSource;
        DownloadRequest downloadRequest = ((QuickPlayerApp)getApplication()).getDownloadTracker().getDownloadRequest(uri);
        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, mediaSourceFactory);
        }

        // The content type picks the source factory; any other type throws.
        int type = Util.inferContentType(uri);

        switch (type) {
            case C.TYPE_DASH:
                dashMediaSource =
                        new DashMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);
                break;
            case C.TYPE_SS:
                dashMediaSource =
                        new SsMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);

                break;
            case C.TYPE_HLS:
                dashMediaSource =
                        new HlsMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);
                break;
            // The type for anything not recognized as an adaptive format, such as a plain mp4
            // file, which is played progressively.
            case C.TYPE_OTHER:
                dashMediaSource =
                        new ProgressiveMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return dashMediaSource;

    }

    /**
     * Only source errors are inspected; the cause chain is walked until a
     * BehindLiveWindowException is found.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        // The cause chain starts at the source exception itself, so a BehindLiveWindowException
        // thrown directly also counts.
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            // Moves one level deeper each pass and stops at the root cause, whose getCause is
            // null.
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Takes the factory from the application singleton; it only supplies the initial value in
     * onCreate.
     */
    private DataSource.Factory createDataSourceFactory() {
        return QuickPlayerApp.getInstance().buildDataSourceFactory();
    }

    /**
     * Copies each extra only when its key is present, then builds the player, so this call from
     * onCreate is what first starts playback. A key mapped to null leaves the field unchanged
     * because the current value is the default.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();

        if ((extras != null) && (extras.containsKey("name"))) {
            movieName = extras.getString("name", movieName);
        }

        if ((extras != null) && (extras.containsKey("image"))) {
            imageUrl = extras.getString("image", imageUrl);
        }

        if ((extras != null) && (extras.containsKey("link"))) {
            linkUrl = extras.getString("link", linkUrl);
        }

        if ((extras != null) && (extras.containsKey("movie"))) {
            movieType = extras.getString("movie", movieType);
        }

        initializePlayer();
    }

    // Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        // Binding needs setContentView done first so the generated binding can find the layout
        // views.
        ButterKnife.bind(this);

        // Default parameters for the first player; later builds use what releasePlayer saved.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder().build();
        mediaSourceFactory = createDataSourceFactory();


        // Installs the shared manager as the process-wide default unless it already is, so
        // connections using the default CookieHandler share its cookies.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        readExtras();
    }


    /**
     * Releases first, which always leaves player null, so the check below always passes.
     */
    private void initializePlayer() {
        releasePlayer();
        if (player == null) {
            // For example, type onDemand plays linkUrl directly; any other type, such as movie,
            // passes type and link to UrlBuilder.build.
            String finalUrl = movieType.equals("onDemand") ?
                    linkUrl :
                    UrlBuilder.build(movieType, linkUrl);

            Uri uri = Uri.parse(finalUrl);
            mediaSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));


            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory =
                    ((QuickPlayerApp)getApplication()).buildRenderersFactory(true);
            // The saved parameters go onto the new selector before the player is built, so earlier
            // track choices carry over.
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            trackSelector.setParameters(trackSelectionParameters);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Repeating the single item makes the video loop instead of ending.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            mediaSource = buildMediaSource(uri);

            // Preparing starts loading; playWhenReady, set earlier, begins playback once enough is
            // buffered.
            player.prepare(mediaSource);

            playerView.showController();
            btnPause.requestFocus();

            movieNameTxtView.setText(movieName);
            // Exceptions while starting the image load are caught and ignored; the placeholder and
            // error image cover a slow or failed load.
            try {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image);

                RequestBuilder<Drawable> builder = Glide.with(this)
                        .load(imageUrl);

                builder.apply(options);
                builder.into(imageBackground);
            } catch (Exception ignored) {

            }

            // The state listener calls this again on every state change, when track information
            // may have arrived.
            updateTrackSelectorButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player follows onStart and onStop; at 23 and below onPause releases it
        // instead.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            // onStop released the player; it is built again from the extras.
            if (player == null) {
                initializePlayer();
            }
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // At API 23 and below, pausing releases the player.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    // Activity input

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key press first shows the controller, then the key goes to the activity and only if
        // unhandled to the view.
        playerView.showController();
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }

    // Internal methods

    private void releasePlayer() {
        // Parameters are saved before release so the next selector can reuse them. The fields are
        // cleared so initializePlayer and updateTrackSelectorButton see no player.
        if (player != null) {
            saveTrackSelectorParameters();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void updateTrackSelectorButton() {

        // Enabled only while a player exists and its selector has tracks that can be chosen.
        selectTracksButton.setEnabled(player != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
    }

    private void saveTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.getParameters();
        }
    }

    public void setSelectTracksButtonClick(View view) {
        // Ignores clicks from other views and clicks while a dialog is already open.
        if (view == selectTracksButton && !selectingTracks) {
            if (!TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
                return;
            }
            selectingTracks = true;
            // The dismiss callback clears selectingTracks, so the button works again after the
            // dialog closes.
            TrackSelectionUtils.createTrackSelectionDialog(trackSelector, this::dismiss).show(getSupportFragmentManager(), null);
        }
    }

    private void dismiss(DialogInterface dialogInterface) {
        selectingTracks = false;
    }

    public void onRewClicked() {
        // Step of 120000 ms for onDemand and 10000 ms for every other type.
        long skipTime = movieType.equals("onDemand") ? 120000 : 10000;
        // Rewind only runs when the position exceeds the skip, so with a 10000 ms skip a position
        // of 8000 ms does not move back to a negative value.
        if (player.getCurrentPosition() > skipTime) {
            player.seekTo(player.getCurrentPosition() - skipTime);
        }
    }

    public void onffwdClicked() {
        long skipTime = movieType.equals("onDemand") ? 120000 : 10000;
        // For example, a position of 50000 ms with the 10000 ms step seeks to 60000 ms.
        player.seekTo(player.getCurrentPosition() + skipTime);
    }


    /**
     * Attached to each new player; keeps the track button and controller visibility in step with
     * playback.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // When playback ends the controller comes back on screen.
            if (playbackState == Player.STATE_ENDED) {

                playerView.showController();
            }
            updateTrackSelectorButton();
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {

            // Errors from falling behind a live window change nothing here. Every other error
            // refreshes the button and shows the controller, where ErrorMessageProvider supplies
            // the text.
            if (!isBehindLiveWindow(e)) {
                updateTrackSelectorButton();
                playerView.showController();
            }
        }


        @Override
        public void onPositionDiscontinuity(int reason) {
            // Calls getPlaybackError() on the player whenever this event fires, for any reason
            // value.
            player.getPlaybackError();
        }
    }

    /**
     * Chooses the error text the player view shows: renderer errors from decoder setup get a
     * specific message, and every other error gets the generic one.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {

                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException)cause;
                    // Without codecInfo no decoder was found, and the cause picks between a failed
                    // decoder query, a missing secure decoder and no decoder for the mime type.
                    // With codecInfo, the named decoder failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The integer in the returned pair is always 0.
            return Pair.create(0, errorString);
        }
    }

}
