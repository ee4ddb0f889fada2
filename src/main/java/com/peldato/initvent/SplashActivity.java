/*
 * Opens the app's private SQLite database, creates its three tables if they are missing, then
 * hands over to the tab host screen after a fixed delay. The handle stays in a static field so the
 * dashboard queries the same database.
 */
package com.peldato.initvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	/**
	 * This field is null until onCreate runs, so readers check it before use.
	 */
	static SQLiteDatabase mydb;
	static String DBNAME = "mydb.db";
	private static String TABLE = "doshBoard";
	private static String update1 = "Update1";
	private static String Login = "Login";

	/**
	 * Delay in milliseconds.
	 */
	private static int SPLASH_TIME_OUT = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		mydb = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

		// IF NOT EXISTS never alters an existing table, so changes to this column list apply only
		// where the table does not exist yet. Doshboard reads these columns by position.
		mydb.execSQL(" CREATE TABLE IF NOT EXISTS " + TABLE
				+ " ( " + " id INTEGER ," + "zone_id VARCHAR(100) , "
				+ "zone_name VARCHAR(100), " + "subzone_id VARCHAR(100) , "
				+ "subzone_name VARCHAR(100), " + "area_id  VARCHAR(100) , "
				+ "area_name   VARCHAR(100), " + "branch_id   VARCHAR(100) , "
				+ "branch_name   VARCHAR(100), " + "report_date  VARCHAR(100) , "
				+ "cash_balance NUMERIC," + " bank_balance NUMERIC,"
				+ " accumulated_profit   NUMERIC," + " asOnDisAmount  NUMERIC,"
				+ " asOnDisNo    NUMERIC,"
				+ " relzdDisAmount   NUMERIC," + " relzdDisNo    NUMERIC,"
				+ " outAmount  NUMERIC," + " outNo     NUMERIC,"
				+ " loanatrisk   NUMERIC," + " asOnDposit   NUMERIC,"
				+ " asOnWithdrawal   NUMERIC,"
				+ " asOnSavingsBalance   NUMERIC,"
				+ " amdittedcustomer   NUMERIC,"
				+ " dropoutcustomer     NUMERIC,"
				+ " activecustomer   NUMERIC," + " centerno   NUMERIC,"
				+ " groupno     NUMERIC," + " staff   NUMERIC,"
				+ " NoOfBranch   NUMERIC," + " PRIMARY KEY (id))");
		
		// The dashboard shows date_time from this table's last row.
		mydb.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ update1
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "date_time VARCHAR(100))");
		mydb.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ Login
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, Servername  VARCHAR(100) , "
				+ "servicename   VARCHAR(100), " + "userId   VARCHAR(100) , "
				+ "Password VARCHAR(100))");

		// The Handler is created on the main thread, so the switch runs there. Calling finish
		// keeps the splash off the back stack.
		new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity
				startActivity(new Intent(SplashActivity.this, TabHostActivity.class));
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
