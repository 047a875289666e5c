/*
 * Shows the settings screen: a back button, a notification switch whose state is saved on every
 * change, and a one-time rating prompt. The prompt row appears only while "is_rating" is false.
 * Any rating sets that flag and hides the row, and a five-star rating also opens the app's store
 * listing. The remove-ads text is hidden in every case.
 */
package com.alvanor.suaracendet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.alvanor.suaracendet.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.ui.DialogHost;
import lib.tools.AppTools;

public class SettingsActivity extends DialogHost {

	public View backButton;
	public TextView removeAdsText;
	public View ratingLayout;
	public SimpleRatingBar ratingBar;
	public SwitchCompat notificationSwitch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		backButton = findViewById(R.id.imv_back);
		ratingLayout = findViewById(R.id.ln_app_rating);
		ratingBar = (SimpleRatingBar) findViewById(R.id.rating_bar);
		notificationSwitch = (SwitchCompat) findViewById(R.id.sw_active_noti);
		removeAdsText = (TextView) findViewById(R.id.tv_remove_ads);
		removeAdsText.setVisibility(View.GONE);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsActivity.this.onBackPressed();
			}
		});

		SharedPreferences sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
		// The switch defaults to on when the key has never been written.
		boolean isActive = sharedPreferences.getBoolean("PREF_NOTIFICATION_ACTIVE", true);
		notificationSwitch.setChecked(isActive);

		// The listener is attached after setChecked, so restoring the saved state does not write
		// it back.
		notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				AppTools.putBoolean(SettingsActivity.this, "PREF_NOTIFICATION_ACTIVE", isChecked);
			}
		});

		boolean isAlreadyRating = getSharedPreferences("PREF", Context.MODE_PRIVATE).getBoolean("is_rating", false);
		if (!isAlreadyRating) {
			ratingLayout.setVisibility(View.VISIBLE);

			ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
					// Below five stars the user is only thanked. Exactly five sends them to the
					// store page.
					if (rating < 5) {
						Toast.makeText(SettingsActivity.this, "Thanks for your rating !", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(SettingsActivity.this, "Rate Sleep Machine on Google play !", Toast.LENGTH_LONG)
						        .show();
						// If no app can handle the market: link, the URI from the fallback string
						// resource is opened instead.
						try {
							SettingsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							        + SettingsActivity.this.getString(R.string.txt_package_app_2))));
						} catch (android.content.ActivityNotFoundException anfe) {
							SettingsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
							        Uri.parse(getString(R.string.txt_open_app_2))));
						}
					}
					// Reached after either branch, so the row stays hidden on later visits
					// whatever the rating was.
					AppTools.putBoolean(SettingsActivity.this, "is_rating", true);
					ratingLayout.setVisibility(View.GONE);
				}
			});
		}
	}

}
