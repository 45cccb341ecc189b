/*
 * Sets RESULT_OK as soon as it is created, so a caller waiting for a result gets OK.
 */
package com.zalnoren.ZalnoRen.ui;

import android.app.Activity;
import android.os.Bundle;

public class BondAlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
	}
}
