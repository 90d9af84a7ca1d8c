/*
 * Watches the panel's text on every change. It refreshes the send button, optionally hides the
 * emotion panel, and detects a typed half-width or full-width at sign to start a mention.
 */
package app.ui.inputpanel;

import com.kuaishou.android.inputpanel.InputPanel;

import app.ui.TextWatcherAdapter;

public class MentionTextWatcher extends TextWatcherAdapter {
  public final InputPanel panel;
  public final InputPanel.Config config;

  public MentionTextWatcher(InputPanel panel, InputPanel.Config config) {
    this.panel = panel;
    this.config = config;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    InputPanel.refreshSendButton(panel, s);
    if (config.hidePanelOnInput) {  // 需要在输入时自动关闭表情面板
      config.eventListener.onPanelHide();
    }
    // Typing "@" at start 2 in "hi@" gives count 1, and substring(2,3) is "@", so the mention
    // listener fires. Multi-character inserts have a count above 1.
    if (config.mentionEnabled && s.length() > 0 && count == 1) {
      String thisChar = s.toString().substring(start, start + 1);
      // 用户点击@后触发,此处不考虑处理粘贴的情况
      if ("@".equals(thisChar) || "＠".equals(thisChar)) {
        config.mentionListener.onMentionTrigger(panel, panel.inputEditText);
      }
    }
  }
}
