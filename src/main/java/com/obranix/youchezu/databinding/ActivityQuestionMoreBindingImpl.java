/*
 * Turns the boolean progress variable into the visibility of a progress bar that is reached
 * through its binding tag. Two dirty bits are kept: setProgress sets 0x1 and invalidateAll sets
 * 0x2, and executeBindings applies the visibility when either bit is set. setVariable routes
 * BR.progress to setProgress, which records the value, marks the bit, notifies observers and
 * schedules the rebind.
 */
package com.obranix.youchezu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.obranix.youchezu.BR;
import com.obranix.youchezu.R;

/**
 * Binds activity_question_more; its one variable, progress, drives the progress bar that has no id
 * (tag binding_1).
 */
public class ActivityQuestionMoreBindingImpl extends ActivityQuestionMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the view tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is taken by the tagged progress bar, so the views with ids start at slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.questList, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables

    public ActivityQuestionMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root, the tagged bar, the toolbar and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // The bar's mapping tag is cleared once it has been stored in mboundView1.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full-invalidation bit kept separate from the variable's 0x1 bit, so a
                // forced rebind still applies the bar's visibility.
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
        // The cast unboxes the value. A null throws NullPointerException, and a value that is not
        // a Boolean throws ClassCastException.
        if (BR.progress == variableId) {
            setProgress((boolean) variable);
        }
        else {
            // Any other id reports false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgress(boolean Progress) {
        // The value is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.progress are notified first, and then executeBindings is scheduled.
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
            mDirtyFlags = 0;
        }
        boolean progress = mProgress;
        // false while loading shows the bar, true once done hides it
        int progressViewGONEViewVISIBLE = 0;

        // The 0x3 mask covers both bits. After construction the flags are 0x2, and after
        // setProgress(true) they are 0x1; either way the bar is updated.
        if ((dirtyFlags & 0x3L) != 0) {
                progressViewGONEViewVISIBLE = ((progress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When neither bit is set, the bar keeps its current visibility, and the default 0
            // (View.VISIBLE) is never applied.
            this.mboundView1.setVisibility(progressViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
