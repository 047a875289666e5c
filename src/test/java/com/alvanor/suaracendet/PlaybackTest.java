/*
 * Drives the first page's tiles, the play button, the playing-list dialog and the sleep timer as a
 * user would. It checks both the views and the player service behind them. Before each test a new
 * main screen is started and its bound service is kept. player reads the MediaPlayer that
 * SoundManager holds for a tile's sound resource id. The tall screen qualifier gives the grid room
 * for the tiles up to the eleventh, which Host.tap looks up by adapter position.
 */
package com.alvanor.suaracendet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.services.MediaPlayerService;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ui.noise.NoiseListFragment;

/** Tiles, the play button, the playing list and the sleep timer, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PlaybackTest {

    MainActivity main;
    MediaPlayerService service;

    @Before
    public void start() {
        main = Host.startMain();
        service = main.playerService;
    }

    /**
     * Gives null once the tile's sound is stopped, because SoundManager.stop removes the player
     * from its map.
     */
    MediaPlayer player(int tile) {
        return service.soundManager.players.get(Host.page(main, 0).adapter.noises.get(tile).soundResId);
    }

    @Test
    public void aTileTogglesItsSoundHighlightAndTheBadge() {
        // The first tap starts the sound through playNoise, highlights the tile and shows the
        // badge with a count of 1.
        NoiseListFragment.NoiseAdapter.NoiseViewHolder holder = Host.tap(main, 0, 0);
        assertTrue(player(0).isPlaying());
        assertEquals(R.drawable.app_select_selected, shadowOf(holder.icon.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.playingCountText.getVisibility());
        assertEquals("1", main.playingCountText.getText().toString());

        MediaPlayer stopped = player(0);
        // The second tap on the same tile takes playNoise's STOP branch. The player is stopped,
        // released and removed from the map, so the count drops to 0 and the badge hides.
        Host.tap(main, 0, 0);
        assertEquals(0, service.getPlayingCount());
        assertFalse(service.soundManager.players.containsKey(Host.page(main, 0).adapter.noises.get(0).soundResId));
        assertEquals(R.drawable.app_select_default, shadowOf(holder.icon.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, main.playingCountText.getVisibility());
        assertEquals("0", main.playingCountText.getText().toString());
    }

    @Test
    public void theEleventhSoundIsRefused() {
        // Ten taps fill the pool up to MAX_PLAYING.
        for (int tile = 0; tile < 10; tile++) {
            Host.tap(main, 0, tile);
        }
        // The eleventh tap takes the OUT_OF_POOL branch. playNoise returns before any player is
        // created, and the screen shows the limit toast.
        Host.tap(main, 0, 10);
        assertEquals(10, service.getPlayingCount());
        assertEquals("10 sounds can be played at a time", ShadowToast.getTextOfLatestToast());
        assertFalse(service.soundManager.players.containsKey(Host.page(main, 0).adapter.noises.get(10).soundResId));
    }

    @Test
    public void thePlayButtonPausesAndResumesAll() {
        // With no sound selected, the service refuses to pause, and the screen answers with a
        // toast instead.
        main.playButton.performClick();
        assertEquals("No sounds selected", ShadowToast.getTextOfLatestToast());

        Host.tap(main, 0, 0);
        Host.tap(main, 0, 1);
        // With two sounds playing, the first press pauses every player and swaps the icon to play.
        // The second press resumes them all and shows pause.
        main.playButton.performClick();
        assertFalse(player(0).isPlaying() || player(1).isPlaying());
        assertEquals(R.drawable.nav_play, shadowOf(main.playButton.getDrawable()).getCreatedFromResId());
        main.playButton.performClick();
        assertTrue(player(0).isPlaying() && player(1).isPlaying());
        assertEquals(R.drawable.nav_pause, shadowOf(main.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePlayingListSetsVolumesAndStopsSounds() {
        main.playingListButton.performClick();
        // The empty list shows its placeholder before any sound has been picked.
        assertEquals(View.VISIBLE, main.playingDialog.findViewById(R.id.tv_no_sounds_selected).getVisibility());
        main.playingDialog.dismiss();

        Host.tap(main, 0, 2);
        main.playingListButton.performClick();
        Host.idle();
        RecyclerView list = main.playingDialog.findViewById(R.id.rec_playing);
        MainActivity.PlayingListAdapter.PlayingViewHolder row =
                (MainActivity.PlayingListAdapter.PlayingViewHolder) list.findViewHolderForAdapterPosition(0);
        // The row starts at 100 because this sound's volume key was never saved, and playNoise
        // falls back to 100.
        assertEquals(100, row.volumeSeekBar.getProgress());
        // a user's move, as a key press in steps of 60: 100 becomes 40
        row.volumeSeekBar.setKeyProgressIncrement(60);
        // The new progress reaches the player as 40 / 100 = 0.4. It is also saved under volume_
        // plus the sound id, which is the key playNoise reads.
        row.volumeSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0.4f, shadowOf(player(2)).getLeftVolume(), 0.001f);
        int soundResId = Host.page(main, 0).adapter.noises.get(2).soundResId;
        assertEquals(40, main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("volume_" + soundResId, 0));

        // the music stream's bar follows the hardware volume and sets it
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // Setting the music stream to 3 and then broadcasting the system's volume-change action
        // acts as a hardware key press, which the screen's bar must pick up.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        Host.idle();
        assertEquals(3, main.volumeSeekBar.getProgress());
        // Moving the bar works the other way and writes 5 back to the music stream.
        main.volumeSeekBar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The row's stop button removes the sound from both the service and the list, so the list
        // falls back to its placeholder.
        row.stopButton.performClick();
        Host.idle();
        assertEquals(0, service.getPlayingCount());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.playingDialog.findViewById(R.id.tv_no_sounds_selected).getVisibility());

        // the sound starts again at its saved volume
        Host.tap(main, 0, 2);
        // playNoise reads the saved 40 back, so the new player gets 0.4 rather than the default of
        // 100.
        assertEquals(0.4f, shadowOf(player(2)).getLeftVolume(), 0.001f);
    }

    /**
     * Opens the timer dialog and returns it as the latest dialog shown.
     */
    Dialog openTimer() {
        main.timerLayout.performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPresetTimerStopsPlaybackAndOffCancelsIt() {
        Host.tap(main, 0, 0);
        // Choosing 5 minutes sets the timer. Reopening the dialog shows that choice still checked.
        openTimer().findViewById(R.id.min_5).performClick();
        assertEquals(R.id.min_5, ((RadioGroup) openTimer().findViewById(R.id.rad_group_time)).getCheckedRadioButtonId());
        // Off cancels the pending stop, so six minutes later the sound still plays.
        ShadowDialog.getLatestDialog().findViewById(R.id.rad_off).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(1, service.getPlayingCount());

        openTimer().findViewById(R.id.min_5).performClick();
        // Five minutes is 300 seconds. At four minutes timerEnd has not run yet, and one more
        // minute fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(player(0).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, service.getPlayingCount());
        // timerEnd runs stopAll, which empties SoundManager's map, broadcasts stop_all and
        // notifies the listener. So the badge hides and the tile loses its highlight.
        assertTrue(service.soundManager.players.isEmpty());
        assertEquals(View.GONE, main.playingCountText.getVisibility());
        assertEquals(R.drawable.app_select_default, shadowOf(((NoiseListFragment.NoiseAdapter.NoiseViewHolder)
                Host.page(main, 0).recyclerView.findViewHolderForAdapterPosition(0)).icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCustomTimerStopsPlayback() {
        Host.tap(main, 0, 0);
        openTimer().findViewById(R.id.tv_custom_timer).performClick();
        Host.idle();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((NumberPicker) custom.findViewById(R.id.hour_picker)).setValue(1);
        ((NumberPicker) custom.findViewById(R.id.min_picker)).setValue(30);
        // OK takes the two picker values, 1 hour and 30 minutes, as the timer length.
        custom.findViewById(R.id.imv_ok).performClick();
        // 1 hour and 30 minutes is 5400 seconds, so nothing stops at minute 89, and the stop fires
        // one minute later, at minute 90.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(89));
        assertEquals(1, service.getPlayingCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, service.getPlayingCount());
    }
}
