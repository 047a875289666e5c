/*
 * Plays a favorites row on click: it loads the noises saved under the favorite's uniqueId, hands
 * them to the activity's media player service as that favorite, then rebinds the whole list.
 */
package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.FavoritesActivity;
import com.alvanor.suaracendet.model.Favorite;
import com.alvanor.suaracendet.model.Noise;

import java.util.List;

public class FavoriteClickListener implements View.OnClickListener {
    public final Favorite favorite;
    public final FavoritesActivity.FavoritesAdapter owner;

    public FavoriteClickListener(FavoritesActivity.FavoritesAdapter favoritesAdapter, Favorite favorite) {
        this.owner = favoritesAdapter;
        this.favorite = favorite;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List<Noise> noiseList = Noise.getFavoriteNoise(this.favorite.uniqueId);
        // A null or empty list does nothing, so a favorite with no stored noises neither plays nor
        // redraws.
        if (noiseList != null && !noiseList.isEmpty()) {
            this.owner.activity.mediaPlayerService.playFavorite(this.favorite.uniqueId, noiseList);
            this.owner.notifyDataSetChanged();
        }
    }
}
