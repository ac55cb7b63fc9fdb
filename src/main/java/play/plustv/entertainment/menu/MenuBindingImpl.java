/*
 * Concrete binding for fragment_menu with no variables and no observed fields. Its static table
 * maps each view id to a slot in the array that mapBindings fills from the layout, and slot 0
 * holds the root ConstraintLayout. The private constructor hands those slots to MenuBinding in its
 * parameter order, clears the root's tag, tags the view as bound and marks everything dirty.
 * mDirtyFlags is guarded by the object's lock: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package play.plustv.entertainment.menu;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import play.plustv.entertainment.R;

public class MenuBindingImpl extends MenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 23 each hold one view; mapBindings gets 24 slots so that slot 0 stays free for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.lil_live, 2);
        sViewsWithIds.put(R.id.icon_live, 3);
        sViewsWithIds.put(R.id.text_live, 4);
        sViewsWithIds.put(R.id.lil_movies, 5);
        sViewsWithIds.put(R.id.icon_movies, 6);
        sViewsWithIds.put(R.id.text_movies, 7);
        sViewsWithIds.put(R.id.lil_series, 8);
        sViewsWithIds.put(R.id.icon_series, 9);
        sViewsWithIds.put(R.id.text_series, 10);
        sViewsWithIds.put(R.id.lil_ondemand, 11);
        sViewsWithIds.put(R.id.icon_ondemand, 12);
        sViewsWithIds.put(R.id.text_ondemand, 13);
        sViewsWithIds.put(R.id.lil_settings, 14);
        sViewsWithIds.put(R.id.icon_settings, 15);
        sViewsWithIds.put(R.id.text_settings, 16);
        sViewsWithIds.put(R.id.lil_exit, 17);
        sViewsWithIds.put(R.id.icon_exit, 18);
        sViewsWithIds.put(R.id.text_exit, 19);
        sViewsWithIds.put(R.id.view6, 20);
        sViewsWithIds.put(R.id.account_valid, 21);
        sViewsWithIds.put(R.id.guideline4, 22);
        sViewsWithIds.put(R.id.guideline5, 23);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll lands either
            // before the read or after the reset, where it stays pending.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public MenuBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private MenuBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // For example, account_valid maps to 21, so objArr[21] becomes accountValid, and icon_exit
        // at 18 fills the first ImageView parameter, iconExit.
        super(bindingComponent, view, 0, (TextView) objArr[21], (Guideline) objArr[22], (Guideline) objArr[23], (ImageView) objArr[18], (ImageView) objArr[3], (ImageView) objArr[6], (ImageView) objArr[12], (ImageView) objArr[9], (ImageView) objArr[15], (LinearLayout) objArr[17], (LinearLayout) objArr[2], (LinearLayout) objArr[5], (LinearLayout) objArr[11], (LinearLayout) objArr[8], (LinearLayout) objArr[14], (ImageView) objArr[1], (TextView) objArr[19], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[13], (TextView) objArr[10], (TextView) objArr[16], (View) objArr[20]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // The root's tag is cleared before setRootTag marks the view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
