/*
 * Edits the current user's introduction with a 150-character cap. The field is prefilled, and a
 * counter tracks its length. Text typed past the cap is cut back. The top bar's right button saves
 * through modifyProfile, updates UserManager, posts an InfoHolder so UserInfoFragment refreshes,
 * and closes the activity.
 */
package app.user.intro;

import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.view.BaseEditText;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.BaseTopBar;

import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.ui.UiUtils;
import app.ui.TextWatcherAdapter;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.UserApi;
import app.ui.res.ViewIds;

public class UserIntroFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return LayoutIds.user_intro_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final BaseEditText input = (BaseEditText) findView(ViewIds.input);
        final BaseTextView count = (BaseTextView) findView(ViewIds.count);
        input.setText(UserManager.instance.currentUser.userText);
        int length = input.getText().length();
        // The cursor starts after the prefilled text, and the counter reads, for example, 42/150.
        input.setSelection(length);
        count.setText(length + "/150");
        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                int length2 = charSequence.length();
                count.setText(charSequence.length() + "/150");
                // Pasting up to 160 characters first shows 160/150, then setText keeps the first
                // 150 and puts the cursor at the end. That setText fires this method again with
                // length 150, which sets 150/150 and stops.
                if (length2 > 150) {
                    input.setText(charSequence.subSequence(0, 150));
                    input.setSelection(150);
                    d0.c(StringIds.user_max_words_limit_toast);
                }
            }
        });
        ((BaseTopBar) findView(ViewIds.top_bar)).setCenterResource(StringIds.user_setting_introduction).setRightClickListener(v -> {
            String obj = input.getText().toString();
            // The text goes in modifyProfile's second argument; on error nothing happens and the
            // screen stays open.
            app.common.ApiCall.a(UserApi.api.modifyProfile(null, obj, null).compose(lifecycle())).subscribe(response -> {
                UserManager.instance.setCurrentUser(response.user);
                EventChannel channel = LiveEventBus.INSTANCE.getChannel(InfoHolder.class);
                InfoHolder info = new InfoHolder(response.user);
                ((LiveEvent) channel).postValue(info);
                finishActivity();
            }, io.reactivex.internal.functions.Functions.emptyConsumer());
        });
        // The keyboard opens after a 200 ms delay.
        UiUtils.showKeyboardDelayed(input, 200L);
    }
}
