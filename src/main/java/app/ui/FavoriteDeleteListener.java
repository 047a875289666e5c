/*
 * Removes a favorite row on click: it deletes stored data when the favorite has an id, hides the
 * keyboard, unfocuses the name field and takes the item out of the adapter's list.
 */
package app.ui;

import android.view.View;

import com.alvanor.suaracendet.activities.FavoritesActivity;
import com.alvanor.suaracendet.model.Favorite;

import lib.tools.AppTools;

public class FavoriteDeleteListener implements View.OnClickListener {
    public final Favorite favorite;
    public final FavoritesActivity.FavoritesAdapter.FavoriteViewHolder holder;
    public final int position;
    public final FavoritesActivity.FavoritesAdapter owner;

    public FavoriteDeleteListener(FavoritesActivity.FavoritesAdapter favoritesAdapter, Favorite favorite, FavoritesActivity.FavoritesAdapter.FavoriteViewHolder favoriteViewHolder, int i) {
        this.owner = favoritesAdapter;
        this.favorite = favorite;
        this.holder = favoriteViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An unsaved favorite with a null id exists only in the list, so it is just removed there.
        if (this.favorite.getId() != null) {
            this.favorite.deleteFavorite();
        }
        AppTools.hideKeyboard(this.owner.activity);
        this.holder.nameEditText.clearFocus();
        this.owner.favorites.remove(this.favorite);
        this.owner.notifyItemRangeRemoved(this.position, 1);
        // Rows from position onward are rebound because each moved up by one, so positions
        // captured earlier are stale.
        this.owner.notifyItemRangeChanged(this.position, this.owner.getItemCount());
    }
}
