package com.alvanor.suaracendet.utils.customTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvanor.suaracendet.R;

import ui.indicator.TabIndicatorView;

/**
 * The tab strip over a ViewPager: a horizontally scrolling row of the pages' titles, held by a
 * TabIndicatorView whose indicator follows the pager as it scrolls. The strip takes this view's
 * attributes.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Gives the strip its indicator and divider colours; TabIndicatorView.TabColorizer is the one
     * it draws with.
     */
    public interface Colorizer {
    }

    public final TabIndicatorView tabStrip;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs are narrower, so the weighted tabs
        // share all of it.
        setFillViewport(true);
        tabStrip = new TabIndicatorView(context, attrs);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Adds a tab per page, titled by the adapter; a tap on a tab selects its page, and the
     * pager's scrolling moves the indicator.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Earlier tabs are removed so a second call does not duplicate them.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share; two tabs on 400 px get 200
            // each.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left and positionOffset the fraction, 0 to 1,
                // towards the next; a quarter drag from page 0 gives 0 and 0.25.
                tabStrip.selectedPosition = position;
                tabStrip.positionOffset = positionOffset;
                // Only a redraw is needed; the tabs' layout does not change.
                tabStrip.invalidate();
            }
        });
    }
}
