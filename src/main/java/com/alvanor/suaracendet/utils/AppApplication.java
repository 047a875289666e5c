/*
 * Starts Sugar ORM through SugarApp, adding no setup of its own.
 */
package com.alvanor.suaracendet.utils;

import com.orm.SugarApp;

public class AppApplication extends SugarApp {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
