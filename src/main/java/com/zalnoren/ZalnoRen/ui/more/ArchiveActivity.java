/*
 * Empty activity with no layout, opened from the btn_archive button.
 */
package com.zalnoren.ZalnoRen.ui.more;

public class ArchiveActivity extends android.app.Activity {
}
