/*
 * Declares a Retrofit-style interface for two form-encoded POST calls, keyword search and
 * following an official account, each emitting its result wrapped in ApiResponse through an RxJava
 * Observable.
 */
package app.res.drawable;

import com.kuaishou.android.search.response.SearchResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi {
    /**
     * Built once by ApiClient.create, and every caller shares this single instance.
     */
    public static final SearchApi service = ApiClient.create(SearchApi.class);

    @FormUrlEncoded
    @POST("rest/p/search")
    Observable<ApiResponse<SearchResponse>> search(@Field("keyword") String keyword);

    /**
     * @param userId 公众号id
     * @return 关注结果
     */
    @FormUrlEncoded
    @POST("rest/p/official/follow")
    Observable<ApiResponse<FollowResult>> followOfficialAccount(@Field("userId") String userId);
}
