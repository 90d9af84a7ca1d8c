/*
 * Keyboard listener that lifts the dialog's view by half the keyboard's height while the keyboard
 * is shown and puts it back when it hides.
 */
package app.ui.dialog;

import app.ui.KeyboardWatcher;

public class KeyboardAdjustListener implements KeyboardWatcher.KeyboardListener
{
	public final ButtonDialog dialog;
	
	public KeyboardAdjustListener(ButtonDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onKeyboardHidden(int keyboardHeight)
	{
		ButtonDialog.getRootView(dialog).setTranslationY(0);
	}
	
	@Override
	public void onKeyboardShown(int keyboardHeight)
	{
		// An 800 px keyboard gives 800 >> 1 = 400, so the view moves up by 400 px.
		ButtonDialog.getContentView(dialog).setTranslationY(-(keyboardHeight >> 1));
	}
}
