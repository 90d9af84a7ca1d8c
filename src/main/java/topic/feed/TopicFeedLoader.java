/*
 * Loads one page of a topic's feed from the tag feed API and prunes it before it reaches the list:
 * an official topic keeps only single-photo items, any other topic drops them. The pruning changes
 * the response list in place inside doOnNext, so subscribers downstream see only the pruned page.
 */
package topic.feed;

import com.kuaishou.android.topic.response.TopicFeedResponse;

import app.common.ApiCall;
import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.resources.TopicApi;

import io.reactivex.Observable;

import java.util.Iterator;

public class TopicFeedLoader extends PagedDataSource<TopicFeedResponse, PhotoFeed, TopicTag>
{

    public TopicFeedLoader(TopicTag topictag, PagedListHolder<?, PhotoFeed> pagedlistholder)
    {
        super(topictag, pagedlistholder);
    }

    @Override
    public Observable<TopicFeedResponse> loadPage(int i, String s)
    {
        // Arguments go to getTagFeed as (s, i, topic id), with the topic taken from the parameter
        // given to the constructor.
        return ApiCall.wrap(TopicApi.api.getTagFeed(s, i, ((TopicTag)parameter).id)).doOnNext(topicfeedresponse -> {
            if (a.b.i.a.d0.b(topicfeedresponse.feeds))
            {
                return;
            }
            // Iterator.remove drops items while walking the list; a page of [single, album,
            // single] keeps two items for an official topic and one for any other.
            Iterator<PhotoFeed> iterator = topicfeedresponse.feeds.iterator();
            // Official topics keep only single photos, other topics drop them
            if (((TopicTag)parameter).isOfficial())
            {
                while (iterator.hasNext())
                {
                    if (!iterator.next().isSinglePhoto())
                    {
                        iterator.remove();
                    }
                }
            } else
            {
                while (iterator.hasNext())
                {
                    if (iterator.next().isSinglePhoto())
                    {
                        iterator.remove();
                    }
                }
            }
        });
    }
}
