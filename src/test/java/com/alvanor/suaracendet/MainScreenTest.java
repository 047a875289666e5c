/*
 * Checks the start path and the main screen's two tabs. The launcher intent must resolve to
 * SplashActivity, which must hand on to MainActivity. The tests also check the tab titles, each
 * page's sounds, that the selected tab is restored on a new screen, and that the indicator follows
 * a partial pager drag. names reads every sound a page's adapter holds, not only the tiles laid
 * out.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.widget.TextView;

import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.activities.SplashActivity;
import com.alvanor.suaracendet.model.Noise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ui.indicator.TabIndicatorView;
import ui.noise.NoiseListFragment;

/** The start, the tab strip and its two pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    List<String> names(NoiseListFragment page) {
        List<String> names = new ArrayList<>();
        for (Noise noise : page.adapter.noises) {
            names.add(noise.name);
        }
        return names;
    }

    @Test
    public void theLauncherOpensTheMainScreenWithBothTabsAndTheFirstPage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // SplashActivity must be the first activity resolved for the launcher intent.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Host.startMain();
        TabIndicatorView tabs = main.tabLayout.tabStrip;
        assertEquals("Suara Masteran", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Kombinasi Lain", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, main.categoryPager.getCurrentItem());
        List<String> sounds = names(Host.page(main, 0));
        // Because names reads the adapter, all eleven sounds count even if the grid lays out
        // fewer.
        assertEquals(11, sounds.size());
        assertEquals("Cendet Gacor A", sounds.get(0));
        assertEquals("Sungai", sounds.get(10));
    }

    @Test
    public void theSecondTabShowsTheFavouritesSoundsAndIsTheTabRestored() {
        Host.startService();
        // The second tab lists the seeded favourites' sounds. So the favourites screen is opened
        // and idled first, so that its seeding runs.
        Host.openFavorites();
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        TabIndicatorView tabs = main.tabLayout.tabStrip;
        // A tap on the second title selects its page through the click listener that
        // SmartTabLayout.setViewPager sets on each tab.
        tabs.getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, main.categoryPager.getCurrentItem());
        List<String> sounds = names(Host.page(main, 1));
        // All eight seeded sounds are listed, which matches the eight Noise rows that seeding
        // creates.
        assertEquals(8, sounds.size());
        assertTrue(sounds.containsAll(List.of("Jangkrik", "Suara Sungai", "Hujan Petir", "Hujan Deras")));

        // A new MainActivity opens on the tab selected before. The strip's selectedPosition
        // follows it through the pager's scroll listener.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        assertEquals(1, main.categoryPager.getCurrentItem());
        assertEquals(1, main.tabLayout.tabStrip.selectedPosition);
    }

    @Test
    public void theIndicatorFollowsThePagerScroll() {
        MainActivity main = Host.startMain();
        TabIndicatorView tabs = main.tabLayout.tabStrip;
        main.categoryPager.beginFakeDrag();
        // Dragging left by a quarter of the pager's width moves a quarter of the way towards page
        // 1. So onPageScrolled reports position 0 with offset 0.25.
        main.categoryPager.fakeDragBy(-main.categoryPager.getWidth() / 4f);
        assertEquals(0, tabs.selectedPosition);
        assertEquals(0.25f, tabs.positionOffset, 0.001f);
        // its right edge leads the way from the first tab towards the second
        tabs.drawIndicator(new Canvas());
        // At offset 0.25, the indicator's right edge has moved past the first tab's right edge but
        // has not reached the second's.
        assertTrue(tabs.indicatorRect.right > tabs.getChildAt(0).getRight());
        assertTrue(tabs.indicatorRect.right < tabs.getChildAt(1).getRight());
    }
}
