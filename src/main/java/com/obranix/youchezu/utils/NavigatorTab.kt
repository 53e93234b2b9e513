/*
 * Supplies one tab entry for the FlycoTabLayout tab bar, giving it a title and two icon ids, one
 * for the selected state and one for the unselected state.
 */
package com.obranix.youchezu.utils

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * The properties are var, so each getter returns whatever value is current when it is called.
 */
class NavigatorTab(var unselectIcon: Int,
                   var selectIcon: Int,
                   var title: String) : CustomTabEntity {
    override fun getTabUnselectedIcon(): Int {
        return unselectIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectIcon
    }

}
