/*
 * Empty activity with no layout, opened from the btn_rewards button.
 */
package com.zalnoren.ZalnoRen.ui.more;

public class RewardsActivity extends android.app.Activity {
}
