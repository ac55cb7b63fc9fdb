/*
 * Abstract data-binding class for the fragment_menu layout. It exposes each view with an id as a
 * final field set once in the constructor, and inflates the layout through the data-binding
 * runtime. Subclasses must pass the views in the constructor's fixed order. For example, the first
 * ImageView argument becomes iconExit and the seventh becomes logoImageView. The three-argument
 * inflate uses DataBindingUtil's default component, while the deprecated overload takes the
 * component explicitly.
 */
package play.plustv.entertainment.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import play.plustv.entertainment.R;

public abstract class MenuBinding extends ViewDataBinding {
    public final TextView accountValid;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final ImageView iconExit;
    public final ImageView iconLive;
    public final ImageView iconMovies;
    public final ImageView iconOndemand;
    public final ImageView iconSeries;
    public final ImageView iconSettings;
    public final LinearLayout lilExit;
    public final LinearLayout lilLive;
    public final LinearLayout lilMovies;
    public final LinearLayout lilOndemand;
    public final LinearLayout lilSeries;
    public final LinearLayout lilSettings;
    public final ImageView logoImageView;
    public final TextView textExit;
    public final TextView textLive;
    public final TextView textMovies;
    public final TextView textOndemand;
    public final TextView textSeries;
    public final TextView textSettings;
    public final View view6;

    /**
     * Order: account text, two guidelines, six icons, six LinearLayouts, logo, six labels, then
     * view6; i goes to ViewDataBinding as its count of observed local fields.
     */
    protected MenuBinding(Object obj, View view, int i, TextView textView, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView7, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
        super(obj, view, i);
        this.accountValid = textView;
        this.guideline4 = guideline;
        this.guideline5 = guideline2;
        this.iconExit = imageView;
        this.iconLive = imageView2;
        this.iconMovies = imageView3;
        this.iconOndemand = imageView4;
        this.iconSeries = imageView5;
        this.iconSettings = imageView6;
        this.lilExit = linearLayout;
        this.lilLive = linearLayout2;
        this.lilMovies = linearLayout3;
        this.lilOndemand = linearLayout4;
        this.lilSeries = linearLayout5;
        this.lilSettings = linearLayout6;
        this.logoImageView = imageView7;
        this.textExit = textView2;
        this.textLive = textView3;
        this.textMovies = textView4;
        this.textOndemand = textView5;
        this.textSeries = textView6;
        this.textSettings = textView7;
        this.view6 = view2;
    }

    /**
     * z decides whether the inflated root is attached to viewGroup, as with
     * LayoutInflater.inflate.
     */
    public static MenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates fragment_menu and returns its binding, which is cast to this
        // type.
        return (MenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, viewGroup, z, obj);
    }
}
