/*
 * Sugar ORM record for one sound, holding icon, sound and background resource ids, a volume and
 * the favorite id it is saved under. The static helpers read saved rows by that id and keep
 * in-memory lists free of entries that compare equal.
 */
package com.alvanor.suaracendet.model;

import com.orm.SugarRecord;

import java.util.List;

public class Noise extends SugarRecord {
    public int iconResId;
    public int soundResId;
    public int bgResId;
    public String name;
    /**
     * Starts at -1; only the five-argument constructor sets it.
     */
    public int volume = -1;
    public String favoriteId;

    public Noise() {

    }

    public Noise(String name, int iconResId, int soundResId, int bgResId) {
        this.name = name;
        this.iconResId = iconResId;
        this.soundResId = soundResId;
        this.bgResId = bgResId;
    }

    /**
     * Leaves bgResId at its default of 0.
     */
    public Noise(String noise , int icon, int sound, int volume, String favoriteId) {
        this.name = noise;
        this.iconResId = icon;
        this.soundResId = sound;
        this.volume = volume;
        this.favoriteId = favoriteId;
    }

    public static void addToList(List<Noise> noiseList, Noise noise) {
        boolean hasNoise = false;
        for (Noise thisNoise : noiseList) {
            if (thisNoise.equals(noise)) {
                hasNoise = true;
            }
        }

        if (!hasNoise) {
            noiseList.add(noise);
        }
    }

    /**
     * The id is bound as text against the FAVORITE_ID column.
     */
    public static List<Noise> getFavoriteNoise(String index) {
        return Noise.find(Noise.class, "FAVORITE_ID = ?", index);
    }

    public static void removeFromList(List<Noise> noiseList, Noise noise) {
        for (Noise thisNoise : noiseList) {
            if (thisNoise.equals(noise)) {
                // The break must follow at once, since going on with the for-each after a removal
                // would throw ConcurrentModificationException.
                noiseList.remove(thisNoise);
                break;
            }
        }
    }
}
