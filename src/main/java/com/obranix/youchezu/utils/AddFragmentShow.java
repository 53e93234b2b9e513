/*
 * Switches which fragment is visible in one container in a single fade-animated transaction. It
 * reuses the fragment tagged with the class's simple name, or creates and adds one. It then hides
 * every other fragment the activity's manager holds and shows the chosen one.
 */
package com.obranix.youchezu.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * 用于切换Fragment
 */
public class AddFragmentShow {

    public void addFragmentShow(FragmentActivity activity, int containerViewId, Class<? extends Fragment> clazz) {
        String clazzName = clazz.getSimpleName();
        // The tag is the simple class name, so two fragment classes sharing a simple name resolve
        // to the same tag.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(clazzName);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // 淡入淡出
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            // Only a newly created fragment is added, while an existing one keeps its state and is
            // only shown again.
            fragmentTransaction.add(containerViewId, fragment, clazzName);
        }
        // 然后隐藏全部其它界面
        for (Fragment fragment1 : activity.getSupportFragmentManager().getFragments()) {
            if (fragment1 != fragment) {
                if (!fragment1.isHidden()) {
                    fragmentTransaction.hide(fragment1);
                }
            }
        }
        // 显示要切换的Fragment 然后提交事务
        fragmentTransaction.show(fragment).commitNowAllowingStateLoss();
    }
}
