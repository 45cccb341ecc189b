/*
 * Empty activity with no layout, opened from the btn_setting button.
 */
package com.zalnoren.ZalnoRen.ui.more;

public class MoreSettingActivity extends android.app.Activity {
}
