package ui.noise;

import android.graphics.Typeface;
import android.view.View;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.model.Noise;

import player.SoundPlayer;

/**
 * Updates a row from the result of playSound. PLAY gives the selected background and bold font;
 * STOP gives the default background and medium font. Any other state leaves the row unchanged.
 */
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
        SoundPlayer.PlayState playStatus = adapter.activity.playSound(noise);

        if (playStatus == SoundPlayer.PlayState.PLAY) {
            holder.icon.setBackgroundResource(R.drawable.app_select_selected);

            Typeface font = Typeface.createFromAsset(adapter.fragment.j().getAssets(), "fonts/bold.ttf");
            holder.nameText.setTypeface(font);

        } else if (playStatus == SoundPlayer.PlayState.STOP) {
            holder.icon.setBackgroundResource(R.drawable.app_select_default);

            Typeface font = Typeface.createFromAsset(adapter.fragment.j().getAssets(), "fonts/medium.ttf");
            holder.nameText.setTypeface(font);
        }
    }

}
