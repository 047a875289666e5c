package com.alvanor.suaracendet.activities;

import android.content.Intent;
import android.os.Bundle;

import app.ui.DialogHost;

/**
 * The start screen, which the launcher and the push notification open: it goes on to
 * MainActivity.
 */
public class SplashActivity extends DialogHost {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		// Finishing takes the splash off the back stack, so back from MainActivity leaves the app.
		finish();
	}
}
