/*
 * Empty activity with no layout, opened from the btn_sticker_store button.
 */
package com.zalnoren.ZalnoRen.ui.more.sticker;

public class StickerStoreActivity extends android.app.Activity {
}
