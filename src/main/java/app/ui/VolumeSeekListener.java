package app.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.alvanor.suaracendet.activities.MainActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public VolumeSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Flag 0 shows no system volume UI; the progress
        // value is used directly as the stream volume index.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
    }
}
