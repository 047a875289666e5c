/*
 * Replaces the preset timer dialog with a custom hour and minute picker dialog. The click builds
 * and shows the new dialog and wires its OK button to SleepTimerConfirmListener with both pickers.
 * It wires its cancel button to DialogDismissListener, then dismisses the dialog it was given.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.activities.MainActivity;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.appcompat.app.AlertDialog;

public class CustomTimerClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public CustomTimerClickListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Opens the custom hour/minute picker and closes the preset dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(R.layout.dialog_custom_time_picker);
        AlertDialog timeDialog = builder.create();
        // A transparent window background lets only the inflated layout's own drawing show around
        // the content.
        timeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title is turned off before show(), as Android requires
        // window features to be requested before the content is set.
        timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeDialog.show();
        // The pickers are looked up only after show(), because AlertDialog installs its content
        // view when first shown and findViewById would return null before that.
        NumberPicker numberPicker = (NumberPicker) timeDialog.findViewById(R.id.hour_picker);
        NumberPicker numberPicker2 = (NumberPicker) timeDialog.findViewById(R.id.min_picker);
        timeDialog.findViewById(R.id.imv_ok).setOnClickListener(new SleepTimerConfirmListener(this.activity, numberPicker, numberPicker2, timeDialog));
        timeDialog.findViewById(R.id.imv_cancel).setOnClickListener(new DialogDismissListener(this.activity, timeDialog));
        this.dialog.dismiss();
    }
}
