package app.resources;

import com.kuaishou.android.topic.response.TopicFeedResponse;
import com.kuaishou.android.topic.response.TopicListResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import d.j.a.s.tag.TopicTagHolder;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

/**
 * Topic tag, like and tag-feed endpoints. Each method maps to the relative path in its path
 * annotation and sends its arguments under the quoted parameter names.
 */
public interface TopicApi {

	/**
	 * Interface fields are implicitly static and final, so this instance is built once, when
	 * TopicApi is first initialized, and all callers share it.
	 */
	TopicApi api = ApiClient.create(TopicApi.class);

	@d_2
	@m("rest/p/like/add")
	e.a.e_2<ApiResponse<FollowResult>> addLike(@b_2("photoId") String photoId);

	@d_2
	@m("rest/p/subscribe/tag/list")
	e.a.e_2<ApiResponse<TopicListResponse>> getSubscribedTags(@b_2("pcursor") String pcursor, @b_2("count") int count);

	@d_2
	@m("rest/p/feed/tag")
	e.a.e_2<ApiResponse<TopicFeedResponse>> getTagFeed(@b_2("pcursor") String pcursor, @b_2("count") int count, @b_2("tagId") String tagId);

	@d_2
	@m("rest/p/like/cancel")
	e.a.e_2<ApiResponse<FollowResult>> cancelLike(@b_2("photoId") String photoId);

	@d_2
	@m("rest/p/subscribe/wenzhengTag/list")
	e.a.e_2<ApiResponse<TopicListResponse>> getWenzhengTags(@b_2("pcursor") String pcursor, @b_2("count") int count);

	@d_2
	@m("rest/p/tag/unFollow")
	e.a.e_2<ApiResponse<FollowResult>> unfollowTag(@b_2("tagId") String tagId);

	@d_2
	@m("rest/p/tag/info")
	e.a.e_2<ApiResponse<TopicTagHolder>> getTagInfo(@b_2("tagId") String tagId);

	@d_2
	@m("rest/p/tag/follow")
	e.a.e_2<ApiResponse<FollowResult>> followTag(@b_2("tagId") String tagId);
}
