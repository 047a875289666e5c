/*
 * Handles a tap on one grid row by asking the hosting MainActivity to play or stop the row's
 * Noise, then restyling only that row from the returned PlayResult.
 */
package ui.noise;

import android.graphics.Typeface;
import android.view.View;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.model.Noise;

import app.util.sound.SoundManager;

public class NoiseClickListener implements View.OnClickListener {

    public final NoiseListFragment.NoiseAdapter adapter;
    public final Noise noise;
    public final NoiseListFragment.NoiseAdapter.NoiseViewHolder holder;

    public NoiseClickListener(
            NoiseListFragment.NoiseAdapter adapter,
            Noise noise, NoiseListFragment.NoiseAdapter.NoiseViewHolder holder
    ) {
        this.adapter = adapter;
        this.noise = noise;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SoundManager.PlayResult playStatus = adapter.activity.playSound(noise);

        // PLAY and STOP change the icon background and font; any other result leaves the row as it
        // was, and text color is set only when the adapter rebinds the row.
        if (playStatus == SoundManager.PlayResult.PLAY) {
            holder.icon.setBackgroundResource(R.drawable.app_select_selected);

            // The font is read from assets again on each tap.
            Typeface font = Typeface.createFromAsset(adapter.fragment.getContext().getAssets(), "fonts/bold.ttf");
            holder.nameText.setTypeface(font);

        } else if (playStatus == SoundManager.PlayResult.STOP) {
            holder.icon.setBackgroundResource(R.drawable.app_select_default);

            Typeface font = Typeface.createFromAsset(adapter.fragment.getContext().getAssets(), "fonts/medium.ttf");
            holder.nameText.setTypeface(font);
        }
    }

}
