/*
 * Shows the dashboard. Its text views are filled from the last row of the doshBoard table, and a
 * last-updated line comes from the last row of Update1. Both reads use the static database handle
 * that SplashActivity opens. The figures are read by column position, so they depend on the column
 * order in SplashActivity's CREATE TABLE. Read errors are swallowed, so views keep their layout
 * text.
 */
package com.peldato.initvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class Doshboard extends Activity {
	/**
	 * Each field is bound once in onCreate and shows one doshBoard column.
	 */
	TextView sum_cash, sum_bank, sum_profit, asOnDisAmount, asOnDisNo,
			relzdDisAmount, relzdDisNo, outAmount, outNo, loanatrisk,
			asOnDposit, asOnWithdrawal, asOnSavingsBalance, amdittedcustomer,
			dropoutcustomer, activecustomer, centerno, groupno, staff;

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.doshboard);

		sum_cash = findViewById(R.id.sum1);
		sum_bank = findViewById(R.id.sum2);
		sum_profit = findViewById(R.id.sum3);

		asOnDisAmount = findViewById(R.id.sum_disamnt);
		asOnDisNo = findViewById(R.id.sum_DisNo);
		relzdDisAmount = findViewById(R.id.sum_relzdDisAmount);
		relzdDisNo = findViewById(R.id.sum_relzdDisNo);
		outAmount = findViewById(R.id.sum_outAmount);
		outNo = findViewById(R.id.sum_outNo);
		loanatrisk = findViewById(R.id.sum_loanatrisk);

		asOnDposit = findViewById(R.id.sum_asOnDposit);
		asOnWithdrawal = findViewById(R.id.sum_asOnWithdrawal);
		asOnSavingsBalance = findViewById(R.id.sum_asOnSavingsBalance);

		amdittedcustomer = findViewById(R.id.sum_amdittedcustomer);
		dropoutcustomer = findViewById(R.id.sum_dropoutcustomer);
		activecustomer = findViewById(R.id.sum_activecustomer);

		centerno = findViewById(R.id.sum_centerno);
		groupno = findViewById(R.id.sum_groupno);
		staff = findViewById(R.id.sum_staff);

		TextView synctime = findViewById(R.id.View6);

		// SplashActivity.mydb is static and is set in SplashActivity.onCreate. When the process was
		// restarted without the splash, the same database is opened here.
		if (SplashActivity.mydb == null)
			SplashActivity.mydb = openOrCreateDatabase(SplashActivity.DBNAME, MODE_PRIVATE, null);
		// Every row is selected but only the last is used. With no ORDER BY, "last" means whatever
		// row SQLite returns last.
		Cursor cursor_dashbord = SplashActivity.mydb.rawQuery(
				"SELECT * FROM  doshBoard ", null);
		if (cursor_dashbord != null) {

			// On an empty table, moveToLast returns false and the first getString throws, so the
			// empty catch leaves every view unchanged.
			cursor_dashbord.moveToLast();

			try {
				// Indices follow the CREATE TABLE order. Index 0 is id and 1 to 9 are the zone,
				// area and branch columns plus report_date, so 10 is cash_balance and 28 is staff.
				// NoOfBranch, at index 29, is never shown.
				sum_cash.setText(cursor_dashbord.getString(10));
				sum_bank.setText(cursor_dashbord.getString(11));
				sum_profit.setText(cursor_dashbord.getString(12));
				asOnDisAmount.setText(cursor_dashbord.getString(13));
				asOnDisNo.setText(cursor_dashbord.getString(14));
				relzdDisAmount.setText(cursor_dashbord.getString(15));
				relzdDisNo.setText(cursor_dashbord.getString(16));
				outAmount.setText(cursor_dashbord.getString(17));
				outNo.setText(cursor_dashbord.getString(18));
				loanatrisk.setText(cursor_dashbord.getString(19));
				asOnDposit.setText(cursor_dashbord.getString(20));
				asOnWithdrawal.setText(cursor_dashbord.getString(21));
				asOnSavingsBalance.setText(cursor_dashbord.getString(22));
				amdittedcustomer.setText(cursor_dashbord.getString(23));
				dropoutcustomer.setText(cursor_dashbord.getString(24));
				activecustomer.setText(cursor_dashbord.getString(25));
				centerno.setText(cursor_dashbord.getString(26));
				groupno.setText(cursor_dashbord.getString(27));
				staff.setText(cursor_dashbord.getString(28));

			} catch (Exception e) {
			}

			// The cursor is closed after the catch, so it is released even when reading fails.
			cursor_dashbord.close();
		}

		Cursor cursor_date = SplashActivity.mydb.rawQuery(
				"SELECT *FROM  Update1 ", null);
		if (cursor_date != null) {

			cursor_date.moveToLast();

			try {
				// Column 1 is date_time; column 0 is id.
				String dateTime = "<font color=#49a178>Last Updated : </font> <font color=#fe901d>"+cursor_date.getString(1)+"</font>";
				synctime.setText(Html.fromHtml(dateTime));
			} catch (Exception e) {

				// This runs when Update1 has no rows. The current device time is shown instead, in
				// a different color from a stored time.
				String cur_date_time = new SimpleDateFormat(
						"EEEE, MMM dd, yyyy, hh:mm aa", Locale.getDefault())
						.format(new Date());
				String dateTime = "<font color=#49a178>Last Updated : </font> <font color=#ffcc00>"+cur_date_time+"</font>";
				synctime.setText(Html.fromHtml(dateTime));
			}
			cursor_date.close();
		}

	}

		
	}
