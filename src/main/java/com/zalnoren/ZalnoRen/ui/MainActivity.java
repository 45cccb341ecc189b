/*
 * Entry activity. Each onCreate replaces the shared static User with one holding the intent's
 * "user_id" extra, which is null if the extra is absent. MoreFragment is added only on a fresh
 * start, so a recreated activity does not stack a second copy.
 */
package com.zalnoren.ZalnoRen.ui;

import android.app.Activity;
import android.os.Bundle;

/** The start. Sign-in is not part of this app: the caller hands over the user's "user_id". */
public class MainActivity extends Activity {

	private static User user;

	public static User getUser() {
		return user;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = new User();
		user.user_id = getIntent().getStringExtra("user_id");
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, MoreFragment.newInstance()).commit();
		}
	}

	public static class User {

		private String user_id;

		public String getUser_id() {
			return user_id;
		}
	}
}
