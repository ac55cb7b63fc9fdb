/*
 * Finds LiveActivity's views in an inflated layout and stores them in the activity's fields. It
 * wires the channel list, package list, track button and search button to listener objects that
 * call back into the activity. Each lookup fails with a message naming the field and method if the
 * id is absent or the view has the wrong type. unbind reverses all of this: it nulls every field
 * it set, detaches the listeners and drops its own view references, and it can succeed only once
 * per binding.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import play.plustv.entertainment.R;

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
     */
    private LiveActivity target;
    /**
     * Kept so unbind can detach the listeners set on these views after the activity's own fields
     * are already nulled.
     */
    private View channelsView;
    private View tracksButtonView;
    private View searchButtonView;
    private View packagesView;

    public LiveActivity_ViewBinding(LiveActivity liveActivity, View view) {
        this.target = liveActivity;
        // Lookups through Utils.findRequiredView are for views that also get listeners; the
        // message names the field and methods for the error report.
        View channels = Utils.findRequiredView(view, R.id.rv_channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
        // castView checks that the view is a ListView before the field is set; the listeners below
        // go through AdapterView, which ListView extends.
        liveActivity.channelsRV = Utils.castView(channels, R.id.rv_channels, "field 'channelsRV'", ListView.class);
        this.channelsView = channels;
        ((AdapterView) channels).setOnItemClickListener(new ChannelItemClickListener(this, liveActivity));
        ((AdapterView) channels).setOnItemLongClickListener(new ChannelItemLongClickListener(this, liveActivity));
        // Views found with Utils.findRequiredViewAsType are only assigned to fields and get no
        // listener, so unbind just nulls them.
        liveActivity.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
        liveActivity.menuLayout = Utils.findRequiredViewAsType(view, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
        liveActivity.toolsLayout = Utils.findRequiredViewAsType(view, R.id.tools_layout, "field 'toolsLayout'", ConstraintLayout.class);
        liveActivity.mChannelNumber = Utils.findRequiredViewAsType(view, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
        liveActivity.mChannelName = Utils.findRequiredViewAsType(view, R.id.channelName, "field 'mChannelName'", TextView.class);
        liveActivity.mChannelGroup = Utils.findRequiredViewAsType(view, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
        liveActivity.mChannelImage = Utils.findRequiredViewAsType(view, R.id.iv_channel_image, "field 'mChannelImage'", ImageView.class);
        liveActivity.channelDetailsLayout = Utils.findRequiredViewAsType(view, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
        liveActivity.search_key = Utils.findRequiredViewAsType(view, R.id.input_key, "field 'search_key'", TextView.class);
        liveActivity.epgStart = Utils.findRequiredViewAsType(view, R.id.epg_start, "field 'epgStart'", TextView.class);
        liveActivity.epgEnd = Utils.findRequiredViewAsType(view, R.id.epg_end, "field 'epgEnd'", TextView.class);
        liveActivity.epgTitle = Utils.findRequiredViewAsType(view, R.id.egp_title, "field 'epgTitle'", TextView.class);
        liveActivity.epgDescription = Utils.findRequiredViewAsType(view, R.id.egp_description, "field 'epgDescription'", TextView.class);
        // The packages list is handled like the channel list: a click goes to onPackageItemClick
        // and a long press to onLongCategoryItemClick.
        View packages = Utils.findRequiredView(view, R.id.rv_packages, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
        liveActivity.packagesRV = Utils.castView(packages, R.id.rv_packages, "field 'packagesRV'", ListView.class);
        this.packagesView = packages;
        ((AdapterView) packages).setOnItemClickListener(new PackageItemClickListener(this, liveActivity));
        ((AdapterView) packages).setOnItemLongClickListener(new CategoryItemLongClickListener(this, liveActivity));
        // The track selector gets a debouncing listener, which drops a repeat click that arrives
        // before the first one is handled.
        View tracksButton = Utils.findRequiredView(view, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
        liveActivity.selectTracksButton = Utils.castView(tracksButton, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        this.tracksButtonView = tracksButton;
        tracksButton.setOnClickListener(new TracksButtonClickListener(this, liveActivity));
        // The search button is looked up only to attach a listener; no activity field receives it,
        // so no type check is made.
        this.searchButtonView = Utils.findRequiredView(view, R.id.btn_search, "method 'onSearchButtonClick'");
        this.searchButtonView.setOnClickListener(new SearchClickListener(this, liveActivity));
    }

    @Override
    public void unbind() {
        LiveActivity liveActivity = this.target;
        if (liveActivity != null) {
            // Clearing target first means a second unbind finds null and throws, instead of
            // touching views that were already released.
            this.target = null;
            liveActivity.channelsRV = null;
            liveActivity.playerView = null;
            liveActivity.menuLayout = null;
            liveActivity.toolsLayout = null;
            liveActivity.mChannelNumber = null;
            liveActivity.mChannelName = null;
            liveActivity.mChannelGroup = null;
            liveActivity.mChannelImage = null;
            liveActivity.channelDetailsLayout = null;
            liveActivity.search_key = null;
            liveActivity.epgStart = null;
            liveActivity.epgEnd = null;
            liveActivity.epgTitle = null;
            liveActivity.epgDescription = null;
            liveActivity.packagesRV = null;
            liveActivity.selectTracksButton = null;
            ((AdapterView) this.channelsView).setOnItemClickListener(null);
            ((AdapterView) this.channelsView).setOnItemLongClickListener(null);
            // With its listeners removed, the list no longer references the listener objects,
            // which hold this binding and the activity.
            this.channelsView = null;
            ((AdapterView) this.packagesView).setOnItemClickListener(null);
            ((AdapterView) this.packagesView).setOnItemLongClickListener(null);
            this.packagesView = null;
            this.tracksButtonView.setOnClickListener(null);
            this.tracksButtonView = null;
            this.searchButtonView.setOnClickListener(null);
            this.searchButtonView = null;
            return;
        }
        // Reached only when target was already null, that is, when unbind ran before on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
