/*
 * Click handler that dismisses the AlertDialog given at construction; the activity argument is
 * accepted but not kept.
 */
package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(MainActivity mainActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
