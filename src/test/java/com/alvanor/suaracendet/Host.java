package com.alvanor.suaracendet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.alvanor.suaracendet.activities.FavoritesActivity;
import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.services.MediaPlayerService;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ui.noise.NoiseListFragment;

/**
 * The host's part, which a phone plays for the app and Robolectric leaves to the run: media info
 * for the raw sounds (Robolectric's MediaPlayer reads no file) and the MediaPlayerService that a
 * bindService call connects to.
 */
public final class Host {

    /**
     * Pending background work is cleared so a task from an earlier call does not run in this
     * test's idle.
     */
    public static MediaPlayerService startService() {
        // Ten hours a sound: Robolectric's looping player schedules its work once per pass.
        background.clear();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(36_000_000, 0));
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        Application app = RuntimeEnvironment.getApplication();
        // bindService from any activity then connects to this same instance, whose fields the
        // tests read.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        return service;
    }

    public static MainActivity startMain() {
        startService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** AsyncTask's work, which waits for the next idle: the favourites screen seeds until then. */
    public static final List<Runnable> background = new ArrayList<>();

    public static FavoritesActivity openFavorites() {
        // AsyncTasks are queued in background and do not run, so the screen can be checked while
        // it still seeds.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        return Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    }

    public static NoiseListFragment page(MainActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matched by the position argument, not by the fragment list's order.
            if (fragment.getArguments().getInt("position") == position) {
                return (NoiseListFragment) fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** A user's tap on a tile of a page's grid. */
    public static NoiseListFragment.NoiseAdapter.NoiseViewHolder tap(MainActivity activity, int position, int tile) {
        NoiseListFragment.NoiseAdapter.NoiseViewHolder holder = (NoiseListFragment.NoiseAdapter.NoiseViewHolder)
                page(activity, position).recyclerView.findViewHolderForAdapterPosition(tile);
        holder.itemView.performClick();
        // Idles after the click so the play and its effects settle before the caller asserts.
        idle();
        return holder;
    }

    /** Lets a second pass, as between a user's taps: animations and smooth scrolls end. */
    public static void idle() {
        // Work queued while a task runs is run too, before the looper idles.
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
