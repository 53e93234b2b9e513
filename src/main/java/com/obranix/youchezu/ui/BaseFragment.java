/*
 * Base fragment that stores the activity it is attached to in mActivity, for subclasses to use.
 */
package com.obranix.youchezu.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
}
