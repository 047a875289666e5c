/*
 * Static helpers that build text with StringBuilder: some append to a caller's builder and return
 * its whole text, some return a new builder for more appends, and some create a builder with a
 * given initial capacity. The append helpers change the builder passed in, so anything it held
 * before is part of the result.
 */
package app.util;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for building strings.
public class Strings {

    /**
     * Plain int addition; a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * The result includes what sb held before, e.g. sb holding "x" with "a" and "b" gives "xab".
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
     * The parser's position description comes before str in the returned text.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The first argument only sets the starting capacity; e.g. (8, "w=", 3, " h=", 4) gives a
     * builder holding "w=3 h=4" that can still grow.
     */
    public static StringBuilder newSizedBuilder(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Returns nothing; the caller reads the result from sb.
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

    public static String buildSized(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String buildSizedFull(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String buildMixed(int i, String str, long j, String str2) {
        return new StringBuilder(i).append(str).append(j).append(str2).toString();
    }

    public static String concat(String string, String string2) {
        return string + string2;
    }

    public static String concat3(String string, String string2, String string3) {
        return string + string2 + string3;
    }
}
