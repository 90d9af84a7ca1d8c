/*
 * Declares form-encoded POST endpoints for liking and unliking a photo, following and unfollowing
 * a tag, fetching tag details, and paging tag lists and a tag feed, each returning an RxJava
 * Observable of ApiResponse. Callers use the single api instance built by ApiClient.create when
 * the interface is initialized.
 */
package app.resources;

import com.kuaishou.android.topic.response.TopicFeedResponse;
import com.kuaishou.android.topic.response.TopicListResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;
import d.j.a.s.tag.TopicTagHolder;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopicApi {

	/**
	 * As an interface field this is implicitly public static final, so every caller shares one
	 * instance.
	 */
	TopicApi api = ApiClient.create(TopicApi.class);

	@FormUrlEncoded
	@POST("rest/p/like/add")
	Observable<ApiResponse<FollowResult>> addLike(@Field("photoId") String photoId);

	@FormUrlEncoded
	@POST("rest/p/subscribe/tag/list")
	Observable<ApiResponse<TopicListResponse>> getSubscribedTags(@Field("pcursor") String pcursor, @Field("count") int count);

	@FormUrlEncoded
	@POST("rest/p/feed/tag")
	Observable<ApiResponse<TopicFeedResponse>> getTagFeed(@Field("pcursor") String pcursor, @Field("count") int count, @Field("tagId") String tagId);

	@FormUrlEncoded
	@POST("rest/p/like/cancel")
	Observable<ApiResponse<FollowResult>> cancelLike(@Field("photoId") String photoId);

	@FormUrlEncoded
	@POST("rest/p/subscribe/wenzhengTag/list")
	Observable<ApiResponse<TopicListResponse>> getWenzhengTags(@Field("pcursor") String pcursor, @Field("count") int count);

	@FormUrlEncoded
	@POST("rest/p/tag/unFollow")
	Observable<ApiResponse<FollowResult>> unfollowTag(@Field("tagId") String tagId);

	@FormUrlEncoded
	@POST("rest/p/tag/info")
	Observable<ApiResponse<TopicTagHolder>> getTagInfo(@Field("tagId") String tagId);

	@FormUrlEncoded
	@POST("rest/p/tag/follow")
	Observable<ApiResponse<FollowResult>> followTag(@Field("tagId") String tagId);
}
