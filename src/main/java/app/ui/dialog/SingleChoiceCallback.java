/*
 * Listener for a single list choice; the index is -1 when nothing is chosen.
 */
package app.ui.dialog;

import android.view.View;

public interface SingleChoiceCallback
{
	void onSingleChoice(ButtonDialog dialog, View v, int index);
}
