/*
 * Moves the activity's category pager to the index stored under PREF_PAGE_SELECTED, or to 0 when
 * nothing is stored, with no scroll animation.
 */
package app.ui;

import com.alvanor.suaracendet.activities.MainActivity;

import lib.tools.AppTools;

public class RestorePageRunnable implements Runnable {
    public final MainActivity activity;

    public RestorePageRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.categoryPager.setCurrentItem(AppTools.getInt(mainActivity, "PREF_PAGE_SELECTED", 0), false);
    }
}
