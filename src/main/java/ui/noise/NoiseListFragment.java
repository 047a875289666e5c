/*
 * Shows a three-column grid of Noise rows, built in when the position argument is 0 and taken from
 * Utils.getFavoriteNoises otherwise. NoiseAdapter styles each row from MainActivity's
 * playerService.playingNoises while serviceBound is true, and gives each row a NoiseClickListener
 * that routes taps to activity.playSound. playbackReceiver is registered with
 * LocalBroadcastManager in onViewCreated and unregistered in onDestroyView; any of its four
 * actions rebinds every row. onCreateView builds the adapter before onViewCreated runs, so the
 * receiver always finds one.
 */
package ui.noise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.activities.MainActivity;
import com.alvanor.suaracendet.model.Noise;

import common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NoiseListFragment extends Fragment {

    public RecyclerView recyclerView;
    public NoiseAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Item indices of each grid column for up to twelve items: index p falls in column p % 3.
     */
    public int[] firstColumnIndices = {0,3,6,9};
    public int[] secondColumnIndices = {1,4,7,10};
    public int[] thirdColumnIndices = {2,5,8,11};

    /**
     * Never cleared, so each onCreateView on the same fragment instance appends another copy of
     * the indices.
     */
    public List<Integer> firstColumnItems = new ArrayList<Integer>();
    public List<Integer> secondColumnItems = new ArrayList<Integer>();
    public List<Integer> thirdColumnItems = new ArrayList<Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int position;
        List<Noise> noiseList;

        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_noise);

        // Three spans per row match the three column index lists.
        layoutManager = new GridLayoutManager(getActivity(),3);

        // Tells RecyclerView that item changes will not resize the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // getArguments() must be non-null; a missing key reads as 0 and selects the built-in list.
        position = getArguments().getInt("position");

        // Position 0 builds eleven fixed entries; every other position shows favorites.
        if(position == 0){
            noiseList = new ArrayList<>();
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
            noiseList = Utils.getFavoriteNoises();
        }

        // The adapter casts getActivity() to MainActivity, so it must be a MainActivity at this point.
        adapter = new NoiseAdapter(noiseList,position);
        recyclerView.setAdapter(adapter);

        // fill the column lists with the item indices of the first, second and third grid column
        addIndexedItems(firstColumnItems,firstColumnIndices);
        addIndexedItems(secondColumnItems,secondColumnIndices);
        addIndexedItems(thirdColumnItems,thirdColumnIndices);

        // return the root view
        return rootView;
    }

    /**
     * Removes the same receiver instance that onViewCreated registered, before the view is torn
     * down.
     */
    @Override
    public void onDestroyView() {
        // Undoes what onViewCreated registered.
        BroadcastReceiver receiver = this.playbackReceiver;
        // unregister the receiver from the local broadcast manager
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any of these four local actions triggers a full rebind of the list.
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("stop_all");
        intentfilter.addAction("volume_changed");
        intentfilter.addAction("sound_stoped");
        intentfilter.addAction("favorite_play");
        // playbackReceiver is a field initializer, so it exists from construction even though it
        // is declared below.
        BroadcastReceiver receiver = this.playbackReceiver;
        // register the receiver with the local broadcast manager
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentfilter);
    }

    // refreshes the whole list on any playback broadcast
    public BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebinding reruns onBindViewHolder for every row, which recomputes playing state,
            // icon, color and font.
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Extends the raw Adapter type, so onBindViewHolder must cast each holder to NoiseViewHolder.
     */
    public class NoiseAdapter extends RecyclerView.Adapter {

        public List<Noise> noises;
        public MainActivity activity;
        public final NoiseListFragment fragment = NoiseListFragment.this;

        public NoiseAdapter(List<Noise> noises, int position) {
            this.noises = noises;
            // The activity is captured once; every bind and click goes through this reference.
            this.activity = (MainActivity) NoiseListFragment.this.getActivity();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.row_item_noise, parent, false);
            return new NoiseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final NoiseViewHolder holder = (NoiseViewHolder) viewHolder;
            final Noise noise = noises.get(position);

            boolean isPlaying = false;

            // While the service is unbound every row shows the idle style; otherwise a row counts
            // as playing when playingNoises contains its Noise.
            if(this.activity.serviceBound) {
                isPlaying = this.activity.playerService.playingNoises.contains(noise);
            }
            if(isPlaying) {
                holder.icon.setBackgroundResource(R.drawable.app_select_selected);
                holder.nameText.setTextColor(NoiseListFragment.this.getResources().getColor(R.color.color_white));
            } else {
                holder.icon.setBackgroundResource(R.drawable.app_select_default);
                holder.nameText.setTextColor(NoiseListFragment.this.getResources().getColor(R.color.color_regular));
            }
            // The font follows the playing state too, as a click sets it, so a recycled or
            // rebound row shows its own.
            holder.nameText.setTypeface(Typeface.createFromAsset(NoiseListFragment.this.getContext().getAssets(),
                    isPlaying ? "fonts/bold.ttf" : "fonts/medium.ttf"));

            holder.nameText.setText(noise.name);
            holder.icon.setImageResource(noise.iconResId);

            // A new listener is attached on each bind, replacing the old one, so a recycled holder
            // always acts on the Noise now bound to it.
            holder.itemView.setOnClickListener(new NoiseClickListener(this,noise,holder));
        }

        @Override
        public int getItemCount() {
            return noises.size();
        }

        public class NoiseViewHolder extends RecyclerView.ViewHolder {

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
     * Appends indices in array order, so {0,3,6,9} adds 0, 3, 6 and 9 to the end of targetList.
     */
    public final void addIndexedItems(List<Integer> targetList, int[] indices){
        for(int i=0; i < indices.length; i++){
            targetList.add(indices[i]);
        }
    }
}
