package app.util.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The looping players, one per sound resource id. Volumes are player volumes, 0.0 to 1.0.
 */
public class SoundManager {

    /**
     * What a tap on a sound did: it started, it stopped, or it was refused because the pool of
     * sounds that may play at once is full.
     */
    public enum PlayResult {
        PLAY, STOP, OUT_OF_POOL
    }

    public final Map<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();
    public final Context context;

    public SoundManager(Context context) {
        this.context = context;
    }

    /**
     * Starts the sound looped; a player that already plays this sound is replaced.
     */
    public void play(int soundResId, float volume) {
        // Stopping first releases any earlier player for this id; a put alone would drop it from
        // the map while it kept playing.
        stop(soundResId);
        MediaPlayer player = MediaPlayer.create(context, soundResId);
        player.setLooping(true);
        player.setVolume(volume, volume);
        player.start();
        players.put(soundResId, player);
    }

    public void stop(int soundResId) {
        MediaPlayer player = players.remove(soundResId);
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void pauseAll() {
        for (MediaPlayer player : players.values()) {
            player.pause();
        }
    }

    public void resumeAll() {
        for (MediaPlayer player : players.values()) {
            player.start();
        }
    }

    public void stopAll() {
        // The keys are copied because stop removes from the map during the loop; walking keySet
        // itself would throw ConcurrentModificationException.
        for (Integer soundResId : new ArrayList<Integer>(players.keySet())) {
            stop(soundResId);
        }
    }
}
