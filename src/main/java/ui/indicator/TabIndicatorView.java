/*
 * Draws a colored selection bar under, over or across the middle of the selected child, sliding
 * and reshaping it toward the next child as positionOffset rises, plus optional top and bottom
 * borders and dividers between children. The constructor turns styled attributes into final sizes,
 * colors and a default TabColorizer. selectedPosition, positionOffset, colorizer and easing stay
 * mutable and are read afresh in drawIndicator. drawIndicatorOnTop decides whether onDraw or
 * dispatchDraw calls it.
 */
package ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import app.res.AttrIds;

import com.alvanor.suaracendet.utils.customTabLayout.SmartTabLayout;

import common.util.Utils;

public class TabIndicatorView extends LinearLayout
{

	public final int bottomBorderThickness;
	public final int bottomBorderColor;
	public final Paint borderPaint;

	public final int topBorderThickness;
	public final int topBorderColor;

	public final boolean isScrollable;
	public final boolean useRtl;

	public final int indicatorThickness;
	public final int indicatorWidth;
	public final Paint indicatorPaint;
	public final RectF indicatorRect = new RectF();
	public final int indicatorGravity;
	public final float cornerRadius;
	public TabIndicatorEasing easing;

	public final float heightFraction;
	public final int dividerThickness;
	public final Paint dividerPaint;

	/**
	 * Null means defaultColorizer is used; anything else must be a TabColorizer, since
	 * drawIndicator casts it to that type.
	 */
	public SmartTabLayout.Colorizer colorizer;
	public final TabColorizer defaultColorizer;

	public int lastPosition;

	// Selected tab and the scroll offset towards the next tab
	public int selectedPosition;
	public float positionOffset;

	// When set to true, the indicator is drawn after the children; otherwise before them.
	public final boolean drawIndicatorOnTop;

	/**
	 * When true, borders are painted before the indicator so it covers them; otherwise after, so
	 * they cover it.
	 */
	public final boolean drawBordersFirst;

	public TabIndicatorView(Context context, AttributeSet attrs)
	{
		super(context);
		// A ViewGroup skips onDraw by default, so without this the path that paints the indicator
		// beneath the children would never run.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground,
				outValue, true);
		int colorForeground = outValue.data;

		// Defaults
		int defaultIndicatorThickness = (int) (8 * density);
		// This is zero for any density, so the top border defaults to zero thickness and is
		// skipped. With density 2 the indicator defaults to 16 px and the bottom border to 4 px.
		float defaultPaddingY = 0 * density;

		int defaultTopBorderColor = withAlpha(colorForeground, (byte) 0x26);
		int defaultTopBorderThickness = (int) defaultPaddingY;

		int defaultBottomBorderColor = withAlpha(colorForeground, (byte) 0x26);
		int defaultBottomBorderThickness = (int) (2 * density);

		int defaultDividerColor = withAlpha(colorForeground, (byte) 0x20);
		int defaultDividerThickness = (int) (1 * density);


		// Retrieve styles attributes
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.ids);

		// Each index is a position in AttrIds.ids, so reordering that array changes which
		// attribute every read returns.
		isScrollable = a.getBoolean(14, false);
		useRtl = a.getBoolean(23, false);
		drawBordersFirst = a.getBoolean(19, false);
		int easingId = a.getInt(20, 0);

		indicatorGravity = a.getInt(18, 0);
		int indicatorColor = a.getColor(15, 0xFF33B5E5);
		int indicatorColorsId = a.getResourceId(16, -1);
		indicatorThickness = a.getDimensionPixelSize(21, defaultIndicatorThickness);
		// The default -1 stretches the indicator across the selected child, 0 hides it, and other
		// values give a bar of that width centered on the child.
		indicatorWidth = a.getLayoutDimension(22, -1);
		cornerRadius = a.getDimension(17, 0);
		topBorderColor = a.getColor(24, defaultTopBorderColor);
		topBorderThickness = a.getDimensionPixelSize(25, defaultTopBorderThickness);
		bottomBorderColor = a.getColor(28, defaultBottomBorderColor);
		bottomBorderThickness = a.getDimensionPixelSize(29, defaultBottomBorderThickness);


		heightFraction = 0.5f;
		int dividerColor = a.getColor(10, defaultDividerColor);
		int dividerColorsId = a.getResourceId(11, -1);
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerThickness = a.getDimensionPixelSize(12, defaultDividerThickness);
		drawIndicatorOnTop = a.getBoolean(13, false);

		a.recycle();

		// default preferences
		final int[] mIndicatorColors = indicatorColorsId == -1 ? new int[] { indicatorColor } : getResources()
				.getIntArray(indicatorColorsId);
		// A color-array resource replaces the single color, and entries are picked by position
		// modulo length, so an empty array would make those modulo lookups throw
		// ArithmeticException.
		final int[] mDividerColors = dividerColorsId == -1 ? new int[] { dividerColor } : getResources().getIntArray(
				dividerColorsId);

		this.defaultColorizer = new TabColorizer();
		this.defaultColorizer.indicatorColors = mIndicatorColors;
		this.defaultColorizer.dividerColors = mDividerColors;

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		dividerPaint.setStrokeWidth(dividerThickness);

		TabIndicatorEasing defaultEasing = TabIndicatorEasing.ACCELERATE_DECELERATE;
		// Easing 0 or 1 selects accelerate-decelerate or linear; any other value throws from the
		// constructor.
		switch (easingId) {

			case 0:
				defaultEasing = TabIndicatorEasing.ACCELERATE_DECELERATE;
				break;

			case 1:
				defaultEasing = TabIndicatorEasing.LINEAR;
				break;

			default:
				throw new IllegalArgumentException("Unknown id: " + easingId);
		}
		easing = defaultEasing;
	}

	/**
	 * Keeps the RGB of color and replaces its alpha; byte is signed, so only values up to 0x7F
	 * widen to the intended alpha.
	 */
	public static int withAlpha(int color, byte alpha)
	{
		return Color.argb(alpha,
				Color.red(color),
				Color.green(color),
				Color.blue(color));
	}

	public final void drawTopBorder(final Canvas canvas, final int startX, final int width)
	{
		if (topBorderThickness <= 0)
		{
			return;
		}

		borderPaint.setColor(topBorderColor);
		canvas.drawRect(startX, 0, width, topBorderThickness, borderPaint);
	}

	public final void drawBottomBorder(final Canvas canvas, final int startX, final int width, final int height)
	{
		if (bottomBorderThickness <= 0)
		{
			return;
		}

		borderPaint.setColor(bottomBorderColor);
		canvas.drawRect(startX, height - bottomBorderThickness, width, height, borderPaint);
	}

	public final void drawIndicator(final Canvas canvas)
	{
		final int height = getHeight();
		final int width = getWidth();
		final int childCount = getChildCount();

		SmartTabLayout.Colorizer tabColorizer = this.colorizer;

		if (tabColorizer == null)
		{
			tabColorizer = this.defaultColorizer;
		}

		final boolean isRtl = Utils.isLayoutRtl(this);

		if (drawBordersFirst)
		{
			drawTopBorder(canvas, 0, width);
			drawBottomBorder(canvas, 0, width, height);
		}

		if (childCount > 0)
		{
			View selectedTitle = getChildAt(selectedPosition);
			int left = Utils.getStart(selectedTitle, useRtl);
			int right = Utils.getEnd(selectedTitle, useRtl);
			if (isRtl) {
				int temp = left;
				left = right;
				right = temp;
			}
			int[] indicatorColors = ((TabColorizer) tabColorizer).indicatorColors;
			int color = indicatorColors[selectedPosition % indicatorColors.length];
			float thickness = indicatorThickness;

			// Interpolation needs a positive offset and a next child, so the last tab never
			// slides.
			if (positionOffset > 0f && selectedPosition < (getChildCount() - 1))
			{
				int nextColor = indicatorColors[(selectedPosition + 1) % indicatorColors.length];
				if (color != nextColor)
				{
					// Blends toward nextColor by the offset, so 0.25 gives a quarter of nextColor;
					// the result is opaque, while equal colors keep their alpha.
					color = blendColors(nextColor, color, positionOffset);
				}

				// Draw the selection partway between the tabs
				float leftWeight = easing.interpolateLeft(positionOffset);
				float rightWeight = easing.interpolateRight(positionOffset);
				float widthWeight = easing.getWidthScale(positionOffset);

				View nextTitle = getChildAt(selectedPosition + 1);
				int nextLeft = Utils.getStart(nextTitle, useRtl);
				int nextRight = Utils.getEnd(nextTitle, useRtl);
				if (isRtl) {
					// In RTL the edges are mirrored: the right edge follows leftWeight toward
					// nextLeft and the left edge follows rightWeight toward nextRight.
					right = (int) (right * (1f - leftWeight) + nextLeft * leftWeight);
					left = (int) (left * (1f - rightWeight) + nextRight * rightWeight);
				} else {
					// With linear easing, left 0, right 100, nextLeft 100, nextRight 220 and
					// offset 0.5 give left 50 and right 160; accelerate-decelerate makes left lag
					// and right lead.
					left = (int) (left * (1f - leftWeight) + nextLeft * leftWeight);
					right = (int) (right * (1f - rightWeight) + nextRight * rightWeight);
				}

				// With accelerate-decelerate at offset 0.5, the scale is 1 / (1 - 0.015625 +
				// 0.984375), about 0.51, roughly halving the thickness; linear keeps 1.
				thickness = thickness * widthWeight;
			}

			if (indicatorThickness > 0 && indicatorWidth != 0)
			{
				float y;

				// 1 = top, 2 = center, anything else = bottom
				switch (indicatorGravity)
				{

					case 1:
						// Centering at half the configured thickness puts a full bar flush with
						// the top edge; the scaled thickness only shrinks around that center line.
						y = indicatorThickness / 2f;
						break;

					case 2:
						y = height / 2f;
						break;

					default:
						y = height - indicatorThickness / 2f;
				}

				float indicatorTop = y - (thickness / 2f);
				float indicatorBottom = y + (thickness / 2f);

				indicatorPaint.setColor(color);

				// position the indicator
				if (indicatorWidth == -1)
				{
					indicatorRect.set(left, indicatorTop, right, indicatorBottom);
				}
				else
				{
					// For a 120 px span and indicatorWidth 40 the margin is 40 on each side; a
					// width above the span gives a negative margin and a wider bar.
					float xMargin = (Math.abs(left - right) - indicatorWidth) / 2f;
					indicatorRect.set(left + xMargin, indicatorTop, right - xMargin, indicatorBottom);
				}

				if (cornerRadius > 0)
				{
					canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, indicatorPaint);
				}
				else
				{
					canvas.drawRect(indicatorRect, indicatorPaint);
				}
			}
		}

		if (!drawBordersFirst)
		{
			drawTopBorder(canvas, 0, width);
			drawBottomBorder(canvas, 0, getWidth(), height);
		}

		// Dividers between the tabs
		if (dividerThickness > 0)
		{
			// clamp the height fraction
			int dividerHeightPx = (int) (Math.min(Math.max(0f, heightFraction), 1f) * height);
			SmartTabLayout.Colorizer dividerColorizer = this.colorizer;

			if (dividerColorizer == null)
			{
				dividerColorizer = this.defaultColorizer;
			}

			// vertical offset (when the divider height is < 1.0f)
			final int dividerOffset = (height - dividerHeightPx) / 2;

			// For height 48, dividerHeightPx is 24 and the offset 12, so dividers run from 12 to
			// 36.
			final int dividerTop = dividerOffset;
			final int dividerBottom = dividerHeightPx + dividerOffset;

			final boolean layoutIsRTL = Utils.isLayoutRtl(this);

			// Only gaps between neighbours get a divider, so a single child draws none.
			for (int i = 0; i < childCount - 1; i++)
			{
				View child = getChildAt(i);
				// The line is drawn at the child's end plus its end margin, or minus it in RTL;
				// left only anchors that x.
				int left = Utils.getEnd(child, false);
				int right = left + Utils.getMarginEnd(child);

				if (layoutIsRTL)
				{
					right = left - Utils.getMarginEnd(child);
				}

				int[] dividerColors = ((TabColorizer) dividerColorizer).dividerColors;
				dividerPaint.setColor(dividerColors[i % dividerColors.length]);
				canvas.drawLine(right, dividerTop, right, dividerBottom, dividerPaint);
			}
		}
	}

	@Override
	public void dispatchDraw(final Canvas canvas)
	{

		super.dispatchDraw(canvas);

		if (drawIndicatorOnTop)
		{
			drawIndicator(canvas);
		}
	}

	@Override
	public void onDraw(final Canvas canvas)
	{

		if (!drawIndicatorOnTop)
		{
			drawIndicator(canvas);
		}
	}

	/*
	 * Blend {@code color1} and {@code color2} using the given ratio.
	 *
	 * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
	 * 0.0 will return {@code color2}.
	 */
	private static int blendColors(int color1, int color2, float ratio)
	{
		// Per channel, red 200 in color1 and 100 in color2 at ratio 0.25 give 125; alpha is
		// dropped because Color.rgb is opaque.
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	public static class TabColorizer implements SmartTabLayout.Colorizer
	{
		public int[] indicatorColors;
		public int[] dividerColors;
	}
}
