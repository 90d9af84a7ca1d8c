/*
 * Callback fired when an at sign is typed into a panel's editor.
 */
package app.ui.inputpanel;

import android.widget.EditText;

import com.kuaishou.android.inputpanel.InputPanel;

public interface MentionListener {
  void onMentionTrigger(InputPanel panel, EditText editText);
}
