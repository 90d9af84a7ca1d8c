/*
 * Shows one search-history word and wires two clicks on it. The delete button removes the record
 * through the host's SearchViewModel and then drops the row from the HistoryFragment's
 * HistoryViewModel. Tapping the row hands its word to SearchViewModel.addSearchHistory, the same
 * call SearchFragment makes when the keyboard's search action submits a word. Both listeners read
 * item, so they act on whichever model was bound last.
 */
package d.j.a.p.history;

import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.search.history.HistoryViewModel;
import com.kuaishou.android.search.main.SearchViewModel;

import app.live.BaseFragment;
import app.list.paging.BaseViewHolder;
import app.res.drawable.SearchIds;

import d.j.a.p.model.HistoryModel;

/**
 * 搜索历史记录Item的页面展示
 */
public class HistoryViewHolder extends BaseViewHolder {
    public BaseTextView wordView;
    public BaseImageView cancelButton;
    public HistoryModel item;

    public HistoryViewHolder(View itemView) {
        super(itemView);

        this.wordView = (BaseTextView) this.findView(SearchIds.history_word);
        this.cancelButton = (BaseImageView) this.findView(SearchIds.delete);
        //删除按钮：移除该条搜索记录，并从历史列表中去掉该Item
        cancelButton.setOnClickListener(
                (it) -> {
                    // The stored record is removed first. If d0.a returns null for the
                    // HistoryFragment, the handler returns at that point without calling
                    // removeModel.
                    ViewModelProviders.of(this.getHost())
                            .get(SearchViewModel.class)
                            .removeSearchHistory(this.item);
                    //删除显示Item
                    BaseFragment f = d0.a(
                            this.getHost(),
                            HistoryFragment.class.getName());
                    if (f == null) {
                        return;
                    }

                    ((HistoryViewModel) ViewModelProviders.of(f)
                            .get(HistoryViewModel.class))
                            .removeModel((HistoryModel) this.getModel());}

        );

        //点击Item时用该词重新搜索
        itemView.setOnClickListener(
            (it)-> {
                ViewModelProviders.of(this.getHost())
                        .get(SearchViewModel.class)
                        .addSearchHistory(this.item.word);
            }
        );
    }

    @Override
    public void bindModel(Object model) {

        HistoryModel m = (HistoryModel) model;
        this.model = m;
        this.item = m;
        this.wordView.setText(m.word);
    }


}
