package ui.indicator;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * An indicator easing is used to interpolate the left and right sides of the indicator using different interpolators.
 * It also scales the overall width of the indicator based on {@link #getWidthScale(float)}.
 */
public abstract class TabIndicatorEasing {

    /**
     * Both edges move together, so the indicator keeps its width while sliding.
     */
    public static final TabIndicatorEasing LINEAR = new LinearEasing();

    public static final TabIndicatorEasing ACCELERATE_DECELERATE = new AccelerateDecelerateEasing();


    public abstract float interpolateLeft(float fraction);

    public abstract float interpolateRight(float fraction);

    /**
     * Returns a scaling factor to be applied to the width of the indicator.
     * The default implementation returns 1f, the same width as linear interpolation.
     */
    public float getWidthScale(float fraction) {
        return 1f;
    }

    public static class LinearEasing extends TabIndicatorEasing {
        @Override

        public float interpolateLeft(float fraction) {
            return fraction;
        }

        @Override

        public float interpolateRight(float fraction) {
            return fraction;
        }
    }

    /**
     * The left edge starts slow and the right edge starts fast, so the indicator stretches
     * mid-slide and contracts on arrival.
     */
    public static class AccelerateDecelerateEasing extends TabIndicatorEasing {
        public final Interpolator accelerator = new AccelerateInterpolator(3.0f);
        public final Interpolator decelerator = new DecelerateInterpolator(3.0f);

        /**
         * Scales the width by the difference between the accelerating and the decelerating interpolation.
         */
        @Override
        public float getWidthScale(float fraction) {
            // With factor 3: accelerate gives f^6 and decelerate gives 1 - (1 - f)^6.
            final float accelerateInterpolation = accelerator.getInterpolation(fraction);
            final float decelerateInterpolation = decelerator.getInterpolation(fraction);

            // Example: f = 0.5 gives 0.015625 and 0.984375, so the scale is 1 / 1.96875 ≈ 0.508.
            // At f = 0 and f = 1 the scale is exactly 1.
            return 1f / (1f - accelerateInterpolation + decelerateInterpolation);
        }

        @Override
        public float interpolateLeft(float fraction) {
            return accelerator.getInterpolation(fraction);
        }

        @Override
        public float interpolateRight(float fraction) {
            return decelerator.getInterpolation(fraction);
        }
    }
}
