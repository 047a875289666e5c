/*
 * Runs the main screen. It starts and binds the playback service, and only after the binding
 * arrives does it wire the click listeners, the two-tab category pager, the banner and
 * interstitial ads and the playing-count badge. Until onServiceConnected runs, those views do
 * nothing. Sound toggles go through playSound: the service decides whether a noise plays or stops,
 * and the button, badge and ads follow the result. A playing-list dialog shows rows from
 * PlayingListAdapter, whose per-sound volume bars and stop buttons call back into the service and
 * into playSound. VolumeChangeReceiver, live between onStart and onStop, keeps the dialog's master
 * volume bar in step with the music stream.
 */
package com.alvanor.suaracendet.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvanor.suaracendet.R;
import com.alvanor.suaracendet.model.Noise;
import com.alvanor.suaracendet.services.MediaPlayerService;
import com.alvanor.suaracendet.utils.customTabLayout.SmartTabLayout;

import app.ui.BannerAdListener;
import app.ui.CustomTimerClickListener;
import app.ui.DialogCloseListener;
import app.ui.DialogHost;
import app.ui.PageChangeListener;
import app.ui.RestorePageRunnable;
import app.ui.TimerEndListener;
import app.ui.TimerOptionClickListener;
import app.ui.TimerStartListener;
import app.ui.VolumeSeekListener;
import ads.InterstitialAdCallback;
import ads.InterstitialAdManager;
import app.util.sound.SoundManager;
import app.util.sound.SoundManager.PlayResult;
import d.c.b.b.a.f;
import d.c.b.b.a.h;
import d.c.b.b.a.j;
import d.c.b.b.f.a.b50;
import d.c.b.b.f.a.it;
import d.c.b.b.f.a.jt;
import d.c.b.b.f.a.kt;
import d.c.b.b.f.a.lt;
import d.c.b.b.f.a.ne0;
import d.c.b.b.f.a.nu;
import d.c.b.b.f.a.uq;
import d.c.b.b.f.a.wu;
import d.c.b.b.f.a.x40;
import lib.tools.AppTools;
import ui.noise.NoiseListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DialogHost implements View.OnClickListener, MediaPlayerService.PlayerListener {

	/**
	 * Its length sets the number of pager pages and the offscreen page limit, and each index
	 * becomes a NoiseListFragment's "position" argument.
	 */
	public String[] tabTitles = new String[] { "Suara Masteran", "Kombinasi Lain" };

	/**
	 * True only between onServiceConnected and a disconnect or onDestroy. playSound checks it, but
	 * onClick and updatePlayingCount use playerService directly, because their listeners exist
	 * only after binding.
	 */
	public boolean serviceBound = false;
	public MediaPlayerService playerService;

	public ImageView collectionsButton;
	public View timerIcon, timerLayout;
	public TextView timerText, playingCountText;
	public ImageView playingListButton;
	public ImageView playButton, moreButton;
	public ViewPager categoryPager;
	public RelativeLayout adContainer;
	public SmartTabLayout tabLayout;
	public CategoryPagerAdapter pagerAdapter;
	/**
	 * Rebuilt on every tap of the playing-list button. The volume receiver and the stop buttons
	 * read it to see whether the list is showing.
	 */
	public AlertDialog playingDialog;
	public VolumeChangeReceiver volumeReceiver = new VolumeChangeReceiver();
	/**
	 * The master volume bar in the most recent playing-list dialog. It stays null until that
	 * dialog has been opened once.
	 */
	public SeekBar volumeSeekBar;
	public AudioManager audioManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		collectionsButton = (ImageView) findViewById(R.id.imv_collections);
		playButton = (ImageView) findViewById(R.id.imv_play);
		categoryPager = (ViewPager) findViewById(R.id.pager_category);
		timerText = (TextView) findViewById(R.id.tv_timer);
		playingCountText = (TextView) findViewById(R.id.tv_playing_count);
		timerIcon = findViewById(R.id.imv_timer);
		tabLayout = (SmartTabLayout) findViewById(R.id.tabs);
		adContainer = (RelativeLayout) findViewById(R.id.adView);
		timerLayout = findViewById(R.id.layout_timer);
		moreButton = (ImageView) findViewById(R.id.imv_more);
		playingListButton = (ImageView) findViewById(R.id.imv_playing_list);

		// Starting the service before binding keeps it running after unbindService in onDestroy,
		// so playback can outlive this activity.
		Intent intent = new Intent(this, MediaPlayerService.class);
		startService(intent);

		// The binding completes asynchronously, so all service-dependent setup waits for
		// serviceConnection.
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);

		// mobile ads initialization
		d.c.b.b.a.w.c_2 initListener = new d.c.b.b.a.w.c_2() {
			@Override
			public void a(d.c.b.b.a.w.b_2 status) {
			}
		};
		lt adsSettings = lt.a();
		synchronized (adsSettings.b) {
			if (adsSettings.d_5) {
				lt.a().a_4.add(initListener);
			} else if (adsSettings.e) {
				adsSettings.c();
			} else {
				adsSettings.d_5 = true;
				lt.a().a_4.add(initListener);
				try {
					if (false) {
						throw (RemoteException) null;
					}
					if (x40.b == null) {
						x40.b = new x40();
					}
					x40.b.a(this, null);
					adsSettings.d(this);
					adsSettings.c.j2(new kt(adsSettings));
					adsSettings.c.A3(new b50());
					adsSettings.c.b();
					adsSettings.c.W1(null, new d.c.b.b.d.b_2<>(null));
					wu.a(this);
					nu<Boolean> initFlag = wu.j3;
					if (!uq.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
						d.c.b.b.c.k.S2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsSettings.g = new jt(adsSettings);
						ne0.b.post(new it(adsSettings, initListener));
					}
				} catch (RemoteException e) {
					d.c.b.b.c.k.h3("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		// Used only for the STREAM_MUSIC volume shown in the playing-list dialog and refreshed by
		// the receiver.
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

	}

	/**
	 * Setup that needs playerService lives here instead of onCreate, because the binder is only
	 * available once this callback fires.
	 */
	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			MediaPlayerService.PlayerBinder binder = (MediaPlayerService.PlayerBinder) service;
			playerService = binder.getService();
			serviceBound = true;

			SharedPreferences sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
			// A missing key reads as 1, which counts as not purchased, so ads load on a first run.
			int purchase = sharedPreferences.getInt("PREF_PURCHASED", 1);
			// 2 marks a purchase: no ads
			if (purchase == 2) {
				hideAdView();
			} else {
				// Creates the shared interstitial manager on first use. playSound does the same,
				// so whichever runs first creates it.
				if (InterstitialAdManager.instance == null) {
					InterstitialAdManager.instance = new InterstitialAdManager();
				}
				InterstitialAdManager.appContext = MainActivity.this;
				InterstitialAdManager.instance.loadInterstitialAd(MainActivity.this);
				final RelativeLayout referenceView = adContainer;

				// A non-null active network is taken as online; otherwise the banner container is
				// hidden instead of loaded.
				boolean network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				        .getActiveNetworkInfo() != null;
				if (network) {
					final j adView = new h(MainActivity.this);
					adView.setAdUnitId(getString(R.string.admob_banner_ads_id));
					// Clearing the container first means a repeated connection replaces the banner
					// rather than adding a second one.
					referenceView.removeAllViews();
					referenceView.addView(adView);

					Display display = getWindowManager().getDefaultDisplay();
					DisplayMetrics outMetrics = new DisplayMetrics();
					display.getMetrics(outMetrics);

					float widthPixels = outMetrics.widthPixels;
					float density = outMetrics.density;

					// Width in dp. For example, 1080 px at density 2.625 gives 411.
					int adWidth = (int) (widthPixels / density);

					f defaultSize = f.i;
					Handler mainHandler = ne0.b;
					Context context = getApplicationContext() != null ? getApplicationContext() : MainActivity.this;
					Resources resources = context.getResources();
					DisplayMetrics displayMetrics;
					Configuration configuration;
					int screenHeight;
					// Screen height in dp comes from the application context's resources. If those
					// resources, their metrics or their configuration are null, the height is -1
					// and the fallback size is used.
					if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
					        && (configuration = resources.getConfiguration()) != null) {
						int orientation = configuration.orientation;
						screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels
						        : displayMetrics.widthPixels) / displayMetrics.density);
					} else {
						screenHeight = -1;
					}

					// anchored adaptive banner size for the current orientation
					f adSize;
					if (screenHeight == -1) {
						adSize = f.q;
					} else {
						// Example: 2340 px at density 2.625 gives 891 dp, so maxHeight is min(90,
						// round(133.7)) = 90. A 411 dp width takes the last branch, round(411 /
						// 320 * 50) = 64, and the final height is max(min(64, 90), 50) = 64.
						int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
						int height;
						// Above 655 dp the height scales the 728x90 ratio, from 527 to 632 the
						// 468x60 ratio, and at 432 or below the 320x50 ratio. The bands between
						// these use the fixed heights 81 and 68.
						if (adWidth > 655) {
							height = Math.round((adWidth / 728.0F) * 90.0F);
						} else if (adWidth > 632) {
							height = 81;
						} else if (adWidth > 526) {
							height = Math.round((adWidth / 468.0F) * 60.0F);
						} else if (adWidth > 432) {
							height = 68;
						} else {
							height = Math.round((adWidth / 320.0F) * 50.0F);
						}
						adSize = new f(adWidth, Math.max(Math.min(height, maxHeight), 50));
					}
					adSize.d_5 = true;

					adView.setAdSize(adSize);
					d.c.b.b.a.e_2.a requestBuilder = new d.c.b.b.a.e_2.a();
					adView.a(new d.c.b.b.a.e_2(requestBuilder));

					adView.setAdListener(new BannerAdListener(MainActivity.this, referenceView));
				} else {
					referenceView.setVisibility(View.GONE);
				}
			}

			// Listeners are attached only once binding is done, so taps before then do nothing and
			// onClick needs no null check on playerService.
			playButton.setOnClickListener(MainActivity.this);
			timerLayout.setOnClickListener(MainActivity.this);
			collectionsButton.setOnClickListener(MainActivity.this);
			playingListButton.setOnClickListener(MainActivity.this);
			moreButton.setOnClickListener(MainActivity.this);

			pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), MainActivity.this);
			// A limit equal to the tab count keeps every page alive, so switching tabs does not
			// rebuild the noise lists.
			categoryPager.setOffscreenPageLimit(tabTitles.length);
			categoryPager.setAdapter(pagerAdapter);
			tabLayout.setViewPager(categoryPager);

			playerService.playerListener = MainActivity.this;
			updatePlayingCount();

			// The play icon is taken from the service's state, because playback may have carried
			// on while no activity was bound.
			if (playerService.isPaused) {
				playButton.setImageResource(R.drawable.nav_play);
			} else {
				playButton.setImageResource(R.drawable.nav_pause);
			}
			
			//pager tracking
			categoryPager.post(new RestorePageRunnable(MainActivity.this));
			PageChangeListener pageChangeListener = new PageChangeListener(MainActivity.this);
			categoryPager.addOnPageChangeListener(pageChangeListener);
		}
		

		@Override
		public void onServiceDisconnected(ComponentName name) {
			serviceBound = false;
		}
	};

	public class CategoryPagerAdapter extends FragmentPagerAdapter {
		public CategoryPagerAdapter(FragmentManager fm, Context ctx) {
			super(fm);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page is a new NoiseListFragment that learns its tab through the "position"
			// argument.
			NoiseListFragment fragment = new NoiseListFragment();
			Bundle arguments = new Bundle();
			arguments.putInt("position", position);
			fragment.setArguments(arguments);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}

	/**
	 * Returns STOP without touching the UI while unbound. Otherwise it returns the service's
	 * decision; PLAY switches the icon to pause and may show an interstitial, OUT_OF_POOL shows a
	 * toast, and the badge is refreshed in every bound case.
	 */
	public PlayResult playSound(Noise noise) {
		PlayResult res = PlayResult.STOP;
		if (serviceBound) {
			res = playerService.playNoise(noise);
			if (res == PlayResult.PLAY) {
				playButton.setImageResource(R.drawable.nav_pause);

				if (InterstitialAdManager.instance == null) {
					InterstitialAdManager.instance = new InterstitialAdManager();
				}
				InterstitialAdManager.appContext = MainActivity.this;
				InterstitialAdManager adManager = InterstitialAdManager.instance;
				if (++adManager.playCount % 1 == 0) {
					// If no interstitial has loaded yet, the sound still plays and only a debug
					// line is logged.
					d.c.b.b.a.y.a interstitialAd = adManager.interstitialAd;
					if (interstitialAd != null) {
						interstitialAd.b(new InterstitialAdCallback(adManager));
						adManager.interstitialAd.d(MainActivity.this);
					} else {
						Log.d("___ads", "The interstitial wasn't loaded yet.");
					}
				} else {
					Log.d("___ads", "Count not valid");
				}
				
			} else if (res == PlayResult.OUT_OF_POOL) {
				Toast.makeText(MainActivity.this, "10 sounds can be played at a time", Toast.LENGTH_LONG).show();
			}
			updatePlayingCount();
		}

		return res;
	}

	/**
	 * At zero the badge fades out, and at one it fades in only if it is currently hidden. Any
	 * higher count, or one with the badge already visible, just rewrites the number; the two
	 * animated branches do not set the text here.
	 */
	public final void updatePlayingCount() {
		if (playerService.getPlayingCount() == 0) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			animation.setAnimationListener(new TimerEndListener(this));
			playingCountText.startAnimation(animation);
		} else if (playerService.getPlayingCount() == 1 && playingCountText.getVisibility() == View.GONE) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
			animation.setAnimationListener(new TimerStartListener(this));
			playingCountText.startAnimation(animation);
		} else {
			playingCountText.setText(new StringBuilder().append(playerService.getPlayingCount()).toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imv_collections:
			startActivity(new Intent(this, FavoritesActivity.class));
			break;
		case R.id.imv_more:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.imv_play:
			// The button toggles: paused resumes, playing pauses. A false result from either call
			// is reported as no sounds selected, and the icon is left as it was.
			if (playerService.isPaused) {
				if (playerService.resume(false)) {
					playButton.setImageResource(R.drawable.nav_pause);
				} else {
					Toast.makeText(MainActivity.this, "No sounds selected", Toast.LENGTH_LONG).show();
				}
			} else if (playerService.pause(false)) {
				playButton.setImageResource(R.drawable.nav_play);
			} else {
				Toast.makeText(MainActivity.this, "No sounds selected", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.imv_playing_list:
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
			dialogBuilder.setView(R.layout.dialog_playing_list);
			playingDialog = dialogBuilder.create();
			playingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			playingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// show() comes before the lookups, because an AlertDialog's views from setView exist
			// only after its content has been created.
			playingDialog.show();

			// With nothing playing, no adapter is attached and the empty-list message is shown
			// instead.
			if (playerService.getPlayingCount() == 0) {
				playingDialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
			} else {
				RecyclerView playingRecycler = (RecyclerView) playingDialog.findViewById(R.id.rec_playing);
				playingRecycler.setLayoutManager(new LinearLayoutManager(this));
				PlayingListAdapter adapter = new PlayingListAdapter();
				playingRecycler.setAdapter(adapter);
			}

			volumeSeekBar = (SeekBar) playingDialog.findViewById(R.id.seek_volume);
			// This bar works in the stream's own steps, from 0 to the stream maximum, unlike the
			// per-sound bars, which are read as percentages.
			volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(MainActivity.this));
			break;
		case R.id.layout_timer:
			AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(MainActivity.this);
			dialogBuilder1.setView(R.layout.dialog_time_picker2);
			final AlertDialog timerDialog = dialogBuilder1.create();
			timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			timerDialog.show();

			RadioGroup g = (RadioGroup) timerDialog.findViewById(R.id.rad_group_time);
			SharedPreferences sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
			// The saved value is the id of the chosen radio button, defaulting to the off option.
			g.check(sharedPreferences.getInt("PREF_TIME_PICKER_POS", R.id.rad_off));

			// Only RadioButton children get the option listener, so any other view inside the
			// group stays inert.
			for (int j = 0; j < g.getChildCount(); j++) {
				View child = g.getChildAt(j);
				if (child instanceof RadioButton) {
					child.setOnClickListener(new TimerOptionClickListener(MainActivity.this, timerDialog));
				}
			}

			timerDialog.findViewById(R.id.tv_cancel).setOnClickListener(
			        new DialogCloseListener(MainActivity.this, timerDialog));
			timerDialog.findViewById(R.id.tv_custom_timer).setOnClickListener(
			        new CustomTimerClickListener(MainActivity.this, timerDialog));
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		Log.d("__activity", "onDestroy");
		// Unbinding does not stop the started service, so sounds keep playing after the activity
		// is gone.
		unbindService(serviceConnection);
		serviceBound = false;
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		SharedPreferences sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
		int purchase = sharedPreferences.getInt("PREF_PURCHASED", 1);
		// Checked on every start, so a purchase recorded while this screen was stopped hides the
		// banner on return.
		if (purchase == 2) {
			hideAdView();
		}
		
		registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
	}

	/**
	 * Collapses the banner area to zero height and margin instead of setting GONE. The container's
	 * layout params must be RelativeLayout params for the cast to hold.
	 */
	public final void hideAdView() {
		if (adContainer != null) {
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) adContainer
			        .getLayoutParams();
			params.height = 0;
			params.topMargin = 0;
			adContainer.setLayoutParams(params);
		}
	}

	@Override
	public void onStop() {
		// The receiver is registered in every onStart and unregistered in every onStop.
		unregisterReceiver(volumeReceiver);
		super.onStop();
	}

	/**
	 * Updates the bar only while the list dialog is showing. volumeSeekBar becomes non-null only
	 * when a dialog is opened, and that same step sets playingDialog.
	 */
	public class VolumeChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (volumeSeekBar != null && playingDialog.isShowing()) {
				volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			}
		}

	}

	/**
	 * Copies the service's playing noises when created, and stop taps remove rows from this copy.
	 * The row count, however, is read live from the service.
	 */
	public class PlayingListAdapter extends RecyclerView.Adapter<PlayingListAdapter.PlayingViewHolder> {

		public List<Noise> noises = new ArrayList<Noise>();

		public PlayingListAdapter() {
			noises.addAll(playerService.playingNoises);
		}

		@Override
		public PlayingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playing, parent, false);
			PlayingViewHolder playingViewHolder = new PlayingViewHolder(itemView);
			return playingViewHolder;
		}

		public class PlayingViewHolder extends RecyclerView.ViewHolder {

			public ImageView imageIcon, stopButton;
			public SeekBar volumeSeekBar;

			/**
			 * The listeners are set once per holder and look up the row's position when they fire,
			 * because holders are reused for different noises.
			 */
			public PlayingViewHolder(View itemView) {
				super(itemView);
				imageIcon = (ImageView) itemView.findViewById(R.id.imv_icon);
				stopButton = (ImageView) itemView.findViewById(R.id.imv_stop);
				volumeSeekBar = (SeekBar) itemView.findViewById(R.id.seek_volume);
				volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					
						// Only the user's own moves count; setProgress in onBindViewHolder
						// changes nothing.
						if (!fromUser)
							return;
						MainActivity activity = getAdapter().getActivity();

						// The position is resolved at change time, so after earlier rows are
						// removed the bar still targets the noise it now shows.
						Noise noise = getAdapter().noises.get(PlayingViewHolder.this.getAdapterPosition());
						int volumePos = seekBar.getProgress();
						
						MediaPlayerService service = activity.playerService;
						// Any manual per-sound volume change clears the service's
						// playingFavoriteId.
						service.playingFavoriteId = null;
						// Progress is read as a percentage. For example, 50 gives a volume of 0.5
						// on both channels.
						float volume = volumePos / 100.0F;
						// Matches against the service's own list so that its entry's volume is
						// updated, not just the adapter's copy. A player is adjusted only if one
						// exists for that sound resource.
						for (Noise selectedNoise : service.playingNoises) {
							if (!noise.equals(selectedNoise)) {
								continue;
							}
							SoundManager soundManager = service.soundManager;
							int soundResId = noise.soundResId;
							if (soundManager.players.containsKey(soundResId)) {
								soundManager.players.get(soundResId).setVolume(volume, volume);
							}
							// Saved under "volume_" plus the sound resource id, the same key
							// onBindViewHolder reads back with a default of 100.
							AppTools.putInt(service, "volume_" + noise.soundResId, volumePos);
							selectedNoise.volume = volumePos;
							break;
						}
						// After every user change, a local "volume_changed" broadcast is sent.
						LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("volume_changed"));

					
					}

				});
				stopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A row already removed has no position, so a double tap cannot toggle the
						// same noise twice.
						int position = PlayingViewHolder.this.getAdapterPosition();
						if (position == RecyclerView.NO_POSITION)
							return;

						MainActivity activity = getAdapter().getActivity();

						// Tapping stop on a playing noise goes through the same toggle as the tab
						// lists. Only a STOP result removes the row; any other result leaves the
						// list unchanged.
						PlayResult res = activity.playSound(getAdapter().noises.get(position));

						if (res == PlayResult.STOP) {
							// The copy is shrunk before the adapter is notified, so positions and
							// data stay in step.
							noises.remove(position);
							getAdapter().notifyItemRangeRemoved(position, 1);
							// When the last sound stops, the empty message is shown, but only if
							// the dialog is still open.
							if (playerService.getPlayingCount() == 0) {
								if (playingDialog != null && playingDialog.isShowing()) {
									playingDialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
								}
							}
							// Sent only when a row was really removed, so listeners can refresh
							// their play state.
							LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("sound_stoped"));
						}

					}
				});

			}

			final PlayingListAdapter getAdapter() {
				return PlayingListAdapter.this;
			}
		}

		@Override
		public void onBindViewHolder(PlayingViewHolder holder, int position) {
			Noise noise = noises.get(position);
			holder.imageIcon.setImageResource(noise.iconResId);
			// Defaults to full volume, 100, when this sound has no saved level.
			holder.volumeSeekBar.setProgress(AppTools.getInt(getActivity(),
					"volume_" + noise.soundResId, 100));
		}

		@Override
		public int getItemCount() {
			// Uses the service's live count rather than the size of noises.
			return playerService.getPlayingCount();
		}

		final MainActivity getActivity() {
			return MainActivity.this;
		}
	}
}
