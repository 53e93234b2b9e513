package com.obranix.youchezu.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from one layout: subclasses give the layout id, may adjust the dialog window in
 * setupDialog and wire their views in initViews.
 */
public abstract class BaseDialog extends DialogFragment {

    private View rootView;

    protected abstract int obtainCreateViewID();

    /**
     * Called once the dialog exists, before it shows; for window settings.
     */
    protected void setupDialog(Dialog dialog) {
    }

    protected void initViews(View view) {
    }

    protected View findView(int id) {
        // This is only valid after onCreateView has set rootView. Called earlier, it throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This has to run before the dialog gets its content, and DialogFragment only sets the
        // content after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupDialog(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the dialog fragment attaches the view itself.
        rootView = inflater.inflate(obtainCreateViewID(), container, false);
        initViews(rootView);
        return rootView;
    }
}
