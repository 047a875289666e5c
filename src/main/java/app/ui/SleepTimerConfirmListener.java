/*
 * OK handler of the custom time dialog: it turns the hour and minute pickers into a length in
 * seconds, starts the player service's timer with it and closes the dialog.
 */
package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.MainActivity;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.appcompat.app.AlertDialog;

public class SleepTimerConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NumberPicker hourPicker;
    public final MainActivity activity;
    public final NumberPicker minPicker;

    public SleepTimerConfirmListener(MainActivity mainActivity, NumberPicker numberPicker, NumberPicker numberPicker2, AlertDialog dialog) {
        this.activity = mainActivity;
        this.hourPicker = numberPicker;
        this.minPicker = numberPicker2;
        this.dialog = dialog;
    }

    /**
     * Example: hour 1 and minute 30 give 1 * 3600 + 30 * 60 = 5400; both at 0 give 0, the value
     * the Off preset also passes.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Timer length in seconds.
        this.activity.playerService.setTimer((this.hourPicker.getValue() * 3600) + (this.minPicker.getValue() * 60));
        this.dialog.dismiss();
    }
}
