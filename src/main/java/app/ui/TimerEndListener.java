/*
 * When an animation ends, resets the activity's playing-count label to 0 and hides it; start and
 * repeat events do nothing. TimerStartListener fills and shows the same label when an animation
 * starts.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.alvanor.suaracendet.activities.MainActivity;

public class TimerEndListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public TimerEndListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.activity.playingCountText.setText("0");
        this.activity.playingCountText.setVisibility(View.GONE);
    }
}
