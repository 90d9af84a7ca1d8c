/*
 * Callbacks for the panel showing, hiding, and a mention being requested in its editor.
 */
package app.ui.inputpanel;

import android.widget.EditText;

import com.kuaishou.android.inputpanel.InputPanel;

public interface PanelEventListener {
  void onPanelShow();
  void onMention(InputPanel panel, EditText editText);
  void onPanelHide();
}
