/*
 * Text watcher that re-checks the positive button's enabled state on each edit. When
 * inputCallbackAlways is set, it also passes every change to the input callback.
 */
package app.ui.dialog;

import app.ui.TextWatcherAdapter;

public class InputTextWatcher extends TextWatcherAdapter
{
	public final ButtonDialog dialog;
	public final ButtonDialog.Builder builder;
	
	public InputTextWatcher(ButtonDialog dialog, ButtonDialog.Builder builder)
	{
		this.dialog = dialog;
		this.builder = builder;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		ButtonDialog.notifyInputChanged(dialog, s);
		// When this flag is set, inputCallback must be non-null, since it is called without a
		// check.
		if (builder.inputCallbackAlways)
			builder.inputCallback.onInput(dialog, dialog.inputView, s);
	}
}
