/*
 * Screen for editing the current user's nickname. It preloads the name and keeps a live "n/12"
 * counter as the user types. It cuts any input longer than 12 characters back to 12. The top bar's
 * right action sends the text through modifyProfile. On success it updates UserManager, broadcasts
 * an InfoHolder and closes the activity.
 */
package d.j.a.t.ui;

import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.UserApi;
import app.ui.res.ViewIds;
import app.ui.TextWatcherAdapter;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;

public class UserNickFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseEditText editText = (BaseEditText) findView(ViewIds.input);
        BaseTextView countView = (BaseTextView) findView(ViewIds.count);
        editText.setText(UserManager.instance.currentUser.userName);
        int currentCount = editText.getText().length();
        // Puts the cursor after the preloaded name so typing appends to it.
        editText.setSelection(currentCount);
        countView.setText(currentCount + "/12");
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                countView.setText(s.length() + "/12");
                // Nickname is capped at 12 characters
                if (length > 12) {
                    // Calling setText here runs this listener again with the cut text. For
                    // example, pasting up to 15 characters first shows "15/12", then the nested
                    // call shows "12/12" and does not cut again because 12 is not over the limit.
                    editText.setText(s.subSequence(0, 12));
                    editText.setSelection(12);
                    d0.c(StringIds.user_max_words_limit_toast);
                }
            }
        });
        // Clearing goes through the same listener, so the counter drops to "0/12".
        findView(ViewIds.clear).setOnClickListener(v -> {
            editText.setText("");
        });

        BaseTopBar topBar = (BaseTopBar) findView(ViewIds.top_bar);
        topBar.setCenterResource(StringIds.user_setting_nickname)
                .setRightClickListener(v -> {
                    String nickname = editText.getText().toString();
                    // Only the nickname is sent, with the other two fields null. The call is bound
                    // to the fragment lifecycle. Failures go to an empty consumer, so the screen
                    // stays open with no change.
                    app.common.ApiCall.a(UserApi.api.modifyProfile(nickname, null, null).compose(lifecycle()))
                            .subscribe(user -> {
                                // The current user is updated before the broadcast, so listeners
                                // reacting to the InfoHolder already see the new name.
                                UserManager.instance.setCurrentUser(user.user);
                                ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class))
                                        .postValue(new InfoHolder(user.user));
                                finishActivity();
                            }, io.reactivex.internal.functions.Functions.emptyConsumer());
                });
        // The keyboard opens 200 ms later rather than at once.
        UiUtils.showKeyboardDelayed(editText, 200L);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_nick_layout;
    }
}
