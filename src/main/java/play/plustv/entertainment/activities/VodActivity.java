package play.plustv.entertainment.activities;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.a.f.e_2;
import c.b.a.k;
import c.c.a.a.g.f_2;
import c.c.a.a.j.m;
import c.c.a.a.l.c_2;
import c.c.a.a.l.g_2;
import c.c.a.a.m.n;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import play.plustv.entertainment.QuickPlayerApp;
import play.plustv.entertainment.R;
import play.plustv.entertainment.utils.TrackSelectionUtils;
import play.plustv.entertainment.utils.UrlBuilder;

/**
 * Plays a single item taken from the intent extras, and shows its title and background image.
 */
public class VodActivity extends BaseActivity {
    /**
     * One cookie manager is shared by every instance and installed as the process-wide default
     * handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    PlayerView playerView;
    Button btnPause;
    ImageView imageBackground;
    TextView movieNameTxtView;
    n.a_2 mediaSourceFactory;
    private String movieName;
    private String imageUrl;
    private String linkUrl;
    private String movieType;

    private g_2 trackSelector;
    private g_2.c_2 trackSelectionParameters;
    private c.c.a.a.ba player;
    private c.c.a.a.j.u mediaSource;

    Button selectTracksButton;

    private boolean selectingTracks;

    private c.c.a.a.j.u buildMediaSource(Uri uri) {
        c.c.a.a.j.u dashMediaSource;
        // A tracked download for this uri takes precedence over building a network source by
        // stream type.
        c.c.a.a.i.u customMediaSource = ((QuickPlayerApp)getApplication()).getDownloadTracker().a(uri);
        if (customMediaSource != null) {
            return c.c.a.a.i.n.a(customMediaSource, mediaSourceFactory);
        }

        // The type code picks the source factory; 0 to 3 are handled and any other code throws.
        int type = c.c.a.a.n.O.a(uri);

        switch (type) {
            case 0:
                dashMediaSource =
                        new DashMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);
                break;
            case 1:
                dashMediaSource =
                        new SsMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);

                break;
            case 2:
                dashMediaSource =
                        new HlsMediaSource.Factory(mediaSourceFactory)
                                .createMediaSource(uri);
                break;
            case 3:
                dashMediaSource =
                        new c.c.a.a.j.x.a_2(mediaSourceFactory)
                                .a(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return dashMediaSource;

    }

    /**
     * Only errors whose type field is 0 are inspected; the cause chain is walked until an m is
     * found.
     */
    private static boolean isBehindLiveWindow(c.c.a.a.w e) {
        if (e.a != 0) {
            return false;
        }
        Throwable cause = e.b();
        while (cause != null) {
            if (cause instanceof m) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private n.a_2 createDataSourceFactory() {
        return QuickPlayerApp.getInstance().buildDataSourceFactory();
    }

    /**
     * Each value keeps its earlier value when the key is absent, so a missing "movie" leaves
     * movieType null and initializePlayer throws.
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

        // The player is built from these extras, so they must all be read before this call.
        initializePlayer();
    }

    // Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        d.a.a_2.a(this);
        ButterKnife.a(this);

        trackSelectionParameters = new g_2.d_2().a();
        mediaSourceFactory = createDataSourceFactory();


        // Installs the shared manager only when another handler is the current default.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        readExtras();
    }


    private void initializePlayer() {
        // Releasing first keeps at most one player alive; after it player is always null, so the
        // block below always runs.
        releasePlayer();
        if (player == null) {
            // On-demand links are used as given; every other type is passed through UrlBuilder
            // with the link.
            String finalUrl = movieType.equals("onDemand") ?
                    linkUrl :
                    UrlBuilder.build(movieType, linkUrl);

            Uri uri = Uri.parse(finalUrl);
            // Replaces the factory set in onCreate, so every source below is built with this one.
            mediaSourceFactory =
                    new c.c.a.a.m.v(this, c.c.a.a.n.O.a(this, "apx2"));


            c_2.c_3 trackSelectionFactory;
            trackSelectionFactory = new c_2.c_3();
            c.c.a.a.Y renderersFactory =
                    ((QuickPlayerApp)getApplication()).buildRenderersFactory(true);
            trackSelector = new g_2(trackSelectionFactory);
            // Reapplies the parameters saved by the last release, so track choices survive a
            // player rebuild.
            trackSelector.a(trackSelectionParameters);
            player = c.c.a.a.y.a(this, renderersFactory, trackSelector);
            player.a(new PlayerEventListener());
            player.b(true);
            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(3);
            player.c(1);
            mediaSource = buildMediaSource(uri);

            player.a(mediaSource);

            playerView.d();
            btnPause.requestFocus();

            movieNameTxtView.setText(movieName);
            // Image loading errors are swallowed so a bad image URL cannot stop playback from
            // starting.
            try {
                e_2 options = new e_2()
                        .b()
                        .b(R.drawable.no_image)
                        .a(R.drawable.no_image);

                k<Drawable> builder = c.b.a.c_2.a(this)
                        .a(imageUrl);

                builder.a(options);
                builder.a(imageBackground);
            } catch (Exception ignored) {

            }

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
        // Above API 23 the view is resumed in onStart and the player released in onStop; at 23 or
        // below release happens in onPause instead.
        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.c();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (c.c.a.a.n.O.a <= 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    // Activity input

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key press first calls d() on the view, then the key goes to the activity and only if
        // unhandled to the view.
        playerView.d();
        return super.dispatchKeyEvent(event) || playerView.a(event);
    }

    // Internal methods

    private void releasePlayer() {
        if (player != null) {
            // Parameters are saved before release because trackSelector is cleared just below.
            saveTrackSelectorParameters();
            player.x();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void updateTrackSelectorButton() {

        // Disabled when no player exists or there are no tracks to choose from.
        selectTracksButton.setEnabled(player != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
    }

    private void saveTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.d();
        }
    }

    public void setSelectTracksButtonClick(View view) {
        // The flag blocks a second dialog until the dismiss callback clears it.
        if (view == selectTracksButton && !selectingTracks) {
            if (!TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
                return;
            }
            selectingTracks = true;
            TrackSelectionUtils.createDialog(trackSelector, this::dismiss).a(e(), null);
        }
    }

    private void dismiss(DialogInterface dialogInterface) {
        selectingTracks = false;
    }

    public void onRewClicked() {
        // On-demand skips 120000 ms (two minutes); other types skip 10000 ms.
        long skipTime = movieType.equals("onDemand") ? 120000 : 10000;
        // Rewind only runs when j() exceeds the skip, so with a 10000 ms skip a position of 8000
        // ms does not move back to a negative value.
        if (player.j() > skipTime) {
            player.a(player.getCurrentPosition() - skipTime);
        }
    }

    public void onffwdClicked() {
        long skipTime = movieType.equals("onDemand") ? 120000 : 10000;
        // No upper bound check; the seek target may pass the end of the item.
        player.a(player.getCurrentPosition() + skipTime);
    }


    private class PlayerEventListener implements c.c.a.a.Q.b_2 {

        @Override
        public void a(boolean playWhenReady, int playbackState) {

            // 4: playback has ended
            if (playbackState == 4) {

                playerView.d();
            }
            updateTrackSelectorButton();
        }

        @Override
        public void a(c.c.a.a.w e) {

            // Errors recognised by isBehindLiveWindow leave the view and button unchanged.
            if (!isBehindLiveWindow(e)) {
                updateTrackSelectorButton();
                playerView.d();
            }
        }


        @Override
        public void b(int reason) {
            // Calls e() on the player whenever this event fires, for any reason value.
            player.e();
        }
    }

    private class ErrorMessageProvider implements c.c.a.a.n.m<c.c.a.a.w> {

        @Override
        public Pair<Integer, String> a(c.c.a.a.w e) {
            String errorString = getString(R.string.error_generic);
            // 1: renderer error
            if (e.a == 1) {
                Exception cause = e.a();
                if (cause instanceof c.c.a.a.g.b_2.a_2) {

                    c.c.a.a.g.b_2.a_2 decoderInitializationException =
                            (c.c.a.a.g.b_2.a_2)cause;
                    // With no decoder name, the message explains why none was found; otherwise it
                    // names the decoder that failed.
                    if (decoderInitializationException.c_4 == null) {
                        if (decoderInitializationException.getCause() instanceof f_2.b_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.b) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.a);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.a);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.c_4);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

}
