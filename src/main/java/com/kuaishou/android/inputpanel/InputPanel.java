/*
 * A bottom-aligned popup holding a text input with optional mention, send and emotion buttons, all
 * driven by the nested Config builder. onCreate reads the Config to set up the EditText and each
 * button, registers a keyboard listener, and then either raises the keyboard or opens the emotion
 * panel at once. Click handlers, lifecycle callbacks and helper listeners that receive the panel
 * share the public state fields autoFocus, emotionPanelShown, hideKeyboardPending and the panel
 * heights. onDestroy undoes the registrations made in onCreate and reads inputEditText, so it
 * depends on onCreate having run.
 */
package com.kuaishou.android.inputpanel;

import a.b.i.a.d0;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.inputpanel.MentionListener;
import app.ui.inputpanel.MentionTextWatcher;
import app.ui.inputpanel.PanelCallback;
import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelHeightListener;
import app.ui.inputpanel.PanelKeyboardListener;
import app.ui.inputpanel.PanelLayoutListener;
import app.ui.KeyboardWatcher;
import app.ui.Popup;
import app.ui.PopupType;
import app.ui.UiUtils;
import app.ui.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputPanel extends Popup implements LifecycleObserver {
  /**
   * Kept so that onDestroy can remove this same instance from KeyboardWatcher.
   */
  public KeyboardWatcher.KeyboardListener keyboardListener;
  public EditText inputEditText;

  /**
   * input panel: 1. input view. 2. at, send, emotion.
   * 1. show/hide keyboard.
   * 2. emotion panel.
   * 3. mention.
   * @param config configuration.
   */
  public InputPanel(Config config) {
    super(config);
  }

  /**
   * Static entry point that recomputes the given panel's send button state from the supplied text.
   */
  public static void refreshSendButton(InputPanel panel, CharSequence text) {
    panel.updateSendButton(text);
  }

  @Override public void onCreate(Bundle savedState) {
    // The host must be a FragmentActivity; registering here is what makes onPause and onResume
    // fire.
    FragmentActivity activity = (FragmentActivity) getActivity();
    activity.getLifecycle().addObserver(this);
    // Find input.
    inputEditText = (EditText) findViewById(ViewIds.input);

    Config config = getConfig();
    // Only non-empty values are applied; the cursor moves to the end, so an initialText of "abc"
    // leaves the selection at 3.
    if (!TextUtils.isEmpty(config.hint)) {
      inputEditText.setHint(config.hint);
    }
    if (!TextUtils.isEmpty(config.initialText)) {
      inputEditText.setText(config.initialText);
      inputEditText.setSelection(config.initialText.length());
    }

    inputEditText.setMaxLines(config.maxLines);
    // A value of -1 is the Config default and leaves the EditText's own input type unchanged.
    if (config.inputType != -1) {
      inputEditText.setInputType(config.inputType);
      // Only the password and web-password variations are masked; the whole variation field is
      // compared, so visible-password and other variations sharing the 0x80 bit are not.
      int variation = config.inputType & InputType.TYPE_MASK_VARIATION;
      if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
          || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
        inputEditText.setTransformationMethod(
            PasswordTransformationMethod.getInstance());
      }
    }
    // Any filters already on the EditText are kept and run first; the Config filters are appended
    // after them.
    if (!config.filters.isEmpty()) {
      List<InputFilter> filters = new ArrayList<>();
      if (inputEditText.getFilters().length > 0) {
        Collections.addAll(filters, inputEditText.getFilters());
      }
      filters.addAll(config.filters);
      inputEditText.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }
    // Runs before the watcher is attached, so the starting text sets the first state; with the
    // default minLength of 1 and empty text, send starts disabled.
    updateSendButton(inputEditText.getText());
    inputEditText.addTextChangedListener(new MentionTextWatcher(this, config));

    // Bind at.
    View at = findViewById(ViewIds.at);
    // The mention view is optional in the layout, and it is hidden when no mentionListener is
    // configured.
    if (at != null) {
      Config c = getConfig();
      if (c.attachIcon != null && at instanceof ImageView) {
        ((ImageView) at).setImageDrawable(c.attachIcon);
      }
      if (c.mentionListener == null) {
        at.setVisibility(View.GONE);
      } else {
        at.setVisibility(View.VISIBLE);
        at.setOnClickListener(v -> {
          autoFocus = false;
          c.mentionListener.onMentionTrigger(InputPanel.this, inputEditText);
        });
      }
    }

    Config c = getConfig();
    // A positive imeActionId is added to the IME options and routed to sendMessage; at the default
    // 0 only the no-extract flag is set, which keeps the full-screen editor off.
    if (c.imeActionId > 0) {
      inputEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | c.imeActionId);
      inputEditText.setOnEditorActionListener((v, actionId, event) -> {
        // Other action ids return false, so the framework's default handling still runs.
        if (actionId == c.imeActionId) {
          sendMessage();
          return true;
        }
        return false;
      });
    } else {
      inputEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    View send = findViewById(ViewIds.send);
    // When present, send is always made visible; enabling or disabling it is left to
    // updateSendButton.
    if (send != null) {
      // Customization
      if (c.sendBackground != null) {
        send.setBackground(c.sendBackground);
      }

      send.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(c.sendText) && send instanceof TextView) {
        ((TextView) send).setText(c.sendText);
      }
      send.setOnClickListener(v -> sendMessage());
    }

    View emotion = findViewById(ViewIds.emotion);
    if (emotion != null) {
      Config emotionConfig = getConfig();
      // An emotionLayoutId of -1 (the default) means there is no emotion panel, so its button is
      // hidden.
      if (emotionConfig.emotionLayoutId == -1) {
        emotion.setVisibility(View.GONE);
      } else {
        if (emotionConfig.emotionIcon != null && emotion instanceof ImageView) {
          ((ImageView) emotion).setImageDrawable(emotionConfig.emotionIcon);
        }
        emotion.setVisibility(View.VISIBLE);

        emotion.setOnClickListener(v -> {
          // Works as a toggle. Closing marks the keyboard as pending, brings the keyboard back and
          // reports the panel hidden. Opening inflates the panel only the first time, hides the
          // keyboard and reports it shown.
          if (emotionPanelShown) {
            hideKeyboardPending = true;
            emotionPanelShown = false;
            UiUtils.showKeyboardDelayed(inputEditText, 0);
            setEmotionVisible(false);
          } else {
            if (emotionPanelView == null) {
              showEmotionPanel();
            }
            emotionPanelShown = true;
            autoFocus = false;
            UiUtils.hideKeyboard(inputEditText.getWindowToken());
            setEmotionVisible(true);
          }
        });
      }
    }

    Config keyboardConfig = getConfig();
    // Setup keyboard change.
    keyboardListener = new PanelKeyboardListener(this, keyboardConfig);
    KeyboardWatcher.addKeyboardListener(getActivity().getWindow(), keyboardListener);

    // The panel opens either with the keyboard plus a layout listener, or directly on the emotion
    // panel without raising the keyboard.
    if (!keyboardConfig.showEmotionOnOpen) {
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(this));
      UiUtils.showKeyboardDelayed(inputEditText, 0);
    } else {
      showEmotionPanel();
      setEmotionVisible(true);
    }
  }

  public Config getConfig() {
    return (Config) builder;
  }

  public boolean autoFocus = true;

  public boolean hideKeyboardPending;
  public int emotionPanelHeight;
  public boolean emotionPanelShown;

  public int emotionPanelMeasuredHeight;

  public View emotionPanelView;

  /**
   * With attachToRoot set to true, inflate returns the container itself, so emotionPanelView
   * refers to emotion_container and its height is the one that gets set or measured.
   */
  public final void showEmotionPanel() {
    // Emotion panel.
    final ViewGroup view = (ViewGroup) findViewById(ViewIds.emotion_container);
    view.setVisibility(View.VISIBLE);

    final Config config = getConfig();
    emotionPanelView = LayoutInflater.from(getActivity())
        .inflate(config.emotionLayoutId, view, true);
    PanelCallback callback = config.panelCallback;
    if (callback != null) {
      callback.onHide();
    }
    // emotionPanelHeight is never assigned in this class; while it is 0, the inflated height is
    // kept.
    if (config.fixedEmotionHeight && emotionPanelHeight > 0) {
      emotionPanelView.getLayoutParams().height = emotionPanelHeight;
    }
    emotionPanelView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            // Removes itself on the first layout pass, so the height is measured only once for
            // each inflation.
            emotionPanelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            emotionPanelMeasuredHeight = emotionPanelView.getHeight();
            // The root view is offset by the difference between the measured height and the
            // expected height: measured 600 and expected 400 shift it down by 200. When the panel
            // opens on the emotion panel with no anchor, it instead slides up from its full height
            // to 0.
            if (!config.showEmotionOnOpen || config.anchor != null) {
              rootView.setTranslationY(emotionPanelMeasuredHeight - emotionPanelHeight);
            } else {
              animateTranslation(InputPanel.this, rootView.getHeight(), 0);
              emotionPanelShown = true;
            }
          }
        });
  }

  public boolean closeOnSend;

  /**
   * The Config's eventListener gets onMention with the EditText. The panel then either closes or
   * only clears its text, depending on clearAfterSend.
   */
  public void sendMessage() {
    Config config = getConfig();
    if (config.eventListener != null) {
      config.eventListener.onMention(InputPanel.this, inputEditText);
    }
    if (config.clearAfterSend) {
      // Set before dismiss so that onDestroy sees it and skips its onPanelShow notification.
      closeOnSend = true;
      dismiss(4);
    } else {
      inputEditText.setText("");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) public void onPause(LifecycleOwner owner) {
    autoFocus = false;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) public void onResume(LifecycleOwner owner) {
    // On resume the keyboard comes back unless the emotion panel is open. post defers the call
    // until the view's queue runs, and the null check covers a resume that comes before onCreate.
    if (!emotionPanelShown && inputEditText != null) {
      inputEditText.post(
          () -> UiUtils.showKeyboardDelayed(inputEditText, 0));
    }
  }

  public static View getRootView(InputPanel panel) {
    return panel.rootView;
  }

  @Override public void onDestroy(Bundle savedState) {
    FragmentActivity activity = (FragmentActivity) getActivity();
    activity.getLifecycle().removeObserver(this);

    // Undoes the observer and keyboard registrations from onCreate. onPanelShow is sent only when
    // the panel closes by some path other than a send.
    KeyboardWatcher.removeKeyboardListener(getActivity().getWindow(), keyboardListener);
    UiUtils.hideKeyboard(inputEditText.getWindowToken());
    Config config = getConfig();
    if (!closeOnSend && config.eventListener != null) {
      config.eventListener.onPanelShow();
    }
  }

  /**
   * Notifies the panel callback that the emotion panel was shown or hidden.
   * @param visible if true, the emotion view is shown.
   */
  public final void setEmotionVisible(boolean visible) {
    // Visible maps to onCancel and hidden maps to onShow; with no callback configured, nothing is
    // reported.
    PanelCallback callback = getConfig().panelCallback;
    if (callback != null) {
      if (visible) {
        callback.onCancel();
      } else {
        callback.onShow();
      }
    }
  }

  public final void updateSendButton(CharSequence text) {
    View view = findViewById(ViewIds.send);
    if (view == null) return;
    final Config config = getConfig();
    // Zero disables a limit. With minLength 1 and maxLength 10, "" and an 11-character text
    // disable send, while "a" enables it; with minLength 0, empty text enables it.
    if (config.minLength > 0 && (TextUtils.isEmpty(text) || text.length() < config.minLength)) {
      view.setEnabled(false);
      return;
    }
    if (config.maxLength > 0 && !TextUtils.isEmpty(text) && text.length() > config.maxLength) {
      view.setEnabled(false);
      return;
    }
    view.setEnabled(true);
  }

  /**
   * Animates the root view's translationY from one value to another over 280 ms with deceleration;
   * start returns at once and the animation runs on its own.
   */
  public static void animateTranslation(InputPanel panel, int from, int to) {
    final ObjectAnimator oa =
        ObjectAnimator.ofFloat(panel.rootView, View.TRANSLATION_Y, from,
            to);
    oa.setInterpolator(new DecelerateInterpolator(1.5f));
    oa.setDuration(280L);
    oa.start();
  }

  /**
   * Holds every panel option and builds the panel from them. build's unchecked cast requires the
   * caller's T to be InputPanel or one of its supertypes.
   */
  public static class Config extends Popup.PopupBuilder {

    public CharSequence initialText;

    public CharSequence sendText;

    public Drawable attachIcon;

    public Drawable emotionIcon;

    public Drawable sendBackground;

    /**
     * Whether to dismiss the panel after sending; otherwise the input is cleared.
     */
    public boolean clearAfterSend = true;

    public final List<InputFilter> filters = new ArrayList<>();

    public int minLength = 1; // 0 means no limit.
    public int maxLength; // 0 means no limit.
    public int maxLines = 1;
    // input type
    public int inputType = -1;
    public CharSequence hint;
    public int imeActionId;
    public PanelEventListener eventListener;
    public PanelHeightListener heightListener;

    public MentionListener mentionListener;
    public PanelCallback panelCallback;
    public int emotionLayoutId = -1;
    public boolean showEmotionOnOpen;

    public boolean autoDismiss = true;
    public boolean hideAfterSend;
    public boolean cancelOnTouchOutside;
    public boolean fixedEmotionHeight;
    public boolean translateWithKeyboard;
    public boolean panelLocked;
    public boolean hidePanelOnInput;
    public boolean mentionEnabled;
    public View anchor;
    public View customPanelView;

    @Override public <T extends Popup> T build() {
      return (T) new InputPanel(this);
    }

    /**
     * Sets the popup defaults: bottom gravity, the "popup_type_input" type key and the NOT_AGAINST
     * type policy.
     */
    public Config(FragmentActivity activity) {
      super(activity);
      this.popupType = "popup_type_input";
      this.typePolicy = PopupType.NOT_AGAINST;
      this.gravity = Gravity.BOTTOM;
      this.handler =
          d0::e;
    }
  }
}
