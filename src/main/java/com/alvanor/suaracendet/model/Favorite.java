package com.alvanor.suaracendet.model;

import com.orm.SugarRecord;

import java.util.List;
import java.util.UUID;

/**
 * A named group of noises; each Noise links back through its favoriteId column.
 */
public class Favorite extends SugarRecord {
    public String name;
    public String uniqueId;

    public Favorite() {

    }

    public Favorite(String name) {
        this.name = name;
        this.uniqueId = UUID.randomUUID().toString();
    }

    public static List<Noise> getNoisesByFavoritesId(int id) {
        return Noise.find(Noise.class, "FAVORITE_ID = ?", String.valueOf(id));
    }

    public void deleteFavorite() {
        delete();
        // The Favorite row is deleted first, then every Noise whose FAVORITE_ID equals this
        // favorite's uniqueId, the key that its noises are saved under.
        Noise.deleteAll(Noise.class, "FAVORITE_ID = ?", uniqueId);
    }
}
