/*
 * Robolectric tests that start the launcher activity named by the manifest. They check that it
 * creates the doshBoard, Update1 and Login tables and starts the tab host after 2000 ms. They then
 * check the tab host's two tabs, the dashboard's fields and its last-update line with and without
 * rows, and the Tabular layout. The tests share the static handle SplashActivity.mydb, which
 * creating the splash fills in. The After method closes it so no later test inherits a used
 * database.
 */
package com.peldato.initvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's jobs, started as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/** Doshboard's fields in the order of doshBoard's columns 10 to 28. */
	private static final int[] FIELDS = { R.id.sum1, R.id.sum2, R.id.sum3, R.id.sum_disamnt,
			R.id.sum_DisNo, R.id.sum_relzdDisAmount, R.id.sum_relzdDisNo, R.id.sum_outAmount,
			R.id.sum_outNo, R.id.sum_loanatrisk, R.id.sum_asOnDposit, R.id.sum_asOnWithdrawal,
			R.id.sum_asOnSavingsBalance, R.id.sum_amdittedcustomer, R.id.sum_dropoutcustomer,
			R.id.sum_activecustomer, R.id.sum_centerno, R.id.sum_groupno, R.id.sum_staff };

	@After
	public void closeDatabase() {
		// Tests that never create the splash leave the handle null, hence the check, and nulling
		// it keeps a closed handle from reaching the next test.
		if (SplashActivity.mydb != null) {
			SplashActivity.mydb.close();
			SplashActivity.mydb = null;
		}
	}

	@Test
	public void launcherCreatesTablesThenStartsTabHostAfter2000ms() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolving the LAUNCHER intent through the package manager tests the manifest entry
		// instead of assuming which class is the launcher.
		String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		Activity splash = Robolectric
				.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).create().get();

		Cursor tables = SplashActivity.mydb.rawQuery("SELECT name FROM sqlite_master WHERE name IN (?, ?, ?)",
				new String[] { "doshBoard", "Update1", "Login" });
		assertEquals(3, tables.getCount());
		tables.close();
		Cursor board = SplashActivity.mydb.rawQuery("SELECT * FROM doshBoard", null);
		assertEquals(30, board.getColumnCount());
		board.close();

		ShadowActivity shadow = shadowOf(splash);
		// Idling 1999 ms and then 1 more pins the delayed start to exactly 2000 ms: nothing has
		// started before that, and the TabHostActivity intent is present right at it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(TabHostActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabHostHoldsDoshboardAndTabular() {
		// setup runs the full lifecycle so the tabs exist, and specs are found by tag, not by
		// indicator text.
		TabHost tabHost = Robolectric.buildActivity(TabHostActivity.class).setup().get().getTabHost();
		assertEquals(Doshboard.class.getName(), shadowOf(shadowOf(tabHost).getSpecByTag("Doshboard"))
				.getContentAsIntent().getComponent().getClassName());
		assertEquals(Tabular.class.getName(), shadowOf(shadowOf(tabHost).getSpecByTag("Tabular"))
				.getContentAsIntent().getComponent().getClassName());
	}

	@Test
	public void dashboardShowsLastRowAndLastUpdate() {
		Robolectric.buildActivity(SplashActivity.class).create();
		// Two rows are inserted so the dashboard has to pick the last one, and each cell such as
		// r2c10 names its row and column, so one value proves both mappings.
		for (int row = 1; row <= 2; row++) {
			Object[] values = new Object[30];
			values[0] = row;
			for (int column = 1; column < 30; column++) {
				values[column] = "r" + row + "c" + column;
			}
			// Column 0 gets the integer row number and the other 29 get strings, which makes 30
			// placeholders for the 30 columns checked by the launcher test.
			SplashActivity.mydb.execSQL("INSERT INTO doshBoard VALUES (?" + ", ?".repeat(29) + ")", values);
			SplashActivity.mydb.execSQL("INSERT INTO Update1 (date_time) VALUES (?)", new Object[] { "day " + row });
		}
		// The process dies and the dashboard is recreated without the splash.
		SplashActivity.mydb.close();
		SplashActivity.mydb = null;

		Doshboard dashboard = Robolectric.buildActivity(Doshboard.class).setup().get();
		for (int i = 0; i < FIELDS.length; i++) {
			// For example, the third field, sum3, must show r2c12, that is row 2 and column 10
			// plus index 2.
			assertEquals("r2c" + (10 + i), text(dashboard, FIELDS[i]));
		}
		assertEquals("Last Updated : day 2", text(dashboard, R.id.View6));
	}

	@Test
	public void dashboardWithoutRowsKeepsLayoutTextAndShowsDeviceTime() {
		Robolectric.buildActivity(SplashActivity.class).create();
		// The expected time is formatted both before and after the dashboard is built, so it still
		// matches if a minute boundary passes in between.
		SimpleDateFormat format = new SimpleDateFormat("EEEE, MMM dd, yyyy, hh:mm aa", Locale.getDefault());
		String before = "Last Updated : " + format.format(new Date());
		Doshboard dashboard = Robolectric.buildActivity(Doshboard.class).setup().get();
		String after = "Last Updated : " + format.format(new Date());

		for (int field : FIELDS) {
			// With no rows, every field still shows 0.
			assertEquals("0", text(dashboard, field));
		}
		String shown = text(dashboard, R.id.View6);
		assertTrue(shown, shown.equals(before) || shown.equals(after));
	}

	@Test
	public void tabularShowsItsLayout() {
		Tabular tabular = Robolectric.buildActivity(Tabular.class).setup().get();
		// The only check on the layout is that the content frame holds exactly one child.
		assertEquals(1, ((ViewGroup) tabular.findViewById(android.R.id.content)).getChildCount());
	}

	/**
	 * If the id is missing from the activity's view tree, this throws instead of returning text to
	 * compare.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
