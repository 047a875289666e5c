package app.ui;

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
        // Stream 3 is AudioManager.STREAM_MUSIC and flag 0 shows no system volume UI; the progress
        // value is used directly as the stream volume index.
        this.activity.audioManager.setStreamVolume(3, i, 0);
    }
}
