/*
 * Remembers the selected ViewPager page by writing its index under PREF_PAGE_SELECTED each time a
 * page is selected; scroll events are ignored. RestorePageRunnable reads the same key to return to
 * that page.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.alvanor.suaracendet.activities.MainActivity;

import lib.tools.AppTools;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        AppTools.putInt(this.activity, "PREF_PAGE_SELECTED", i);
    }
}
