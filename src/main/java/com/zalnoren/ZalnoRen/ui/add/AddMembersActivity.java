/*
 * Empty activity with no layout, opened from the btn_add_member button.
 */
package com.zalnoren.ZalnoRen.ui.add;

public class AddMembersActivity extends android.app.Activity {
}
