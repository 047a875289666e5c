package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.vendor.play.services.internal.InternalLog;
import app.vendor.play.services.remote.RemoteObject;

import lib.ui.app.Component;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for building strings and small binder/parcel tasks.
public class Strings {

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number without any
     * error.
     */
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * Logs the message and cause, but the returned exception carries neither, so callers only see
     * a bare RemoteException.
     */
    public static RemoteException newRemoteException(String str, Throwable th) {
        InternalLog.error(str, th);
        return new RemoteException();
    }

    /**
     * Appends to the caller's builder, so its earlier content stays at the front of the result and
     * the builder is left modified.
     */
    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * The parser's position description goes first, so the result is builder content, then
     * position, then the given suffix.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The int is only the initial capacity; the output holds text, number, text, number, e.g. "a",
     * 1, "b", 2 gives "a1b2".
     */
    public static StringBuilder newSizedBuilder(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * A null string appends the text "null", following StringBuilder rules.
     */
    public static void appendLong(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    // Appends three parts and logs the result as a warning under the given tag.
    public static void logAppend(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        Log.w(str4, sb.toString());
    }

    // Reads a binder from the reply parcel, wraps it and recycles the parcel.
    public static RemoteObject readInterface(Parcel parcel) {
        // The binder has to be read before recycle, because the parcel must not be touched after
        // it is returned to the pool.
        RemoteObject object = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return object;
    }

    /**
     * The first int sets capacity only and never shows up in the result.
     */
    public static String buildSized(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String buildSizedFull(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String buildMixed(int i, String str, long j, String str2) {
        return new StringBuilder(i).append(str).append(j).append(str2).toString();
    }

    /**
     * Adds whatever the view's x() returns after the existing builder content.
     */
    public static String appendViewState(RecyclerView mainView, StringBuilder sb) {
        sb.append(mainView.x());
        return sb.toString();
    }

    public static String concatWithObject(String string, Component obj, String string2) {
        // Java concatenation turns a null object or null string into "null" instead of throwing.
        return string + obj + string2;
    }

    public static String concat(String string, String string2) {
        return string + string2;
    }

    public static String concat3(String string, String string2, String string3) {
        return string + string2 + string3;
    }
}
