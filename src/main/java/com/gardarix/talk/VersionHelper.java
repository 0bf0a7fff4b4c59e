/*
 * Makes the given activity rebuild its options menu.
 */
package com.gardarix.talk;

import android.app.Activity;

class VersionHelper{
    static void refreshActionBarMenu(Activity activity){
        // The platform calls onCreateOptionsMenu again the next time the menu is displayed.
        activity.invalidateOptionsMenu();
    }
}
