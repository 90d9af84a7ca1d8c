/*
 * Popup dialog whose contents are all driven by the fields of its Builder. onShowPopup copies the
 * builder's texts, icon, input settings and list adapter into the inflated layout. It wires this
 * dialog as the click listener, adds a text watcher and a keyboard listener for the input, and
 * schedules an initial scroll for the list. onClick routes each button press to the builder's
 * callbacks and then confirms or dismisses the popup. inputView is set during show and read later
 * by onClick, onDismissPopup and the helper listeners, which reach the dialog's view through the
 * static accessors.
 */
package app.ui.dialog;

import a.b.i.a.d0;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.layout.DialogLayoutAdjuster;
import app.dialog.layout.DialogMessageAdjuster;
import app.dialog.layout.DialogTitleAdjuster;
import app.ui.KeyboardWatcher;
import app.ui.Popup;
import app.ui.PopupFactory;
import app.ui.PopupType;
import app.ui.UiUtils;
import app.ui.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ButtonDialog extends Popup implements View.OnClickListener
{
	/**
	 * Stays null when the layout has no input view; onClick and onDismissPopup check for that.
	 */
	public EditText inputView;
	/**
	 * Held so that onDismissPopup can remove the same listener instance it registered.
	 */
	public KeyboardWatcher.KeyboardListener keyboardListener;
	
	public ButtonDialog(Builder builder)
	{
		super(builder);
	}
	
	/**
	 * Entry point for InputTextWatcher, so that each text change re-checks the positive button.
	 */
	public static void notifyInputChanged(ButtonDialog dialog, CharSequence inputText)
	{
		dialog.checkInputLength(inputText);
	}
	
	/**
	 * This and getContentView both return popupView, so the keyboard listener lifts and resets the
	 * same view.
	 */
	public static View getRootView(ButtonDialog dialog)
	{
		return dialog.popupView;
	}
	
	public static View getContentView(ButtonDialog dialog)
	{
		return dialog.popupView;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onShowPopup(Bundle savedInstanceState)
	{
		TextView tv;
		Builder builder = (Builder) popupBuilder;
		// Same rule for title, content, detail and both buttons: builder text wins; otherwise the
		// view keeps any text from the layout and is hidden only if that text is empty.
		tv = (TextView) findView(app.ui.ViewIds.title);
		if (tv != null)
		{
			if (!TextUtils.isEmpty(builder.titleText))
			{
				tv.setText(builder.titleText);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(TextUtils.isEmpty(tv.getText()) ? View.GONE : View.VISIBLE);
			}
		}
		tv = (TextView) findView(app.ui.ViewIds.content);
		if (tv != null)
		{
			if (!TextUtils.isEmpty(builder.contentText))
			{
				tv.setText(builder.contentText);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(TextUtils.isEmpty(tv.getText()) ? View.GONE : View.VISIBLE);
			}
		}
		tv = (TextView) findView(app.ui.ViewIds.detail);
		if (tv != null)
		{
			if (!TextUtils.isEmpty(builder.detailText))
			{
				tv.setText(builder.detailText);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(TextUtils.isEmpty(tv.getText()) ? View.GONE : View.VISIBLE);
			}
		}
		builder = (Builder) popupBuilder;
		tv = (TextView) findView(app.ui.ViewIds.positive);
		if (tv != null)
		{
			if (!TextUtils.isEmpty(builder.positiveText))
			{
				tv.setText(builder.positiveText);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(TextUtils.isEmpty(tv.getText()) ? View.GONE : View.VISIBLE);
			}
			// The click listener is only attached while the button is visible, so hidden buttons
			// never route clicks here.
			if (tv.getVisibility() == View.VISIBLE)
				tv.setOnClickListener(this);
		}
		tv = (TextView) findView(app.ui.ViewIds.negative);
		if (tv != null)
		{
			if (!TextUtils.isEmpty(builder.negativeText))
			{
				tv.setText(builder.negativeText);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(TextUtils.isEmpty(tv.getText()) ? View.GONE : View.VISIBLE);
			}
			if (tv.getVisibility() == View.VISIBLE)
				tv.setOnClickListener(this);
		}
		// The close view has no visibility handling; it gets the listener whenever the layout
		// contains it.
		View view = findView(ViewIds.close);
		if (view != null)
			view.setOnClickListener(this);
		
		com.facebook.drawee.view.SimpleDraweeView iconView = (SimpleDraweeView) findView(app.ui.ViewIds.icon);
		if (iconView != null)
		{
			// A drawable takes priority over a URI. With neither, the icon stays visible only if
			// the layout already supplied an image.
			if (builder.iconDrawable != null)
			{
				iconView.setImageDrawable(builder.iconDrawable);
				iconView.setVisibility(View.VISIBLE);
			}
			else if (builder.iconUri != null)
			{
				iconView.setImageURI(builder.iconUri);
				iconView.setVisibility(View.VISIBLE);
			}
			else
			{
				iconView.setVisibility(iconView.getDrawable() != null ? View.VISIBLE : View.GONE);
			}
		}
		inputView = (EditText) findView(app.ui.ViewIds.input);
		if (inputView != null)
		{
			if (!TextUtils.isEmpty(builder.inputHint))
				inputView.setHint(builder.inputHint);
			if (!TextUtils.isEmpty(builder.defaultInput))
			{
				inputView.setText(builder.defaultInput);
				// Puts the cursor after the default text rather than at its start.
				inputView.setSelection(builder.defaultInput.length());
			}
			inputView.setMaxLines(builder.maxLines);
			// Stops the full-screen extracted editor that keyboards can show in landscape. This
			// replaces any IME options set in the layout.
			inputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			// -1 means no input type was requested, so the layout's own input type is kept.
			if (builder.inputType != -1)
			{
				inputView.setInputType(builder.inputType);
				// mask the text for the password and web-password variations only
				int variation = builder.inputType & InputType.TYPE_MASK_VARIATION;
				if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
				{
					inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
			// Sets the positive button's state before any typing: with the default minimum of 1
			// and no default text, it starts disabled.
			checkInputLength(inputView.getText());
			inputView.addTextChangedListener(new InputTextWatcher(this, builder));
			keyboardListener = new KeyboardAdjustListener(this);
			// Registered on the activity window and removed again in onDismissPopup; the keyboard
			// is then requested with no delay.
			KeyboardWatcher.addKeyboardListener(popupBuilder.activity.getWindow(), keyboardListener);
			app.ui.UiUtils.showKeyboardDelayed(inputView, 0);
		}
		RecyclerView rv = (RecyclerView) findView(ViewIds.recycler_view);
		if (rv != null)
		{
			if (builder.layoutManager != null)
				rv.setLayoutManager(builder.layoutManager);
			else
				rv.setLayoutManager(builder.layoutManager = new LinearLayoutManager(builder.activity));
			// Sorting makes the first element the smallest index, which is what
			// InitialScrollListener scrolls to when there is no single selection.
			Collections.sort(builder.selectedIndices);
			rv.setAdapter(builder.adapter);
			rv.getViewTreeObserver().addOnGlobalLayoutListener(new InitialScrollListener(this, rv, builder));
		}
		
		// Adjusters run last, so they see views that are already filled; the builder starts this
		// list with a title adjuster and a message adjuster.
		for (DialogLayoutAdjuster customView : builder.customViews)
		{
			customView.adjust(this);
		}
	}
	
	@Override
	public void onDismissPopup(Bundle savedInstanceState)
	{
		// The keyboard listener is only registered when an input view exists, so removal and
		// keyboard hiding follow the same condition.
		if (inputView != null)
		{
			KeyboardWatcher.removeKeyboardListener(popupBuilder.activity.getWindow(), keyboardListener);
			app.ui.UiUtils.hideKeyboard(inputView.getWindowToken());
		}
	}
	
	@SuppressWarnings("unchecked")
	public final void checkInputLength(CharSequence inputText)
	{
		TextView tv;
		tv = (TextView) findView(app.ui.ViewIds.positive);
		if (tv == null)
			return;
		
		Builder builder = (Builder) popupBuilder;
		if (builder.minInputLength > 0 && (TextUtils.isEmpty(inputText) || inputText.length() < builder.minInputLength))
		{
			tv.setEnabled(false);
			return;
		}
		
		if (builder.maxInputLength > 0 && !TextUtils.isEmpty(inputText) && inputText.length() > builder.maxInputLength)
		{
			tv.setEnabled(false);
			return;
		}
		
		tv.setEnabled(true);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View v)
	{
		int id = v.getId();
		Builder builder = (Builder) popupBuilder;
		if (id == ViewIds.positive)
		{
			if (builder.positiveCallback != null)
				builder.positiveCallback.onClick(this, v);
			if (!builder.autoSingleChoice && builder.singleChoiceCallback != null)
				builder.singleChoiceCallback.onSingleChoice(this, null, builder.selectedIndex);
			if (!builder.autoMultiChoice && builder.multiChoiceCallback != null)
			{
				// Sorted again because the selection may have changed since the dialog was shown.
				Collections.sort(builder.selectedIndices);
				builder.multiChoiceCallback.onMultiChoice(this, builder.selectedIndices);
			}
			// Skipped when inputCallbackAlways is set, because InputTextWatcher has already
			// delivered each change.
			if (!builder.inputCallbackAlways && builder.inputCallback != null && inputView != null)
				builder.inputCallback.onInput(this, inputView, inputView.getText());
			if (builder.autoDismiss)
				confirm(4);
		}
		else if (id == ViewIds.negative)
		{
			if (builder.negativeCallback != null)
				builder.negativeCallback.onClick(this, v);
			if (builder.autoDismiss)
				dismiss(3);
		}
		else if (id == ViewIds.close)
		{
			if (builder.closeCallback != null)
				builder.closeCallback.onClick(this, v);
			if (builder.autoDismiss)
				dismiss(3);
		}
	}
	
	public static class Builder extends PopupBuilder
	{
		public CharSequence titleText;
		public CharSequence contentText;
		public CharSequence detailText;
		public CharSequence positiveText;
		public CharSequence negativeText;
		/**
		 * True by default, so every button closes the dialog after its callback.
		 */
		public boolean autoDismiss = true;
		public ButtonCallback closeCallback;
		public ButtonCallback positiveCallback;
		public ButtonCallback negativeCallback;
		public List<DialogLayoutAdjuster> customViews = new ArrayList<>();
		public int inputType = -1;
		/**
		 * The default of 1 keeps the positive button disabled while the input is empty.
		 */
		public int minInputLength = 1;
		/**
		 * 0 means no upper limit.
		 */
		public int maxInputLength;
		public int maxLines = 1;
		public CharSequence defaultInput;
		public CharSequence inputHint;
		public Uri iconUri;
		public Drawable iconDrawable;
		public InputCallback inputCallback; // EditText的回调
		public boolean autoSingleChoice;
		public SingleChoiceCallback singleChoiceCallback; // 单选按钮事件处理器
		public int selectedIndex = -1; // 单选的项目索引
		public boolean autoMultiChoice;
		public List<Integer> selectedIndices = new ArrayList<>(); // 多选的项目索引的列表
		public MultiChoiceCallback multiChoiceCallback; // 多选按钮事件处理器
		public RecyclerView.Adapter adapter; // 列表适配器
		public RecyclerView.LayoutManager layoutManager; // 列表布局管理器
		public boolean inputCallbackAlways; // 每次文本变化都调用回调
		/**
		 * Set by build, which replaces it with a new dialog on each call.
		 */
		public ButtonDialog dialog;
		
		public Builder(Activity activity)
		{
			super(activity);
			popupType = "popup_type_dialog";
			typePolicy = PopupType.SAME_TYPE;
			background = new ColorDrawable(0x80_00_00_00);
			showCallback = d0::b;
			dismissCallback = d0::d;
			// The plain dialog layout, and its title and button adjustments.
			factory = new PopupFactory()
			{
				@Override
				public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
				{
					return inflater.inflate(app.ui.R.layout.button_dialog_layout, container, false);
				}
			};
			// Added before any caller-added adjusters, so these two always run first.
			customViews.add(new DialogTitleAdjuster());
			customViews.add(new DialogMessageAdjuster());
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public <T extends Popup> T build()
		{
			// Each call creates a new dialog from this same builder and keeps a reference to it.
			dialog = new ButtonDialog(this);
			return (T) dialog;
		}
		
		@SuppressWarnings("unchecked")
		public <T extends Builder> T setNegativeText(int resId)
		{
			negativeText = activity.getText(resId);
			return (T) this;
		}
		
		@SuppressWarnings("unchecked")
		public <T extends Builder> T setPositiveText(int resId)
		{
			positiveText = activity.getText(resId);
			return (T) this;
		}
		
		@SuppressWarnings("unchecked")
		public <T extends Builder> T setTitle(int resId)
		{
			titleText = activity.getText(resId);
			return (T) this;
		}
		
		@SuppressWarnings("unchecked")
		public <T extends Builder> T setContentText(int resId)
		{
			contentText = activity.getText(resId);
			return (T) this;
		}
	}
}
