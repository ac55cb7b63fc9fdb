/*
 * Runs a live TV screen: one channel plays at a time in ExoPlayer while a menu lists packages and
 * their channels, driven by remote keys, list clicks, touch gestures and popups for search,
 * favorites and locks. A package choice goes through loadPackageChannels to view-model observers,
 * and a channel choice goes through selectChannel, which either asks for a password or calls
 * playChannel and showChannelInfo. playChannel releases the old player and builds a fresh player
 * and media source for each channel; onStop or onPause releases it, and onStart on newer platforms
 * plays playingChannel again. channelPosition and packagePosition index the two adapters, are
 * written by saveSelection and are read back in onCreate. hideHandler and the single
 * overlayRunnable slot are shared by the eight-second info overlay and the one-second number-entry
 * countdown, so replacing or cancelling one affects the other.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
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
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import play.plustv.entertainment.QuickPlayerApp;
import play.plustv.entertainment.R;
import play.plustv.entertainment.adapter.LiveAdapter;
import play.plustv.entertainment.adapter.LiveCatAdapter;
import play.plustv.entertainment.api.ApiClient;
import play.plustv.entertainment.api.ApiService;
import play.plustv.entertainment.database.category.CategoryViewModel;
import play.plustv.entertainment.database.live.LiveViewModel;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.models.ChannelPreference;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.utils.TrackSelectionUtils;
import play.plustv.entertainment.utils.UrlBuilder;
import play.plustv.entertainment.viewmodel.ViewModelFactory;

public class LiveActivity extends BaseActivity {

    /**
     * One cookie store shared by every instance of the activity; the static block sets its policy
     * once, and onCreate installs it as the process-wide default CookieHandler.
     */
    private final static CookieManager cookieManager = new CookieManager();
    /**
     * Created in onCreate and used by loadEpg for the programme-guide request of the channel shown
     * in the overlay.
     */
    private ApiService apiService;
    /**
     * These views are bound by ButterKnife.bind in onCreate, after setContentView, so they are
     * null before that call and must not be touched earlier.
     */
    @BindView(R.id.player_view) PlayerView playerView;
    @BindView(R.id.menu_layout) ConstraintLayout menuLayout;
    @BindView(R.id.tools_layout) ConstraintLayout toolsLayout;
    @BindView(R.id.track_selector) Button selectTracksButton;
    @BindView(R.id.rv_packages) ListView packagesRV;
    @BindView(R.id.rv_channels) ListView channelsRV;
    @BindView(R.id.egp_title) TextView epgTitle;
    @BindView(R.id.egp_description) TextView epgDescription;
    @BindView(R.id.channelNumber) TextView mChannelNumber;
    @BindView(R.id.channelName) TextView mChannelName;
    @BindView(R.id.channelGroup) TextView mChannelGroup;
    @BindView(R.id.iv_channel_image) ImageView mChannelImage;
    @BindView(R.id.epg_start) TextView epgStart;
    @BindView(R.id.epg_end) TextView epgEnd;
    @BindView(R.id.input_key) TextView search_key;
    @BindView(R.id.channel_details_layout) ConstraintLayout channelDetailsLayout;

    /**
     * Filled by AndroidInjection.inject in onCreate; it must be set before the ViewModelProviders
     * calls there use it.
     */
    @Inject ViewModelFactory viewModelFactory;

    /**
     * Built by playChannel for the current channel and cleared together with the player in
     * releasePlayer.
     */
    private MediaSource mediaSource;
    /**
     * Exists only while a player does: playChannel creates one per player and releasePlayer sets
     * it to null, which is why updateTracksButton also checks for a player.
     */
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;
    /**
     * Outlives the player: saveTrackSelection copies the selector's parameters here before each
     * release, and playChannel applies them to the next selector, so a track choice carries over
     * from one channel to the next.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * True while the track selection dialog is open; set in setSelectTracksButtonClick and cleared
     * by the dialog's dismiss callback.
     */
    private boolean selectingTracks;
    /**
     * Fed from onTouchEvent; its GestureHandler turns single taps into menu toggles and flings
     * into the swipe methods.
     */
    private GestureDetector gestureDetector;

    PopupWindow searchPopup;
    private ListView searchResultsList;
    /**
     * channelAdapter backs channelsRV, and channelPosition indexes into it for key navigation,
     * number entry and the info overlay; searchAdapter is a second LiveAdapter used only by the
     * search popup's result list.
     */
    LiveAdapter channelAdapter;
    LiveAdapter searchAdapter;
    LiveCatAdapter categoryAdapter;
    SearchView searchView;
    Button favoriteButton;
    Button channelLockButton;
    Button categoryUpButton;
    Button categoryDownButton;
    Button categoryLockButton;
    /**
     * The three view models are used by role rather than by class name: favoriteViewModel stores
     * ChannelPreference rows, channelViewModel loads and updates channels and favorites, and
     * categoryViewModel loads and updates packages.
     */
    private CategoryViewModel favoriteViewModel;
    OnDemandViewModel channelViewModel;
    private LiveViewModel categoryViewModel;
    /**
     * channelPosition indexes channelAdapter and packagePosition indexes categoryAdapter;
     * saveSelection persists both and onCreate reads them back, with defaults 0 and 1 when nothing
     * is stored.
     */
    int channelPosition = 0;
    int packagePosition = 0;

    /**
     * Built once by initChannelSettings and initCategorySettings; each showing reuses the same
     * popup and only replaces its button listeners and labels.
     */
    PopupWindow channelSettingsPopup;
    PopupWindow categorySettingsPopup;
    /**
     * Digits typed on the remote while the menu is hidden; selectChannel clears it after playing
     * an unlocked channel, and the countdown clears it when the number is out of range.
     */
    String searchKeyBuffer = "";

    /**
     * Posts both the overlay hide and the number-entry ticks; a Handler built with no arguments
     * runs its posts on the looper of the thread that constructs the activity.
     */
    private Handler hideHandler = new Handler();
    /**
     * A single slot shared by two jobs, the hide of channelDetailsLayout and the number-entry
     * countdown. removeCallbacks(overlayRunnable) cancels only what the slot holds at that moment,
     * so code that cancels must do so before it assigns a new runnable.
     */
    private Runnable overlayRunnable;

    /**
     * Assigned in playChannel just before buildMediaSource, which reads it to build every kind of
     * source, including a download-backed one.
     */
    DataSource.Factory mediaSourceFactory;
    /**
     * The channel last passed to playChannel, played again when the activity starts after a stop.
     */
    private Channel playingChannel;

    boolean shouldRestoreChannel = true;
    /**
     * Seconds counted by the number-entry countdown; applyChannelNumberInput resets it to 0 on
     * each digit and scheduleTick raises it by one per tick.
     */
    private int tickCount;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps cookies only from the server that sent them, so streams and
        // API calls share cookies only per origin.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * The static helpers from here down each forward to the matching instance method of the given
     * activity, so code holding a LiveActivity reference can reach its private methods; none adds
     * logic of its own.
     */
    static void showKeyboard(LiveActivity activity, View view) {
        activity.showKeyboard(view);
    }

    static void saveCategoryLock(LiveActivity activity, ChannelPackage category) {
        activity.saveCategoryLock(category);
    }

    static void saveChannelState(LiveActivity activity, Channel channel) {
        activity.saveChannelState(channel);
    }

    static void showChannelPasswordDialogAt(LiveActivity activity, Channel channel, int position) {
        activity.showChannelPasswordDialogAt(channel, position);
    }

    /**
     * Calls selectChannel, so besides moving to the position it plays the channel, shows its info
     * and closes the menu, or opens the password dialog when the channel is locked.
     */
    static void restoreChannelPosition(LiveActivity activity, int position) {
        activity.selectChannel(position);
    }

    static void loadPackageChannels(LiveActivity activity, String id) {
        activity.loadPackageChannels(id);
    }

    static void playChannel(LiveActivity activity, Channel channel) {
        activity.playChannel(channel);
    }

    /**
     * Handles only ACTION_DOWN; a case that returns true consumes the key, while a break or an
     * unlisted key falls through to super.dispatchKeyEvent, which also receives every ACTION_UP.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {

                // With the menu open, Back only closes it; otherwise the player is released before
                // finish, and the key still goes on to super because the case ends with break
                // rather than return.
                case KeyEvent.KEYCODE_BACK:
                    if (isMenuVisible()) {
                        hideMenu();
                        return true;
                    }
                    if (playerView != null) {
                        releasePlayer();
                    }
                    finish();
                    break;

                // When the menu is already open the key is not consumed, so the focused list row
                // receives the press and its click handler runs.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (!isMenuVisible()) {
                        showMenu();
                        return true;
                    }
                    break;


                // Shows the channel details for eight seconds when both the menu and the details
                // are hidden; while the details are showing, the key does not restart the timer.
                // The pending runnable is cancelled before the slot is replaced, which also stops
                // a number-entry countdown in progress.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (!isMenuVisible() && channelDetailsLayout.getVisibility() == View.GONE) {
                        channelDetailsLayout.setVisibility(View.VISIBLE);
                        hideHandler.removeCallbacks(overlayRunnable);
                        overlayRunnable = () -> channelDetailsLayout.setVisibility(View.GONE);
                        hideHandler.postDelayed(overlayRunnable, 8000);
                    }
                    break;
                // DOWN steps to the previous index and wraps: with 10 channels, position 0 becomes
                // 10 and the pre-decrement selects 9, while position 6 selects 5.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (!isMenuVisible()) {
                        if (channelPosition == 0) channelPosition = channelAdapter.getCount();
                        selectChannel(--channelPosition);
                        saveSelection();
                        return true;
                    }
                    break;

                // UP steps to the next index and wraps: with 10 channels, position 9 goes back to
                // 0, and position 4 moves to 5.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (!isMenuVisible()) {
                        if (channelPosition == channelAdapter.getCount() - 1) channelPosition = 0;
                        else channelPosition++;
                        selectChannel(channelPosition);
                        saveSelection();
                        return true;
                    }
                    break;

                // Digit keys build a channel number only while the menu is hidden; the digit is
                // appended, the whole buffer is shown in search_key, and the countdown is
                // restarted.
                case KeyEvent.KEYCODE_0:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "0";
                        search_key.setText(searchKeyBuffer);

                        // Example with 10 channels: buffer "12" gives 11 > 9 and shows the
                        // message, while "5" gives 4 <= 9; both start the countdown, which drops
                        // "12" and selects "5".
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                // Same steps as the 0 key with digit 1; the cases for 2 through 9 below differ
                // from it only in the character they append.
                case KeyEvent.KEYCODE_1:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "1";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_2:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "2";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_3:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "3";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_4:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "4";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_5:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "5";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_6:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "6";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_7:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "7";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_8:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "8";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_9:
                    if (!isMenuVisible()) {
                        if (search_key.getVisibility() == View.GONE) {
                            search_key.setVisibility(View.VISIBLE);
                        }
                        searchKeyBuffer += "9";
                        search_key.setText(searchKeyBuffer);
                        if (Integer.parseInt(searchKeyBuffer) - 1 > channelAdapter.getCount() - 1) {
                            search_key.setText("No exist data");
                            applyChannelNumberInput();
                        } else {
                            applyChannelNumberInput();
                        }
                        return true;
                    }
                    break;
            }
        }
        // Keys not consumed above, including every key-up, take the framework's normal dispatch
        // path.
        return super.dispatchKeyEvent(event);
    }

    // Ticks once a second; after more than three ticks the typed channel number is applied.
    private void applyChannelNumberInput() {

        // A number of two or more digits has the previous digit's tick pending; it is cancelled so
        // only one countdown runs. A first digit leaves a pending overlay hide in place.
        if (searchKeyBuffer.length() > 1) {
            hideHandler.removeCallbacks(overlayRunnable);
        }
        // Resetting the count makes each new digit restart the full wait, so a number is applied
        // about four seconds after its last digit rather than after its first.
        tickCount = 0;

        // Stored in the shared slot so scheduleTick can repost it and a later removeCallbacks,
        // from another digit, a left or right key, or showChannelInfo, can cancel it.
        overlayRunnable = () -> {
            // Timing trace: the direct run below sees 0 and schedules tick 1; the runs at 1, 2 and
            // 3 seconds see 1, 2 and 3 and schedule again; the run at 4 seconds sees 4 > 3 and
            // applies. An empty buffer never applies and keeps rescheduling until a
            // removeCallbacks on this runnable stops it.
            if (tickCount > 3 && !searchKeyBuffer.isEmpty()) {
                // The typed number is one-based: "1" selects index 0 and "12" selects index 11.
                int index = Integer.parseInt(searchKeyBuffer) - 1;
                if (index >= 0 && index < channelAdapter.getCount()) {
                    search_key.setVisibility(View.GONE);
                    // channelPosition is updated and saved before selectChannel, so a locked
                    // channel is still recorded as the selection while its password dialog shows;
                    // the buffer itself is cleared only when selectChannel plays the channel.
                    channelPosition = index;
                    saveSelection();
                    selectChannel(channelPosition);

                } else {
                    // A number outside the list ("0", or past its end) is dropped, so the next digit
                    // starts a new number.
                    searchKeyBuffer = "";
                    search_key.setVisibility(View.GONE);
                }

            } else {
                scheduleTick();
            }
        };

        // Run directly rather than posted: the first pass always schedules, since tickCount was
        // just set to 0, so nothing is applied on the keypress itself.
        overlayRunnable.run();
    }

    /**
     * Same behavior as the BACK branch of dispatchKeyEvent, for back presses that reach the
     * activity by the framework's route.
     */
    @Override
    public void onBackPressed() {

        if (isMenuVisible()) {
            hideMenu();
        } else {
            if (playerView != null) {
                releasePlayer();
            }
            finish();
        }
    }

    /**
     * Keeps the stream going without user action: playback errors trigger a retry, and each player
     * state change refreshes whether the track button is enabled.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // retry prepares the current media source again on the same player, so a failed stream
            // restarts without building a new player or losing the track selector.
            player.retry();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateTracksButton();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // A discontinuity reported while an error is still set triggers another retry of the
            // same source.
            if (player.getPlaybackError() != null) {
                player.retry();
            }
        }
    }

    /**
     * Gives PlayerView the text to show for a playback error: the generic message, unless a
     * renderer failed to initialise a decoder, in which case one of four decoder messages is
     * chosen from the exception's fields.
     */
    private class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderExceptionCause = (MediaCodecRenderer.DecoderInitializationException) cause;
                    String codecName = decoderExceptionCause.codecInfo == null ? null : decoderExceptionCause.codecInfo.name;
                    // With no codec name, the message depends on the cause: a decoder query
                    // failure, the secureDecoderRequired flag (secure-decoder message), or otherwise
                    // the plain no-decoder message.
                    if (codecName == null) {
                        if (decoderExceptionCause.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderExceptionCause.secureDecoderRequired) {

                            errorString = getString(
                                    R.string.error_no_secure_decoder,
                                    decoderExceptionCause.mimeType);

                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderExceptionCause.mimeType);
                        }
                    } else {
                        // With a codec name present, the message names the codec that failed to
                        // initialise.
                        errorString = getString(R.string.error_instantiating_decoder, codecName);
                    }

                }
            }
            // The first element of the pair is fixed at 0 for every error; only the string varies.
            return Pair.create(0, errorString);
        }
    }


    /**
     * Persists both positions under the keys onCreate reads back; callers set channelPosition and
     * packagePosition first and then call this, so the stored pair matches the screen.
     */
    final void saveSelection() {

        AppUtils.editor.putInt("selectedChannelPosition", channelPosition);
        AppUtils.editor.putInt("selectedPackagePosition", packagePosition);
        AppUtils.editor.commit();
    }


    /**
     * Order matters: the layout is set before ButterKnife binds views, injection fills
     * viewModelFactory before the view models are fetched, and the adapters are attached to their
     * lists before observeCategories starts loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiService.class);

        // The static manager is installed once per process; later instances of the activity find
        // it already set and skip the call.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Any exception leaves the field at its initial 0; with nothing stored, the package
        // position defaults to 1 and the channel position to 0.
        try {
            channelPosition = AppUtils.prefs.getInt("selectedChannelPosition", 0);
            packagePosition = AppUtils.prefs.getInt("selectedPackagePosition", 1);
        } catch (Exception ignored) {
        }

        // Default parameters for the first player; releasePlayer later overwrites them with the
        // selector's current choices.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder().build();

        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(OnDemandViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        favoriteViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

        channelAdapter = new LiveAdapter(this);

        categoryAdapter = new LiveCatAdapter(this);

        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        gestureDetector = new GestureDetector(this, new GestureHandler());

        // The popups are built here, before any click or long-click can need them, so the show
        // methods can use their fields directly.
        observeCategories();
        initChannelSettings();
        initCategorySettings();
        initSearchPopup();

    }


    private void loadPackageChannels(String id) {

        // "-1" stands for the Favorite package. It uses a different observer, and failures while
        // loading it are ignored.
        if (id.equals("-1")) {
            try {
                channelViewModel.loadFavorites();
                // Observers this activity put on the favorites data are removed first, so
                // switching packages repeatedly leaves one observer instead of a growing stack.
                channelViewModel.getFavorites().removeObservers(this);
                channelViewModel.getFavorites().observe(this, new ChannelsObserver(this));
            } catch (Exception ignored) {
            }

        } else {
            channelViewModel.loadChannels(id);
            // Same removal for the channel list; here the observer is ChannelsFocusObserver,
            // unlike the favorites path, which uses ChannelsObserver.
            channelViewModel.getChannels().removeObservers(this);
            channelViewModel.getChannels().observe(this, new ChannelsFocusObserver(this));
        }
    }


    /**
     * Called once from onCreate; unlike the channel lists, no earlier observers are removed first,
     * so a second call would register a second PackagesObserver.
     */
    private void observeCategories() {

        categoryViewModel.loadPackages();
        categoryViewModel.getPackages().observe(this, new PackagesObserver(this));
    }


    /**
     * Does nothing when no player exists. Track parameters are saved before release because the
     * selector is discarded with the player, and player is set to null so playChannel builds a new
     * one.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackSelection();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void saveTrackSelection() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.getParameters();
        }
    }


    /**
     * Turns a channel URI into an ExoPlayer source through mediaSourceFactory, which playChannel
     * must assign before calling this.
     */
    private MediaSource buildMediaSource(Uri uri) {

        QuickPlayerApp app = (QuickPlayerApp) this.getApplication();

        DownloadRequest downloadRequest = app.getDownloadTracker().getDownloadRequest(uri);

        // A download for the URI takes precedence over stream type detection.
        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, mediaSourceFactory);
        }

        // inferContentType classifies by the URI path's extension; if the built path ends in .ts,
        // the result is TYPE_OTHER and the stream plays as a progressive source.
        int type = Util.inferContentType(uri);

        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:

                return new HlsMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);

            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);

            default:
                // Any other type throws, and playChannel does not catch this.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }


    /**
     * Enabled only when a player exists and its selector offers tracks to choose; called right
     * after preparation and on every player state change.
     */
    private void updateTracksButton() {
        selectTracksButton.setEnabled(
                player != null && TrackSelectionUtils.hasSelectableTracks(trackSelector));
    }

    public void setSelectTracksButtonClick(android.view.View v) {
        // selectingTracks blocks a second track dialog until the dismiss callback clears it.
        if (v == selectTracksButton && !selectingTracks) {
            if (TrackSelectionUtils.hasSelectableTracks(trackSelector)) {
                selectingTracks = true;
                TrackSelectionUtils.createTrackSelectionDialog(
                        trackSelector, dismissedDialog -> selectingTracks = false).show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * menuLayout alone decides; toolsLayout is shown and hidden together with it by showMenu and
     * hideMenu.
     */
    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * releasePlayer runs first and leaves player null, so the block below always runs and every
     * channel gets a fresh player, selector and media source.
     */
    private void playChannel(Channel channel) {

        releasePlayer();
        playingChannel = channel;

        if (player == null) {

            // The stream URI is built by UrlBuilder from the channel id with a .ts suffix under
            // the live path.
            Uri playUri = Uri.parse(UrlBuilder.build("live", channel.getId().toString() + ".ts"));
            QuickPlayerApp app = ((QuickPlayerApp) this.getApplication());
            mediaSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = app.buildRenderersFactory(true);

            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Restores the track parameters saved from the previous player before the new one is
            // built around this selector.
            trackSelector.setParameters(trackSelectionParameters);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            // Playback starts as soon as the source is prepared, with no further call needed.
            player.setPlayWhenReady(true);

            playerView.setPlayer(player);
            // No on-screen controls; navigation comes from remote keys, list clicks and touch
            // gestures instead.
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // REPEAT_MODE_ONE replays the current item when it ends, so a stream that ends starts
            // again from the same source.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);

            mediaSource = buildMediaSource(playUri);
            player.prepare(mediaSource);
            updateTracksButton();

        }
    }


    /**
     * A null channel from the adapter is ignored. An unlocked channel plays, shows its info,
     * closes the menu and clears the typed number; a locked one opens the password dialog with its
     * position, and nothing else changes here.
     */
    private void selectChannel(int position) {

        Channel channel = channelAdapter.getChannel(position);

        if (channel != null) {
            if (!channel.isLocked()) {
                playChannel(channel);
                showChannelInfo(position);
                hideMenu();
                searchKeyBuffer = "";
            } else {
                showChannelPasswordDialogAt(channel, position);
            }
        }
    }

    /**
     * Shown when a lock is requested but no password is stored; NewPasswordSaveListener receives
     * both password fields and the dialog so it can act on the entry and close it.
     */
    public void showCreatePasswordDialog() {

        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.create_pass));
        EditText passwordView = dialogView.findViewById(R.id.password);
        EditText confirmPasswordView = dialogView.findViewById(R.id.confirm_password);
        Button okBtn = dialogView.findViewById(R.id.save_password);

        dailogBuilder.setView(dialogView);
        final AlertDialog newPasswordDialog = dailogBuilder.create();
        newPasswordDialog.show();
        passwordView.requestFocus();

        okBtn.setOnClickListener(new NewPasswordSaveListener(this, passwordView, confirmPasswordView, newPasswordDialog));
    }

    /**
     * Variant used by selectChannel: the listener receives the channel together with its list
     * position.
     */
    private void showChannelPasswordDialogAt(Channel channel, int position) {

        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordView = dialogView.findViewById(R.id.password);
        Button okBtn = dialogView.findViewById(R.id.enter_password);

        dailogBuilder.setView(dialogView);
        final AlertDialog enterPasswordDialog = dailogBuilder.create();
        enterPasswordDialog.show();


        okBtn.setOnClickListener(new PasswordDialogClickListener(this, passwordView, channel, position, enterPasswordDialog));
    }

    /**
     * Variant used by onPackageItemClick: the listener receives the package together with its list
     * index.
     */
    private void showCategoryPasswordDialogAt(ChannelPackage category, int index) {

        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordView = dialogView.findViewById(R.id.password);
        Button okBtn = dialogView.findViewById(R.id.enter_password);

        dailogBuilder.setView(dialogView);
        final AlertDialog enterPasswordDialog = dailogBuilder.create();
        enterPasswordDialog.show();


        okBtn.setOnClickListener(new CategoryPositionPasswordClickListener(this, passwordView, index, category, enterPasswordDialog));
    }


    /**
     * Variant used by the package lock button: the listener receives only the package, with no
     * index.
     */
    private void showCategoryPasswordDialog(ChannelPackage category) {

        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordView = dialogView.findViewById(R.id.password);
        Button okBtn = dialogView.findViewById(R.id.enter_password);

        dailogBuilder.setView(dialogView);
        final AlertDialog enterPasswordDialog = dailogBuilder.create();
        enterPasswordDialog.show();


        okBtn.setOnClickListener(new CategoryPasswordClickListener(this, passwordView, category, enterPasswordDialog));

    }

    /**
     * True when nothing is stored under user_password, since the lookup then returns its empty
     * default.
     */
    private boolean hasNoPassword() {
        String psw = AppUtils.prefs.getString("user_password", "");
        return psw.length() == 0;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The four programme fields are cleared first so the previous channel's text does not stay
     * visible while the request for this one is pending; EpgCallback handles the reply.
     */
    private void loadEpg(String id) {

        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");

        apiService.getEpg(UrlBuilder.buildEpgUrl(id)).enqueue(new EpgCallback(this));

    }

    /**
     * Writes the package both to the package store and as a ChannelPreference, then redraws the
     * package list. Packages are saved with true as the third argument and 2 as the last, where
     * saveChannelState passes the channel's favorite flag and 1.
     */
    private void saveCategoryLock(ChannelPackage category) {

        categoryViewModel.updatePackage(category);

        ChannelPreference preference = new ChannelPreference(category.getId(), category.getPosition(), true, category.isLocked(), 2);
        favoriteViewModel.savePreference(preference);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * index is wrapped in a one-element array so the move-button listeners and the lock lambda
     * share one index that can change while the popup is open.
     */
    private void showCategorySettings(int index) {

        int[] position = {index};

        categorySettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);

        categoryUpButton.setOnClickListener(new PreviousPackageClickListener(this, position));
        categoryDownButton.setOnClickListener(new NextPackageClickListener(this, position));

        // The lock label reflects the package at the starting index, read once when the popup
        // opens.
        ChannelPackage category = categoryAdapter.getPackage(index);

        if (category.isLocked()) {
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else
            categoryLockButton.setText(getResources().getString(R.string.add_lock));

        // Adding a lock needs no password entry and takes effect at once; removing one goes
        // through the password dialog. With no password stored, the create-password dialog opens
        // instead.
        categoryLockButton.setOnClickListener(v -> {

            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else {
                // The package is read again at click time, at the index the move buttons keep, rather
                // than taken from the value captured above.
                ChannelPackage cat = categoryAdapter.getPackage(position[0]);
                if (cat.isLocked()) {
                    showCategoryPasswordDialog(categoryAdapter.getPackage(position[0]));

                } else {
                    categoryAdapter.getPackage(position[0]).setLocked(true);

                    saveCategoryLock(categoryAdapter.getPackage(position[0]));
                    categorySettingsPopup.dismiss();
                }
            }
        });

    }


    /**
     * The fourth PopupWindow argument makes the popup focusable, so remote keys reach its buttons;
     * the view and its three buttons are kept and reused by showCategorySettings.
     */
    private void initCategorySettings() {

        View view = getLayoutInflater().inflate(R.layout.category_settings, null, false);

        categorySettingsPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        categoryLockButton = view.findViewById(R.id.btn_lock);
        categoryUpButton = view.findViewById(R.id.button_up);
        categoryDownButton = view.findViewById(R.id.button_down);

    }

    /**
     * Saves the channel to the channel store and as a ChannelPreference keyed by its id as text,
     * then redraws the channel list to show the new state.
     */
    private void saveChannelState(Channel channel) {

        channelViewModel.updateChannel(channel);
        ChannelPreference preference = new ChannelPreference(channel.getId().toString(), channel.getPosition(), channel.isFavorite(), channel.isLocked(), 1);
        favoriteViewModel.savePreference(preference);

        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Listeners are replaced on each call and capture this channel, so the reused buttons act on
     * the channel last long-pressed.
     */
    private void showChannelSettings(Channel channel) {

        channelSettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);

        if (channel.isFavorite()) {
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else
            favoriteButton.setText(getResources().getString(R.string.add_fav));

        if (channel.isLocked()) {
            channelLockButton.setText(getResources().getString(R.string.remove_lock));
        } else
            channelLockButton.setText(getResources().getString(R.string.add_lock));

        // The favorite flag toggles at once, with no password check, and the popup closes.
        favoriteButton.setOnClickListener(v -> {

            channel.setFavorite(!channel.isFavorite());

            saveChannelState(channel);

            channelSettingsPopup.dismiss();
        });

        // Same lock rules as packages: locking is immediate, unlocking goes through the password
        // dialog, and with no stored password the create dialog opens.
        channelLockButton.setOnClickListener(v -> {
            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else {
                if (channel.isLocked()) {
                    showChannelPasswordDialog(channel);

                } else {
                    channel.setLocked(true);

                    saveChannelState(channel);
                    channelSettingsPopup.dismiss();
                }
            }

        });

    }

    /**
     * Variant used by the channel lock button: the listener receives the channel but no position.
     */
    private void showChannelPasswordDialog(Channel channel) {

        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText passwordView = dialogView.findViewById(R.id.password);
        Button okBtn = dialogView.findViewById(R.id.enter_password);

        dailogBuilder.setView(dialogView);
        final AlertDialog enterPasswordDialog = dailogBuilder.create();
        enterPasswordDialog.show();


        okBtn.setOnClickListener(new ChannelPasswordClickListener(this, passwordView, channel, enterPasswordDialog));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the channel settings popup once; showChannelSettings later shows it and rewires its
     * two buttons for the chosen channel.
     */
    private void initChannelSettings() {

        View view = getLayoutInflater().inflate(R.layout.channel_settings, null, false);

        channelSettingsPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        favoriteButton = view.findViewById(R.id.btn_favorite);
        channelLockButton = view.findViewById(R.id.btn_lock);
    }

    /**
     * Builds the search popup once with its own LiveAdapter for results; the three listeners
     * receive the activity to act on queries, focus changes and result clicks.
     */
    private void initSearchPopup() {

        View view = getLayoutInflater().inflate(R.layout.search_channels_dialog, null, false);

        searchPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchPopup.setAnimationStyle(R.style.TopAnimationFade);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setTouchable(true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        searchAdapter = new LiveAdapter(this);

        searchView = view.findViewById(R.id.channel_search_view);
        searchResultsList = view.findViewById(R.id.search_rv_channels);
        searchResultsList.setAdapter(searchAdapter);

        // search_src_text, search_close_btn and search_button are the appcompat SearchView's inner
        // views, restyled here with the app's colors and icons.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

        // Expanded so the text field is shown at once, then clearFocus drops focus from it until
        // the popup is opened.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        searchResultsList.setOnItemClickListener(new SearchItemClickListener(this));

    }


    /**
     * A locked package asks for the password, or for a new one when none is stored, and the
     * selection is left alone. An unlocked package becomes the selection with channel 0, its
     * channels are loaded, both positions are saved, and the channel list gets focus at its top.
     */
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        ChannelPackage category = categoryAdapter.getPackage(position);

        if (category.isLocked()) {
            if (!hasNoPassword()) {
                showCategoryPasswordDialogAt(category, position);

            } else
                showCreatePasswordDialog();

        } else {
            packagePosition = position;
            channelPosition = 0;
            loadPackageChannels(category.getId());
            saveSelection();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        }
    }

    /**
     * Returning true consumes the long click so the normal item click does not also fire.
     */
    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {

        showCategorySettings(position);
        return true;
    }

    /**
     * Opens the settings popup for the channel at the long-pressed row, and consumes the long
     * click.
     */
    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {

        showChannelSettings(channelAdapter.getChannel(position));
        return true;
    }

    /**
     * The position is saved before selectChannel, so a locked channel is stored as the selection
     * even before its password is entered.
     */
    public void onChannelItemClick(AdapterView<?> parent, int position) {
        channelPosition = position;
        saveSelection();
        selectChannel(position);
    }

    /**
     * Split by API level: above M the player lives from onStart to onStop, while at M and below
     * onPause releases it and this replay is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            // onStop released the player; the channel that was playing plays again.
            if (player == null && playingChannel != null) {
                playChannel(playingChannel);
            }
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    /**
     * Above M, stopping pauses the view and releases the player; playingChannel is kept so onStart
     * can play it again.
     */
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

    /**
     * At M and below, pausing releases the player; the replay in onStart runs only above M.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * Closes the menu and shows the search popup centred horizontally over the player view; any
     * exception while showing it is swallowed.
     */
    public void onSearchButtonClick() {
        try {
            hideMenu();
            searchView.setVisibility(View.VISIBLE);
            searchPopup.showAtLocation(playerView, Gravity.CENTER_HORIZONTAL, 0, 0);
            searchView.requestFocus();
        } catch (Exception ignored) {
        }
    }

    /**
     * getSystemService can return null, so the soft keyboard is requested only when the service
     * exists.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }

    }

    /**
     * postAtTime takes a time on the uptimeMillis clock, so the next tick runs one second from
     * now; it posts whatever overlayRunnable holds, which is the countdown when called from it.
     */
    private void scheduleTick() {
        tickCount++;
        long uptimeMillis = SystemClock.uptimeMillis();
        long next = uptimeMillis + 1000;
        hideHandler.postAtTime(overlayRunnable, next);
    }

    final void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.GONE);
    }

    /**
     * Opening the menu moves focus to the channel list and scrolls it to channelPosition, so
     * remote keys land on the current channel.
     */
    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        channelsRV.setSelection(channelPosition);
        channelsRV.smoothScrollToPosition(channelPosition);
    }

    /**
     * Refreshes and shows the channel overlay for the given position, loads its programme guide,
     * and schedules the hide eight seconds later. Cancelling the pending runnable first also stops
     * a running number-entry countdown.
     */
    final void showChannelInfo(int position) {

        channelDetailsLayout.setVisibility(View.GONE);

        hideHandler.removeCallbacks(overlayRunnable);
        // Three-digit, one-based number: position 4 shows 005, position 122 shows 123, and numbers
        // above 999 show all their digits.
        mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", position + 1));

        mChannelName.setText(channelAdapter.getChannel(position).getName());
        // The group name comes from the package at packagePosition, not from the channel itself.
        mChannelGroup.setText(categoryAdapter.getPackage(packagePosition).getName());
        String urlLogo = channelAdapter.getChannel(position).getLogo();

        // app_logo stands in while the logo loads and again when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo).centerCrop();

        // Loaded with the application context, so the request is tied to the application's
        // lifecycle rather than this activity's.
        RequestBuilder<Drawable> builder = Glide.with(getApplicationContext())
                .load(urlLogo);
        builder.apply(options);
        builder.into(mChannelImage);

        channelDetailsLayout.setVisibility(View.VISIBLE);
        loadEpg(channelAdapter.getChannel(position).getId().toString());

        overlayRunnable = () -> channelDetailsLayout.setVisibility(View.GONE);
        hideHandler.postDelayed(overlayRunnable, 8000);
    }

    /**
     * Touches not consumed by views go to the gesture detector first; only those it does not
     * handle reach the default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event))
            return true;

        return super.onTouchEvent(event);
    }

    /**
     * Renumbers packages by their current order in categoryAdapter: with packages A, B and C it
     * saves preferences at positions 0, 1 and 2, then copies each position and lock flag back onto
     * the matching package and updates the package store.
     */
    final void syncChannelOrder() {

        List<ChannelPreference> preferences = new ArrayList<>();

        List<ChannelPackage> categories = categoryAdapter.getPackages();
        for (int i = 0; i < categories.size(); i++) {

            preferences.add(new ChannelPreference(categories.get(i).getId(), i, true, categories.get(i).isLocked(), 2));
        }
        favoriteViewModel.savePreferences(preferences);

        for (ChannelPreference pref : preferences) {

            // Matching is by id across the whole list, so packages sharing an id all end with the
            // position of the last such preference: with the same id at indexes 0 and 2, both get
            // 2.
            for (ChannelPackage pkg : categories) {

                if (pref.getId().equals(pkg.getId())) {

                    pkg.setPosition(pref.getPosition());
                    pkg.setLocked(pref.isLocked());
                }
            }
        }
        categoryViewModel.updatePackages(categories);
    }

    /**
     * onDown returns true so the detector keeps receiving the gesture and can report flings and
     * taps.
     */
    private final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean result = false;

            try {

                // A fling is horizontal when its x distance exceeds its y distance, and counts
                // only above 100 pixels of travel and 100 pixels per second on that axis: dx 150,
                // dy 40, vx 300 calls onSwipeRight, while dx -80 returns false.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                Log.e("TAG", exception.getMessage());
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (!isMenuVisible()) {
                showMenu();
            } else {
                hideMenu();
            }

            return true;
        }
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }


}
