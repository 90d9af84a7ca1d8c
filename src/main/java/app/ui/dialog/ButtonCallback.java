/*
 * Listener for a dialog button press, given the dialog and the clicked view.
 */
package app.ui.dialog;

import android.view.View;

public interface ButtonCallback
{
	void onClick(ButtonDialog dialog, View v);
}
