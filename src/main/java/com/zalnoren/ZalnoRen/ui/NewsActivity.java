/*
 * Empty activity with no layout, opened from the btn_alert_news button.
 */
package com.zalnoren.ZalnoRen.ui;

public class NewsActivity extends android.app.Activity {
}
