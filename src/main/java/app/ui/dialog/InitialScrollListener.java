/*
 * Global layout listener that scrolls the dialog's list to its selected item once, after the first
 * layout pass. It removes itself on the first call. It uses the single selected index if set,
 * otherwise the first of the sorted multi-selection. It then posts the scroll so that it runs
 * after the current layout completes.
 */
package app.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

public class InitialScrollListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final RecyclerView recyclerView;
	public final ButtonDialog.Builder builder;
	
	public InitialScrollListener(ButtonDialog dialog, RecyclerView recyclerView, ButtonDialog.Builder builder)
	{
		this.recyclerView = recyclerView;
		this.builder = builder;
	}
	
	@Override
	public void onGlobalLayout()
	{
		// Removed on the first callback, so later layouts never scroll the list again.
		recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int selectedIndex = builder.selectedIndex;
		
		if (selectedIndex <= -1)
		{
			if (builder.selectedIndices.size() > 0)
				selectedIndex = builder.selectedIndices.get(0);
			else
				selectedIndex = -1;
		}
		
		if (selectedIndex < 0)
			return;
		
		final int index = selectedIndex;
		// The builder's layoutManager is set by onShowPopup before this listener is added, so it
		// is non-null here.
		recyclerView.post(() -> builder.layoutManager.scrollToPosition(index));
	}
}
