/*
 * Runs the search screen: an input with a clear button and a keyboard search action, above one
 * container that holds the history page or the results page. A submitted word goes to the
 * activity-scoped SearchViewModel. This fragment observes that model's search query to put
 * ResultFragment into the container and hide the keyboard. On view creation, an existing
 * ResultFragment found by tag is kept; otherwise the history page is found or added.
 * ResultFragment observes the same query to reload, so both react to one submission.
 */
package d.j.a.p.search;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.kuaishou.android.search.main.SearchViewModel;

import app.live.BaseFragment;
import app.res.drawable.LayoutIds;
import app.res.drawable.SearchIds;
import app.ui.UiUtils;

import d.j.a.p.history.HistoryFragment;
import d.j.a.p.result.ResultFragment;

//搜索页入口：根据状态展示搜索历史或搜索结果
public class SearchFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.search_layout;
    }

    /**
     * 输入框和viewmodel
     */
    public EditText searchInput;
    public SearchViewModel searchViewModel;

    /**
     * HistoryFragment和ResultFragment
     */
    public HistoryFragment historyFragment;
    public ResultFragment resultFragment;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //与Activity共享的SearchViewModel
        searchViewModel = ViewModelProviders
                              .of(this.getActivity())
                              .get(SearchViewModel.class);

        searchInput = (EditText) findView(SearchIds.input);
        View clearView = findView(SearchIds.clear);
        //清空输入并重新弹出键盘
        clearView.setOnClickListener(v -> {
            // Clearing the text fires ClearButtonWatcher, which hides the button.
            searchInput.setText("");
            UiUtils.showKeyboardDelayed(searchInput, 0L);
        });

        searchInput.addTextChangedListener(new ClearButtonWatcher(this, clearView));
        //键盘上点击搜索时提交非空的搜索词
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the action only when a non-empty word was submitted. Empty
            // input and other actions return false and fall back to default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                String word = searchInput.getText().toString();
                if(!TextUtils.isEmpty(word)){
                    searchViewModel.addSearchHistory(word);
                    return true;
                }
            }
            return false;
        });

        // Opens the keyboard with a delay of 200 here, and with a delay of 0 when the clear button
        // is pressed.
        UiUtils.showKeyboardDelayed(searchInput, 200L);

        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        resultFragment = (ResultFragment) childFragmentManager.findFragmentByTag(ResultFragment.class.getName());

        //已有结果页时保留结果页（尚未添加时才添加），否则显示历史页
        if(resultFragment != null) {
            // A ResultFragment found by tag but not yet added is added under the same tag, so
            // later tag lookups still find it.
            if(!resultFragment.isAdded()) {
                childFragmentManager.beginTransaction()
                        .add(SearchIds.fragment_container, resultFragment, ResultFragment.class.getName())
                        .commit();
            }
        }else {
            historyFragment = (HistoryFragment)
                    childFragmentManager.findFragmentByTag(HistoryFragment.class.getName());
            //没有历史页就新建一个并添加
            if(historyFragment == null){
               historyFragment = new HistoryFragment();
               childFragmentManager.beginTransaction()
                   .add(SearchIds.fragment_container, historyFragment, HistoryFragment.class.getName())
                   .commit();
            }
        }

        //有新的搜索词时显示结果页并收起键盘
        searchViewModel.getSearchQuery().observe(this, p -> {
            // The instance is created once and kept in the field, so later queries reuse it and
            // skip the add while it is added.
            if (resultFragment == null) {
                resultFragment = new ResultFragment();
            }

            if (!resultFragment.isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The history page is not removed here; the results page is added to the same
                // fragment_container.
                transaction.add(
                        SearchIds.fragment_container,
                        resultFragment,
                        ResultFragment.class.getName());
                transaction.commit();
            }

            UiUtils.hideKeyboardForCurrent();
        });
    }
}
