/*
 * Shows the saved favorites, stored through SugarRecord, in a list whose rows get click, focus and
 * delete listeners. On the first visit, when PREF_IS_GENERATED_FAVORITE is false in the "PREF"
 * preferences, a background task seeds four favorites of two noises each. When that task ends, it
 * sets the flag and binds MediaPlayerService; on later visits onStart does the binding. The
 * adapter reads the service's playing state, so onServiceConnected stores the service first and
 * only then builds the list. Back navigation does nothing until seeding has finished.
 */
package com.alvanor.suaracendet.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DialogHost;
import app.ui.FavoriteClickListener;
import app.ui.FavoriteDeleteListener;
import app.ui.FavoriteFocusListener;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.model.Favorite;
import com.alvanor.suaracendet.model.Noise;
import com.alvanor.suaracendet.services.MediaPlayerService;
import com.orm.SugarRecord;

import java.util.Collections;
import java.util.List;

import lib.tools.AppTools;

public class FavoritesActivity extends DialogHost implements View.OnClickListener {

    public View backButton, progressBar;
    public RecyclerView recyclerView;

    public FavoritesAdapter adapter;
    public MediaPlayerService mediaPlayerService;
    public boolean isServiceBound = false;
    /**
     * Stays false until the seed data exists; it gates back navigation and decides whether onStart
     * binds the service.
     */
    public boolean isFavoriteGenerated;

    @Override
    public void onBackPressed() {
        if (isFavoriteGenerated)
            super.onBackPressed();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);

        backButton = findViewById(R.id.imv_back);
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.rec_favorite);
        backButton.setOnClickListener(this);

        SharedPreferences preferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
        isFavoriteGenerated = preferences.getBoolean("PREF_IS_GENERATED_FAVORITE", false);

        // doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the
        // main thread, which is why only they touch views.
        if (!isFavoriteGenerated) {

            new AsyncTask<Void, Void, Void>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public Void doInBackground(Void... voids) {
                    // A screen recreated while seeding (rotated) queues a second task behind the
                    // first; it finds the favorites saved and saves none again.
                    if (SugarRecord.count(Favorite.class) > 0)
                        return null;

                    // Each noise is tied to its favorite through the favorite's uniqueId, which is
                    // read here before either record is saved.
                    Favorite favorite1 = new Favorite("Terapi Sungai");

                    saveFavoriteWithNoises(favorite1,
                            new Noise("Jangkrik", R.drawable.icon_city_musician, R.raw.nature_night_crickets, 50, favorite1.uniqueId),
                            new Noise("Suara Sungai", R.drawable.icon_city_coffee_shop, R.raw.water_brook, 50, favorite1.uniqueId));

                    Favorite favorite2 = new Favorite("Suasana Pantai");
                    saveFavoriteWithNoises(favorite2,
                            new Noise("Dolphins", R.drawable.icon_ocean_dolphin, R.raw.ocean_dolphins, 50, favorite2.uniqueId),
                            new Noise("Saiboart", R.drawable.icon_ocean_sailboat, R.raw.ocean_sailboat, 50, favorite2.uniqueId));

                    Favorite favorite3 = new Favorite("Suasana jalanan");
                    saveFavoriteWithNoises(favorite3,
                            new Noise("Jalan Raya", R.drawable.icon_ocean_waves, R.raw.city_traffic, 50, favorite3.uniqueId),
                            new Noise("Seagulls", R.drawable.icon_ocean_seagulls, R.raw.ocean_seagulls, 50, favorite3.uniqueId));

                    Favorite favorite4 = new Favorite("Suasana Hujan");
                    saveFavoriteWithNoises(favorite4,
                            new Noise("Hujan Petir", R.drawable.icon_rain_thunders, R.raw.rain_thunders, 50, favorite4.uniqueId),
                            new Noise("Hujan Deras", R.drawable.icon_rain_morning, R.raw.rain_heavy, 50, favorite4.uniqueId));

                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    progressBar.setVisibility(View.GONE);
                    isFavoriteGenerated = true;
                    // Written only after the background step returns, so a run stopped earlier
                    // leaves the flag false and the task runs again on the next visit.
                    AppTools.putBoolean(FavoritesActivity.this,"PREF_IS_GENERATED_FAVORITE", isFavoriteGenerated);
                    // A destroyed screen binds nothing; the screen that replaced it binds when
                    // its own task ends.
                    if (!isDestroyed())
                        bindService(new Intent(FavoritesActivity.this, MediaPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                    super.onPostExecute(aVoid);
                }
            }.execute();
        }
    }

    /**
     * Saves the favorite, then each noise in argument order; with no noises, only the favorite is
     * written.
     */
    public final void saveFavoriteWithNoises(Favorite favorite, Noise... noises) {
        favorite.save();

        for (Noise n : noises) {
            n.save();
        }
    }

    public class FavoritesAdapter extends RecyclerView.Adapter {

        public final FavoritesActivity activity = FavoritesActivity.this;

        public List<Favorite> favorites;
        public boolean focusRequested;

        public FavoritesAdapter() {
            // Built only from onServiceConnected, after mediaPlayerService is set, since the
            // checks below read it; the list is reversed from the order listAll returns.
            favorites = SugarRecord.listAll(Favorite.class);
            Collections.reverse(favorites);

            // A playing mix that is not a saved favorite is listed first, named after its noises
            if ((!mediaPlayerService.playingNoises.isEmpty()) && (mediaPlayerService.playingFavoriteId == null)) {
                StringBuilder title = new StringBuilder();

                for (Noise n : mediaPlayerService.playingNoises) {
                    title.append(n.name).append(",");
                }

                // The non-empty check guarantees at least one name, so a trailing comma is always
                // there to drop: noises Jangkrik and Suara Sungai give "Jangkrik,Suara Sungai".
                title.deleteCharAt(title.length() - 1);

                // This row is not saved here; it sits at position 0 and leaves focusRequested
                // false, so its name field takes focus on the first bind.
                favorites.add(0, new Favorite(title.toString()));

            } else {
                // With no unsaved row, no name field takes focus automatically.
                focusRequested = true;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
            final Favorite favorite = favorites.get(position);
            holder.nameEditText.setText(favorite.name);
            // Puts the cursor after the last character of the name.
            holder.nameEditText.setSelection(holder.nameEditText.getText().length());

            // Only the row whose uniqueId matches the playing favorite shows the stop icon; the
            // unsaved mix row was added only while playingFavoriteId was null.
            if ((mediaPlayerService.playingFavoriteId != null)
                    && (favorite.uniqueId.equals(mediaPlayerService.playingFavoriteId))) {
                holder.statusImage.setImageResource(R.drawable.nav_stop);
            } else {
                holder.statusImage.setImageResource(R.drawable.nav_play);
            }

            // Listeners receive the adapter, the favorite and, for focus and delete, the position
            // as bound now, and that number stays fixed until the row is bound again.
            holder.statusImage.setOnClickListener(new FavoriteClickListener(this, favorite));
            holder.nameEditText.setOnFocusChangeListener(new FavoriteFocusListener(this, holder, favorite, position));

            // Focus is requested once per adapter, and only for row 0.
            if (!focusRequested) {
                if (position == 0) {
                    holder.nameEditText.requestFocus();
                    focusRequested = true;
                }
            }

            holder.removeImage.setOnClickListener(new FavoriteDeleteListener(this, favorite, holder, position));
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }

        public class FavoriteViewHolder extends RecyclerView.ViewHolder {

            public EditText nameEditText;
            public ImageView statusImage, removeImage;

            public FavoriteViewHolder(View itemView) {
                super(itemView);
                nameEditText = itemView.findViewById(R.id.tv_name);
                statusImage = itemView.findViewById(R.id.imv_status);
                removeImage = itemView.findViewById(R.id.imv_remove);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // On the first visit this is still false here because seeding has not finished, so the
        // task's onPostExecute binds instead.
        if (isFavoriteGenerated) {
            Intent intent = new Intent(this, MediaPlayerService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        // Unbinds only once onServiceConnected has set the flag.
        if (isServiceBound) {
            unbindService(serviceConnection);
        }

        super.onStop();
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The adapter is rebuilt on every connection, so each bind re-reads the database and
            // the current playback state.
            MediaPlayerService.PlayerBinder binder = (MediaPlayerService.PlayerBinder) service;
            mediaPlayerService = binder.service;
            isServiceBound = true;
            recyclerView.setLayoutManager(new LinearLayoutManager(FavoritesActivity.this));
            adapter = new FavoritesAdapter();
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag changes here; mediaPlayerService and the adapter keep their last
            // values.
            isServiceBound = false;
        }
    };
}
