/*
 * Runs the app's launch path and reports what it shows, without asserting anything. It asks the
 * package manager which activity answers the launcher intent, builds it, takes the intent it
 * starts next and builds MainActivity from that intent. It then prints the tab titles and the
 * laid-out sound names of the current page, and draws the window into a PNG. Native graphics mode
 * makes that drawing produce real pixels.
 */
package com.alvanor.suaracendet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanor.suaracendet.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import ui.indicator.TabIndicatorView;

/**
 * Starts the app as a phone's launcher does, in Robolectric, its host: resolves the launcher
 * activity, launches it, follows it to the main screen, prints what the screen shows and saves a
 * screenshot as target/main-screen.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // The service is set up first so that MainActivity's bind can connect.
        Host.startService();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first resolved entry is used, and the run fails here if no activity answers the
        // launcher intent.
        String launcher = launchers.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + launcher);
        launch.setClassName(RuntimeEnvironment.getApplication(), launcher);
        // The launcher activity is built from the launch intent. The intent it starts next names
        // the screen that follows it.
        Intent next = shadowOf(Robolectric.buildActivity(Class.forName(launcher).asSubclass(android.app.Activity.class), launch)
                .setup().get()).getNextStartedActivity();
        System.out.println("It starts: " + next.getComponent().getClassName());
        // MainActivity is built from that exact intent, as the system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.idle();

        TabIndicatorView tabs = main.tabLayout.tabStrip;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        View page = main.categoryPager.getChildAt(main.categoryPager.getCurrentItem());
        RecyclerView grid = page.findViewById(R.id.rec_noise);
        // Only the grid's laid-out children are printed, so the list stops at what fits on the
        // screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Sound: " + ((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so drawing into it captures the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if the
        // target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
