/*
 * Paged data source for notices, keyed by a string cursor. Each page request sends the cursor and
 * page size to the notice-list endpoint and wraps the call through ApiCall.
 */
package app.home.notice;

import com.kuaishou.android.home.response.NoticeResponse;

import app.home.HomeApiService;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.common.ApiCall;

public class NoticeDataSource extends PagedDataSource<NoticeResponse, Notice, String> {
    public NoticeDataSource(String param, PagedListHolder<?, Notice> holder) {
        super(param, holder);
    }

    @Override
    public io.reactivex.Observable<NoticeResponse> loadPage(int size, String cursor) {
        // The endpoint takes the cursor first and the size second, the reverse of loadPage's
        // parameter order.
        return ApiCall.call(HomeApiService.instance.loadNoticeList(cursor, size));
    }
}
