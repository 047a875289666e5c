package ui.noise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.j.b.m;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.model.Noise;

import common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one page of sounds in a three-column grid. The "position" argument picks the page: 0 is
 * the fixed sound list, and any other value shows the favourites. Each row is highlighted while
 * its sound is in the player service's playing set.
 */
public class NoiseListFragment extends m {

    public RecyclerView recyclerView;
    public NoiseAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Item indices of each grid column for the first 12 items. With 3 spans, index i falls in
     * column i % 3, e.g. 7 % 3 = 1, so item 7 is in the second column.
     */
    public int[] firstColumnIndices = {0,3,6,9};
    public int[] secondColumnIndices = {1,4,7,10};
    public int[] thirdColumnIndices = {2,5,8,11};

    public List<Integer> firstColumnItems = new ArrayList<Integer>();
    public List<Integer> secondColumnItems = new ArrayList<Integer>();
    public List<Integer> thirdColumnItems = new ArrayList<Integer>();

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int position;
        List<Noise> noiseList;

        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_noise);

        // Three spans, matching the three column index arrays above.
        layoutManager = new GridLayoutManager(g(),3);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // A missing "position" key reads as 0 and shows the fixed list.
        position = this.i.getInt("position");

        if(position == 0){
            noiseList = new ArrayList<>();
            // Order here is grid order: left to right, three per row.
            noiseList.add(new Noise("Cendet Gacor A",R.drawable.icon_angka_1,R.raw.cendet1,R.drawable.noise_item_1_selector));
            noiseList.add(new Noise("Cendet Gacor B",R.drawable.icon_angka_2,R.raw.cendet2,R.drawable.noise_item_2_selector));
            noiseList.add(new Noise("Cendet Gacor C",R.drawable.icon_angka_3,R.raw.cendet3,R.drawable.noise_item_1_selector));
            noiseList.add(new Noise("Cendet Gacor D",R.drawable.masteran_5,R.raw.cendet4,R.drawable.noise_item_7_selector));
            noiseList.add(new Noise("Kacer",R.drawable.masteran_4,R.raw.kacer4,R.drawable.noise_item_1_selector));
            noiseList.add(new Noise("Loevbird",R.drawable.masteran_6,R.raw.lovebirdsound1,R.drawable.noise_item_1_selector));
            noiseList.add(new Noise("Cililin",R.drawable.masteran_5,R.raw.cililin,R.drawable.noise_item_5_selector));
            noiseList.add(new Noise("Cigun",R.drawable.masteran_6,R.raw.cigun,R.drawable.noise_item_6_selector));
            noiseList.add(new Noise("Trucukan",R.drawable.masteran_7,R.raw.trucukan3,R.drawable.noise_item_7_selector));
            noiseList.add(new Noise("Belalang",R.drawable.icon_nature_night_grasshoppers,R.raw.nature_night_grasshoppers,R.drawable.noise_item_2_selector));
            noiseList.add(new Noise("Sungai",R.drawable.icon_water_creek,R.raw.water_creek,R.drawable.noise_item_2_selector));

        } else {
            // The adapter keeps this list reference as is; it does not copy it.
            noiseList = Utils.getFavoriteNoises();
        }

        // The adapter casts g() to MainActivity, so g() must return a MainActivity at this point.
        adapter = new NoiseAdapter(noiseList,position);
        recyclerView.setAdapter(adapter);

        // fill the column lists with the item indices of the first, second and third grid column
        addIndexedItems(firstColumnItems,firstColumnIndices);
        addIndexedItems(secondColumnItems,secondColumnIndices);
        addIndexedItems(thirdColumnItems,thirdColumnIndices);

        // return the root view
        return rootView;
    }

    @Override
    public void P() {
        // Undoes what d0 registered: removes the receiver's entry from map b and its records from
        // each per-action list in map c.
        c.n.a.a broadcastManager = c.n.a.a.a(j());
        BroadcastReceiver receiver = this.playbackReceiver;
        HashMap<BroadcastReceiver, ArrayList<c.n.a.a.c_2>> receivers = broadcastManager.b;
        // unregister the receiver from the local broadcast manager
        synchronized (receivers) {
            // Done under the same lock d0 takes, so a registration and a removal never interleave.
            ArrayList<c.n.a.a.c_2> records = broadcastManager.b.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    c.n.a.a.c_2 record = records.get(i);
                    record.d = true;
                    for (int actionIndex = 0; actionIndex < record.a.countActions(); actionIndex++) {
                        String action = record.a.getAction(actionIndex);
                        ArrayList<c.n.a.a.c_2> actionRecords = broadcastManager.c.get(action);
                        if (actionRecords != null) {
                            // Walks backward so remove(k) never shifts an entry not yet visited.
                            // Every record of this receiver for the action is removed, matched by
                            // identity.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                c.n.a.a.c_2 actionRecord = actionRecords.get(k);
                                if (actionRecord.b == receiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // Emptied action lists are dropped, so c keeps no empty entries.
                            if (actionRecords.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        F = true;
    }

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        // All four actions reach the same receiver, which refreshes the whole list.
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("stop_all");
        intentfilter.addAction("volume_changed");
        intentfilter.addAction("sound_stoped");
        intentfilter.addAction("favorite_play");
        c.n.a.a broadcastManager = c.n.a.a.a(j());
        BroadcastReceiver receiver = this.playbackReceiver;
        // register the receiver with the local broadcast manager
        synchronized (broadcastManager.b) {
            // One record object is shared by the receiver's list in b and by every action's list
            // in c, so P must remove it from both.
            c.n.a.a.c_2 record = new c.n.a.a.c_2(intentfilter, receiver);
            ArrayList<c.n.a.a.c_2> records = broadcastManager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < intentfilter.countActions(); i++) {
                String action = intentfilter.getAction(i);
                ArrayList<c.n.a.a.c_2> actionRecords = broadcastManager.c.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.c.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }

    // refreshes the whole list on any playback broadcast
    public BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.a_4.a();
        }
    };


    /**
     * Binds Noise items to row views. The playing highlight is read at bind time, so it only
     * changes when a row is rebound.
     */
    public class NoiseAdapter extends RecyclerView.e_2 {

        public List<Noise> noises;
        public MainActivity activity;
        public final NoiseListFragment fragment = NoiseListFragment.this;

        public NoiseAdapter(List<Noise> noises, int position) {
            this.noises = noises;
            this.activity = (MainActivity) NoiseListFragment.this.g();
        }

        @Override
        public RecyclerView.z c(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.row_item_noise, parent, false);
            return new NoiseViewHolder(view);
        }

        @Override
        public void b(RecyclerView.z viewHolder, final int position) {
            final NoiseViewHolder holder = (NoiseViewHolder) viewHolder;
            final Noise noise = noises.get(position);

            boolean containInFavorites = false;

            // While the service is unbound, every row draws as not playing.
            if(this.activity.serviceBound) {
                containInFavorites = this.activity.playerService.playingNoises.contains(noise);
            }
            if(containInFavorites) {
                holder.icon.setBackgroundResource(R.drawable.app_select_selected);
                holder.nameText.setTextColor(NoiseListFragment.this.y().getColor(R.color.color_white));
            } else {
                holder.icon.setBackgroundResource(R.drawable.app_select_default);
                holder.nameText.setTextColor(NoiseListFragment.this.y().getColor(R.color.color_regular));
            }

            holder.nameText.setText(noise.name);
            holder.icon.setImageResource(noise.iconResId);

            // A new listener is made on each bind, tied to this holder and the noise now at this
            // position, so a recycled row acts on its current item.
            holder.a_4.setOnClickListener(new NoiseClickListener(this,noise,holder));
        }

        @Override
        public int a() {
            return noises.size();
        }

        public class NoiseViewHolder extends RecyclerView.z {

            public ImageView icon;
            public TextView nameText;

            public NoiseViewHolder(View itemView) {
                super(itemView);
                this.icon = itemView.findViewById(R.id.imv_icon);
                this.nameText = itemView.findViewById(R.id.tv_name);

            }
        }
    }

    /**
     * Appends each index to targetList in array order.
     */
    public final void addIndexedItems(List<Integer> targetList, int[] indices){
        for(int i=0; i < indices.length; i++){
            targetList.add(indices[i]);
        }
    }
}
