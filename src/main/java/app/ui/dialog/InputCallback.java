/*
 * Listener that receives the input view and its current text from the dialog.
 */
package app.ui.dialog;

import android.view.View;

public interface InputCallback
{
	void onInput(ButtonDialog dialog, View v, CharSequence text);
}
