/*
 * Empty activity with no layout, opened from the btn_me button.
 */
package com.zalnoren.ZalnoRen.ui;

public class MeActivity extends android.app.Activity {
}
