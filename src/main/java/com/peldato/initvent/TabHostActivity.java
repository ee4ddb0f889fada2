/*
 * Builds a two-tab host in which each tab launches its own activity by intent: one tagged
 * Doshboard and labelled Dashboard, and one tagged Tabular.
 */
package com.peldato.initvent;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Started by SplashActivity. Shows Doshboard and Tabular as its two tabs.
 */
@SuppressWarnings("deprecation")
public class TabHostActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();
		// Lookups by tag use the first string, and the indicator is only the visible label, so
		// this tab's tag and label differ.
		tabHost.addTab(tabHost.newTabSpec("Doshboard").setIndicator("Dashboard")
				.setContent(new Intent(this, Doshboard.class)));
		tabHost.addTab(tabHost.newTabSpec("Tabular").setIndicator("Tabular")
				.setContent(new Intent(this, Tabular.class)));
	}
}
