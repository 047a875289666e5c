/*
 * Handles a tap on a preset timer radio button: when the button is checked, it saves which button
 * was picked, sets the player service timer to the matching seconds and closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;
import lib.tools.AppTools;

public class TimerOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public TimerOptionClickListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A tap that leaves the button unchecked does nothing, and the dialog stays open.
        if (((RadioButton) view).isChecked()) {
            // The stored value is the button's view id, not a duration, so it only matches while
            // resource ids stay the same.
            AppTools.putInt(this.activity, "PREF_TIME_PICKER_POS", view.getId());
            // Seconds are minutes times 60, e.g. min_15 gives 900 and min_2hour gives 7200; an id
            // with no case is still saved and closes the dialog without touching the timer.
            switch (view.getId()) {
                case R.id.min_10:
                    this.activity.playerService.setTimer(600);
                    break;
                case R.id.min_15:
                    this.activity.playerService.setTimer(900);
                    break;
                case R.id.min_1hour:
                    this.activity.playerService.setTimer(3600);
                    break;
                case R.id.min_2hour:
                    this.activity.playerService.setTimer(7200);
                    break;
                case R.id.min_30:
                    this.activity.playerService.setTimer(1800);
                    break;
                case R.id.min_3hour:
                    this.activity.playerService.setTimer(10800);
                    break;
                case R.id.min_5:
                    this.activity.playerService.setTimer(300);
                    break;
                case R.id.rad_off:
                    this.activity.playerService.setTimer(0);
                    // Turning the timer off hides the countdown text
                    // and shows the icon.
                    this.activity.timerText.setVisibility(View.GONE);
                    this.activity.timerIcon.setVisibility(View.VISIBLE);
                    break;
            }
            this.dialog.dismiss();
        }
    }
}
