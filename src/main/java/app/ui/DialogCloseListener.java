package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.MainActivity;

import lib.compat.app.CompatDialog;

public class DialogCloseListener implements View.OnClickListener {
    public final CompatDialog dialog;

    public DialogCloseListener(MainActivity mainActivity, CompatDialog dialog) {
        // The activity is accepted but never stored.
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
