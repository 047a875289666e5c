package com.alvanor.suaracendet.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvanor.suaracendet.model.Noise;

import java.util.ArrayList;
import java.util.List;

import app.util.sound.SoundManager;
import app.util.sound.SoundManager.PlayResult;
import lib.tools.AppTools;

/**
 * Holds what plays: the selected sounds and their players, the favourite that plays, the pause
 * state and the sleep timer. MainActivity starts and binds it, FavoritesActivity binds it too.
 */
public class MediaPlayerService extends Service {

    /**
     * Told of changes that the service makes itself (the timer ending, a favourite played).
     */
    public interface PlayerListener {
        void updatePlayingCount();
    }

    public class PlayerBinder extends Binder {
        public final MediaPlayerService service = MediaPlayerService.this;

        public MediaPlayerService getService() {
            return service;
        }
    }

    /**
     * The most sounds that play at once, as MainActivity's toast states.
     */
    public static final int MAX_PLAYING = 10;

    public final PlayerBinder binder = new PlayerBinder();
    public final List<Noise> playingNoises = new ArrayList<Noise>();
    /**
     * The uniqueId of the favourite that plays; null once the mix is changed by hand.
     */
    public String playingFavoriteId;
    public PlayerListener playerListener;
    public boolean isPaused;
    public SoundManager soundManager;

    /**
     * Tied to the main looper, so the timer's stopAll runs on the main thread.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Runnable timerEnd = new Runnable() {
        @Override
        public void run() {
            stopAll();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        soundManager = new SoundManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timer so timerEnd never runs after the service is destroyed.
        timerHandler.removeCallbacks(timerEnd);
        soundManager.stopAll();
        super.onDestroy();
    }

    /**
     * Stops the noise when it plays, refuses it when the pool is full, else plays it looped at
     * its saved volume ("volume_" plus its sound id, 0 to 100, 100 when never set).
     */
    public PlayResult playNoise(Noise noise) {
        // A second tap on a playing noise stops it, and the mix no longer matches any favourite.
        if (playingNoises.contains(noise)) {
            soundManager.stop(noise.soundResId);
            Noise.removeFromList(playingNoises, noise);
            playingFavoriteId = null;
            return PlayResult.STOP;
        }
        // Checked only for a new noise, so with ten playing a tap still stops one.
        if (playingNoises.size() >= MAX_PLAYING) {
            return PlayResult.OUT_OF_POOL;
        }
        // Read on every play so a volume set in the playing list carries over; a saved 40 plays at
        // 0.4.
        noise.volume = AppTools.getInt(this, "volume_" + noise.soundResId, 100);
        start(noise);
        playingFavoriteId = null;
        return PlayResult.PLAY;
    }

    /**
     * A sound added while the mix is paused starts the whole mix again.
     */
    public final void start(Noise noise) {
        // The paused sounds resume before the new one starts, so isPaused is true only while
        // everything is paused.
        if (isPaused) {
            soundManager.resumeAll();
            isPaused = false;
        }
        // Volume 0 to 100 becomes the player's 0.0 to 1.0; 50 gives 0.5.
        soundManager.play(noise.soundResId, noise.volume / 100.0F);
        Noise.addToList(playingNoises, noise);
    }

    public int getPlayingCount() {
        return playingNoises.size();
    }

    /**
     * Pauses every selected sound; false when nothing is selected. MainActivity's play button
     * passes fromUser false, and the result does not depend on it.
     */
    public boolean pause(boolean fromUser) {
        if (playingNoises.isEmpty()) {
            return false;
        }
        soundManager.pauseAll();
        isPaused = true;
        return true;
    }

    public boolean resume(boolean fromUser) {
        if (playingNoises.isEmpty()) {
            return false;
        }
        soundManager.resumeAll();
        isPaused = false;
        return true;
    }

    /**
     * Stops all playback after the given number of seconds; 0 cancels the timer.
     */
    public void setTimer(int seconds) {
        // Any earlier timer is dropped first, so a new setting replaces it and never adds a second
        // end.
        timerHandler.removeCallbacks(timerEnd);
        if (seconds > 0) {
            // Long arithmetic: 1 hour 30 is 5400 s, 5,400,000 ms; an int product would overflow
            // beyond about 24 days.
            timerHandler.postDelayed(timerEnd, seconds * 1000L);
        }
    }

    public void stopAll() {
        soundManager.stopAll();
        playingNoises.clear();
        playingFavoriteId = null;
        isPaused = false;
        // Screens that are not the listener learn of the stop through this local broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("stop_all"));
        notifyListener();
    }

    /**
     * The favourite's noises replace the mix, each at its stored volume, which is saved under its
     * "volume_" key too so that the playing list shows it.
     */
    public void playFavorite(String uniqueId, List<Noise> noises) {
        // Stops and clears here rather than through stopAll, so no "stop_all" broadcast goes out
        // and the id set below is not cleared.
        soundManager.stopAll();
        playingNoises.clear();
        isPaused = false;
        for (Noise noise : noises) {
            AppTools.putInt(this, "volume_" + noise.soundResId, noise.volume);
            start(noise);
        }
        playingFavoriteId = uniqueId;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("favorite_play"));
        notifyListener();
    }

    public final void notifyListener() {
        if (playerListener != null) {
            playerListener.updatePlayingCount();
        }
    }
}
