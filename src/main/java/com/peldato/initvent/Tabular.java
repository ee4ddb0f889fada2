/*
 * Shows the tabular layout; it holds no logic or data.
 */
package com.peldato.initvent;

import android.app.Activity;
import android.os.Bundle;

public class Tabular extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabular);
		
	}
}
