/*
 * Exercises FavoritesActivity together with the player service: first-run seeding, seeding across
 * a rotation, the lookup of a favourite's sounds, saving the current mix, playing a favourite and
 * deleting one. Host.openFavorites queues AsyncTask work in Host.background, and that work runs
 * only on Host.idle. So each test can inspect the screen while seeding is pending and again after
 * it ends.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alvanor.suaracendet.activities.FavoritesActivity;
import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.model.Favorite;
import com.alvanor.suaracendet.model.Noise;
import com.alvanor.suaracendet.services.MediaPlayerService;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers read
     * rows only after Host.idle.
     */
    FavoritesActivity.FavoritesAdapter.FavoriteViewHolder row(FavoritesActivity activity, int position) {
        return (FavoritesActivity.FavoritesAdapter.FavoriteViewHolder)
                activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    List<String> names(List<Noise> noises) {
        List<String> names = new ArrayList<>();
        for (Noise noise : noises) {
            names.add(noise.name);
        }
        return names;
    }

    @Test
    public void theFirstOpenSeedsFourFavouritesOnceAndIgnoresBackUntilDone() {
        Host.startService();
        FavoritesActivity activity = Host.openFavorites();
        // Seeding is still queued at this point, so the progress bar shows and a back press is
        // ignored.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        Host.idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Suasana Hujan", row(activity, 0).nameEditText.getText().toString());
        // There are eight Noise rows in all across the four seeded favourites.
        assertEquals(8, SugarRecord.count(Noise.class));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A second open must find the seeded data and add nothing, so the favourite count stays at
        // four.
        FavoritesActivity again = Host.openFavorites();
        Host.idle();
        assertEquals(4, again.adapter.getItemCount());
        assertEquals(4, SugarRecord.count(Favorite.class));
    }

    @Test
    public void aRotationWhileSeedingSeedsOnceAndOnlyTheNewScreenBinds() {
        Host.startService();
        // The executor is overridden before setup so that the seeding started by the first screen
        // is still pending when the screen is recreated.
        ShadowPausedAsyncTask.overrideExecutor(Host.background::add);
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        FavoritesActivity before = controller.get();
        // recreate destroys the first screen and builds the rotated one. The asserts then require
        // a single seeding, a list bound on the new screen, and no binding left on the old one.
        FavoritesActivity rotated = controller.recreate().get();
        Host.idle();
        assertEquals(4, SugarRecord.count(Favorite.class));
        assertEquals(8, SugarRecord.count(Noise.class));
        assertEquals(4, rotated.adapter.getItemCount());
        assertFalse(before.isServiceBound);
    }

    @Test
    public void theLookupByAFavouritesIdReadsItsFavouriteIdColumn() {
        // The two rows differ in their last argument, and only Kacer's matches the favourites id 2
        // used in the lookup.
        new Noise("Kacer", R.drawable.icon_ocean_dolphin, R.raw.ocean_dolphins, 50, "2").save();
        new Noise("Cigun", R.drawable.icon_ocean_sailboat, R.raw.ocean_sailboat, 50, "1").save();
        assertEquals(List.of("Kacer"), names(Favorite.getNoisesByFavoritesId(2)));
    }

    @Test
    public void anUnsavedMixIsListedFirstAndSavedWithCopiesOfItsSounds() {
        MainActivity main = Host.startMain();
        // Two tiles of the first page make an unsaved mix. The favourites screen lists it above
        // the four seeded favourites, which makes five rows.
        Host.tap(main, 0, 0);
        Host.tap(main, 0, 1);
        FavoritesActivity activity = Host.openFavorites();
        Host.idle();
        assertEquals(5, activity.adapter.getItemCount());
        FavoritesActivity.FavoritesAdapter.FavoriteViewHolder row = row(activity, 0);
        // The suggested name joins the sound names with a comma, and the name field takes focus
        // for editing.
        assertEquals("Cendet Gacor A,Cendet Gacor B", row.nameEditText.getText().toString());
        assertTrue(row.nameEditText.hasFocus());
        assertEquals(R.drawable.apply_ic, shadowOf(row.statusImage.getDrawable()).getCreatedFromResId());

        row.nameEditText.setText("Pagi");
        // Tapping the status icon of the unsaved row saves it under the typed name.
        row.statusImage.performClick();
        Host.idle();
        Favorite saved = SugarRecord.find(Favorite.class, "NAME = ?", "Pagi").get(0);
        List<Noise> copies = Noise.getFavoriteNoise(saved.uniqueId);
        assertEquals(List.of("Cendet Gacor A", "Cendet Gacor B"), names(copies));
        // The saved sounds are copies, so the service's playing list does not contain them. Even
        // so, the service now reports the new favourite as the one that plays.
        assertFalse(main.playerService.playingNoises.contains(copies.get(0)));
        assertEquals(saved.uniqueId, main.playerService.playingFavoriteId);
        assertEquals(R.drawable.nav_stop, shadowOf(row(activity, 0).statusImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playingAFavouritePlaysItsSoundsAndItsRowShowsStop() {
        MediaPlayerService service = Host.startService();
        FavoritesActivity activity = Host.openFavorites();
        Host.idle();
        // The second row is tapped, and its sounds replace whatever mix was playing.
        row(activity, 1).statusImage.performClick();
        Host.idle();
        assertEquals(List.of("Jalan Raya", "Seagulls"), names(service.playingNoises));
        // start divides the stored volume by 100, so a left volume of 0.5 means the favourite
        // stored 50 for this sound.
        assertEquals(0.5f, shadowOf(service.soundManager.players.get(R.raw.city_traffic)).getLeftVolume(), 0.001f);
        assertEquals(R.drawable.nav_stop, shadowOf(row(activity, 1).statusImage.getDrawable()).getCreatedFromResId());
        // Only the playing favourite's row shows stop; the other rows keep the play icon.
        assertEquals(R.drawable.nav_play, shadowOf(row(activity, 0).statusImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deletingAFavouriteRemovesItAndItsSounds() {
        Host.startService();
        FavoritesActivity activity = Host.openFavorites();
        Host.idle();
        Favorite first = activity.adapter.favorites.get(0);
        // Deleting the first seeded favourite removes its row, its Favorite record and its sounds.
        // That leaves six of the eight Noise rows.
        row(activity, 0).removeImage.performClick();
        Host.idle();
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(3, SugarRecord.count(Favorite.class));
        assertTrue(Noise.getFavoriteNoise(first.uniqueId).isEmpty());
        assertEquals(6, SugarRecord.count(Noise.class));
    }
}
