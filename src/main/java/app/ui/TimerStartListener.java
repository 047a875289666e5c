/*
 * When an animation starts, puts the player service's current playing count into the activity's
 * count label and shows it; repeat and end events do nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.util.Strings;

import com.alvanor.suaracendet.activities.MainActivity;

public class TimerStartListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public TimerStartListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // The count becomes text by appending it to a builder started from an empty string.
        this.activity.playingCountText.setText(Strings.newBuilder("").append(this.activity.playerService.getPlayingCount()).toString());
        this.activity.playingCountText.setVisibility(View.VISIBLE);
    }
}
