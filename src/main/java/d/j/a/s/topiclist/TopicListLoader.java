/*
 * Paged data source that fetches TopicListResponse pages for TopicTag lists. It picks the endpoint
 * from its Integer parameter and passes the offset cursor and the count straight through.
 */
package d.j.a.s.topiclist;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.TopicTag;
import app.resources.TopicApi;

import com.kuaishou.android.topic.response.TopicListResponse;

import app.common.ApiCall;

import io.reactivex.Observable;

public class TopicListLoader extends PagedDataSource<TopicListResponse, TopicTag, Integer> {

  public TopicListLoader(Integer param, PagedListHolder<?, TopicTag> listHolder) {
    super(param, listHolder);
  }

  @Override
  public Observable<TopicListResponse> loadPage(int count, String offset) {
    // List type 1 loads the politics topics, any other type the subscribed ones.
    if (parameter == 1) {
      return ApiCall.a(TopicApi.api.getWenzhengTags(offset, count));
    } else {
      return ApiCall.a(TopicApi.api.getSubscribedTags(offset, count));
    }
  }

}
