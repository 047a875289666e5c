package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.MainActivity;

import lib.compat.app.CompatDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final CompatDialog dialog;

    /**
     * The activity is accepted but never stored.
     */
    public DialogDismissListener(MainActivity mainActivity, CompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
