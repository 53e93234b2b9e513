/*
 * Concrete binding for fragment_register that locates the layout's views and tracks whether a
 * rebind is pending. A static table maps 22 view ids to slot numbers 1 to 22, with slot 0 holding
 * the root ConstraintLayout. mapBindings fills a 23-slot array from the inflated root, and the
 * private constructor casts each slot into the superclass constructor. The layout declares no
 * variables or observed fields, so the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package com.obranix.youchezu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.obranix.youchezu.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that mapBindings fills for that view. For example,
        // R.id.back maps to slot 2, which the private constructor casts to ImageView as the back
        // argument. Indices must be unique and below the 23 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.loginFinish, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.inputPhone, 7);
        sViewsWithIds.put(R.id.registerPhone, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.inputPass, 10);
        sViewsWithIds.put(R.id.registerPass, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.inputCode, 13);
        sViewsWithIds.put(R.id.registerCode, 14);
        sViewsWithIds.put(R.id.timeCode, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.inputRequest, 17);
        sViewsWithIds.put(R.id.requestPhone, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.registerBtn, 20);
        sViewsWithIds.put(R.id.registerText, 21);
        sViewsWithIds.put(R.id.progress, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot 0 plus the 22 id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched. The casts are listed in the
        // superclass parameter order, not in slot order: bindings[2] (back) comes before
        // bindings[1] (bg).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (CardView) bindings[6]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Button) bindings[20]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (AppCompatEditText) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout's root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later
        // bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0 (value 1), which replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling never runs while this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the method ignores variableId and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed field can change and trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll keeps a concurrent request
        // from being lost. Afterwards hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
