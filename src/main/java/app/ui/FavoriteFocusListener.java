/*
 * Switches a favorites row between an editing mode and a playing mode as its name field gains or
 * loses focus, by swapping the status button's icon and click handler. In editing mode the button
 * saves the typed name, stores noise copies for a favorite that has no id yet, and may mark it as
 * the playing favorite. In playing mode it does what FavoriteClickListener does. Both handlers end
 * with notifyDataSetChanged, so every row is bound again.
 */
package app.ui;

import android.view.View;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.activities.FavoritesActivity;
import com.alvanor.suaracendet.model.Favorite;
import com.alvanor.suaracendet.model.Noise;
import com.alvanor.suaracendet.services.MediaPlayerService;

import java.util.List;

import androidx.core.content.ContextCompat;
import lib.tools.AppTools;

public class FavoriteFocusListener implements View.OnFocusChangeListener {
    public final Favorite favorite;
    public final FavoritesActivity.FavoritesAdapter.FavoriteViewHolder holder;
    public final int position;
    public final FavoritesActivity.FavoritesAdapter owner;

    public FavoriteFocusListener(FavoritesActivity.FavoritesAdapter favoritesAdapter, FavoritesActivity.FavoritesAdapter.FavoriteViewHolder favoriteViewHolder, Favorite favorite, int i) {
        this.owner = favoritesAdapter;
        this.holder = favoriteViewHolder;
        this.favorite = favorite;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.holder.nameEditText.setCursorVisible(true);
            this.holder.statusImage.setImageResource(R.drawable.apply_ic);
            // While editing, the button applies the new name.
            this.holder.statusImage.setOnClickListener(new View.OnClickListener() {

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    AppTools.hideKeyboard(FavoriteFocusListener.this.owner.activity);
                    FavoriteFocusListener.this.holder.nameEditText.setTextColor(ContextCompat.getColor(FavoriteFocusListener.this.owner.activity, R.color.text_dark));
                    // clearFocus runs this listener again with hasFocus false, so the button is
                    // already back in play mode before the name is read and saved.
                    FavoriteFocusListener.this.holder.nameEditText.clearFocus();
                    FavoriteFocusListener.this.favorite.name = FavoriteFocusListener.this.holder.nameEditText.getText().toString();
                    FavoritesActivity activity = FavoriteFocusListener.this.owner.activity;
                    // A new favorite first stores copies of the noises now playing.
                    if (FavoriteFocusListener.this.favorite.getId() == null) {
                        for (Noise noise : activity.mediaPlayerService.playingNoises) {
                            // Each copy keeps the name, icon, sound and volume but carries the
                            // favorite's uniqueId, the same key later passed to
                            // Noise.getFavoriteNoise.
                            new Noise(noise.name, noise.iconResId, noise.soundResId, noise.volume, FavoriteFocusListener.this.favorite.uniqueId).save();
                        }
                    }
                    FavoriteFocusListener.this.favorite.save();
                    FavoritesActivity.FavoritesAdapter favoritesAdapter = FavoriteFocusListener.this.owner;
                    MediaPlayerService mediaPlayerService = favoritesAdapter.activity.mediaPlayerService;
                    // Only row 0 is marked, and only when no favorite is marked yet; e.g. with
                    // playingFavoriteId null, applying the name at index 0 sets it to this
                    // favorite's uniqueId.
                    if (mediaPlayerService.playingFavoriteId == null && FavoriteFocusListener.this.position == 0) {
                        mediaPlayerService.playingFavoriteId = FavoriteFocusListener.this.favorite.uniqueId;
                    }
                    favoritesAdapter.notifyDataSetChanged();
                }
            });
            // Returning here keeps the play-mode setup below from replacing the apply handler just
            // set.
            return;
        }
        // Losing focus restores the play icon and hides the cursor; the text color is reset here
        // too.
        this.holder.statusImage.setImageResource(R.drawable.nav_play);
        this.holder.nameEditText.setTextColor(ContextCompat.getColor(this.owner.activity, R.color.text_dark));
        this.holder.nameEditText.setCursorVisible(false);
        // Otherwise the button plays the favorite.
        this.holder.statusImage.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Nothing happens when no noises are stored under this uniqueId.
                List<Noise> noiseList = Noise.getFavoriteNoise(FavoriteFocusListener.this.favorite.uniqueId);
                if (noiseList != null && !noiseList.isEmpty()) {
                    FavoriteFocusListener.this.owner.activity.mediaPlayerService.playFavorite(FavoriteFocusListener.this.favorite.uniqueId, noiseList);
                    FavoriteFocusListener.this.owner.notifyDataSetChanged();
                }
            }
        });
    }
}
