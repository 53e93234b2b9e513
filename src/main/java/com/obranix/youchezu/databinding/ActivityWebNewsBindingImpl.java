/*
 * Connects the activity_web_news view tree to an int variable, progress, which both fills and
 * hides the untagged progress bar. The public constructor maps four slots, passes the back image
 * and web view to the base class, and forces a first bind through invalidateAll. setProgress
 * records the value and the 0x1 bit, then requests a rebind. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it pushes the value and the visibility to the bar.
 */
package com.obranix.youchezu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obranix.youchezu.BR;
import com.obranix.youchezu.R;

/**
 * Binds activity_web_news; its one variable, progress, drives the progress bar that has no id
 * (tag binding_1).
 */
public class ActivityWebNewsBindingImpl extends ActivityWebNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the view tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables

    public ActivityWebNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, the bar tagged binding_1 at 1, and the two ids at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Both unnamed views lose their mapping tag here; setRootTag then attaches this binding to
        // the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings masks with 0x3, so it treats this
                // bit the same as a change to progress.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.progress == variableId) {
            // Unboxing needs a non-null Integer: null throws a NullPointerException and any other
            // boxed type a ClassCastException. Unknown ids return false.
            setProgress((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // The value is stored first, so the pass that sees this bit reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step keeps a setProgress that arrives mid-pass
            // from being lost; it sets the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        // page load progress 0..100; the bar hides once the page is complete
        int progressInt100ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Only exactly 100 hides the bar: 100 gives GONE, while 99 or 101 keep it VISIBLE.
                progressInt100ViewGONEViewVISIBLE = ((progress == 100) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both setters run together whenever either bit is set, so the bar's value and
            // visibility come from the same read of mProgress.
            this.mboundView1.setProgress(progress);
            this.mboundView1.setVisibility(progressInt100ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
