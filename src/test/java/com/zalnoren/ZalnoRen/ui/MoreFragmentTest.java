/*
 * Starts MainActivity under Robolectric with a chosen "user_id" and checks what its fragment
 * shows: the version label, the news and rewards badges, and the activity each button opens.
 * Counts arrive later through Volley, so the tests poll with await. The users "many", "none" and
 * "nobody" and the numbers 99 and 42 must match the properties file the server loaded.
 */
package com.zalnoren.ZalnoRen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnoren.ZalnoRen.R;
import com.zalnoren.ZalnoRen.ui.add.AddMembersActivity;
import com.zalnoren.ZalnoRen.ui.more.*;
import com.zalnoren.ZalnoRen.ui.more.sticker.StickerStoreActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/CountServer.java running. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

	private static final int NEWS = R.id.news_alert_num, REWARDS = R.id.rewards_alert_num;

	private MainActivity activity;

	/**
	 * setup() runs the activity through create, start and resume, so the fragment's view exists on
	 * return.
	 */
	private void start(String user) {
		activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("user_id", user))
				.setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean gone(int id) {
		return activity.findViewById(id).getVisibility() == View.GONE;
	}

	/** Idles the main looper, where Volley delivers, until done or two seconds have passed. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Returns quietly when time runs out; the caller's assertion then reports the stale value.
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
			// The sleep gives Volley's network thread time to finish; idle then runs the callbacks
			// it posted to the main looper.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void startShowsVersionAndCounts() throws Exception {
		start("many");
		assertEquals("V 1.0", text(R.id.tv_version));
		await(() -> text(NEWS).length() > 0 && text(REWARDS).length() > 0);
		assertEquals("99 42", text(NEWS) + " " + text(REWARDS));
	}

	@Test
	public void zeroCountsHideBadges() throws Exception {
		start("none");
		await(() -> gone(NEWS) && gone(REWARDS));
		assertTrue(gone(NEWS) && gone(REWARDS));
	}

	@Test
	public void unknownUserLeavesBadges() throws Exception {
		start("nobody");
		// The condition is never true, so this waits the full time for the err reply before
		// checking that nothing changed.
		await(() -> false);
		assertEquals("", text(NEWS) + text(REWARDS));
		assertTrue(!gone(NEWS) && !gone(REWARDS));
	}

	@Test
	public void buttonsOpenTheirScreens() {
		start("many");
		int[] buttons = { R.id.btn_alert_news, R.id.btn_bond_alert, R.id.btn_me, R.id.btn_setting,
				R.id.btn_sticker_store, R.id.btn_archive, R.id.btn_about_us, R.id.btn_rewards,
				R.id.btn_add_member };
		Class<?>[] screens = { NewsActivity.class, BondAlertActivity.class, MeActivity.class,
				MoreSettingActivity.class, StickerStoreActivity.class, ArchiveActivity.class,
				AboutActivity.class, RewardsActivity.class, AddMembersActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity removes what it returns, so each round sees only the launch
			// from its own click.
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		assertTrue(gone(NEWS) && gone(R.id.tv_num));
	}

	@Test
	public void bondAlertResultReloadsNews() throws Exception {
		start("many");
		// After the first fetch, the badge is overwritten with 7 so that only a new fetch can
		// restore 99.
		await(() -> text(NEWS).equals("99"));
		((TextView) activity.findViewById(NEWS)).setText("7");
		activity.findViewById(R.id.btn_bond_alert).performClick();
		// Feeds BondAlertActivity's own result code back for the intent the click started, which
		// should trigger a fresh news fetch.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				shadowOf(Robolectric.setupActivity(BondAlertActivity.class)).getResultCode(), null);
		await(() -> text(NEWS).equals("99"));
		assertEquals("99", text(NEWS));
	}
}
