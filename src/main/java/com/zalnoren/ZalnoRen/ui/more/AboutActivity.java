/*
 * Empty activity with no layout, opened from the btn_about_us button.
 */
package com.zalnoren.ZalnoRen.ui.more;

public class AboutActivity extends android.app.Activity {
}
