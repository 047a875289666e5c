package lib.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's preference helper. Every value lives in the "PREF" file, which the activities also
 * read directly.
 */
public class AppTools {

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background; getInt sees the new value at once.
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Closes the soft keyboard over the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token names the activity's window, so no focused view is needed.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
