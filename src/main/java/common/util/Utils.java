package common.util;

import android.view.View;
import android.view.ViewGroup;

import com.alvanor.suaracendet.model.Noise;

import java.util.List;

public class Utils {

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The x of a view's start edge: its left, or its right in a right-to-left layout. With
     * withoutPadding the edge is moved inside the view's start padding.
     */
    public static int getStart(View view, boolean withoutPadding) {
        if (isLayoutRtl(view)) {
            // Example: right 300 with a start padding of 16 gives 284.
            return withoutPadding ? view.getRight() - view.getPaddingStart() : view.getRight();
        }
        return withoutPadding ? view.getLeft() + view.getPaddingStart() : view.getLeft();
    }

    /**
     * The x of a view's end edge: its right, or its left in a right-to-left layout. With
     * withoutPadding the edge is moved inside the view's end padding.
     */
    public static int getEnd(View view, boolean withoutPadding) {
        if (isLayoutRtl(view)) {
            return withoutPadding ? view.getLeft() + view.getPaddingEnd() : view.getLeft();
        }
        // Example: right 300 with an end padding of 16 gives 284.
        return withoutPadding ? view.getRight() - view.getPaddingEnd() : view.getRight();
    }

    public static int getMarginEnd(View view) {
        // The layout params must be MarginLayoutParams, or the cast throws ClassCastException.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
    }

    /**
     * The sounds saved in favourites, which are the only Noise rows there are.
     */
    public static List<Noise> getFavoriteNoises() {
        return Noise.listAll(Noise.class);
    }
}
