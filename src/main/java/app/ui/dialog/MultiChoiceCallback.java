/*
 * Listener that receives all chosen list indices, sorted ascending by the dialog.
 */
package app.ui.dialog;

import java.util.List;

public interface MultiChoiceCallback
{
	void onMultiChoice(ButtonDialog dialog, List<Integer> selectedIndices);
}
