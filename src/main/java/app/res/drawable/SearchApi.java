package app.res.drawable;

import com.kuaishou.android.search.response.SearchResponse;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

public interface SearchApi {
    /**
     * Interface fields are static final, so this single shared instance is created once when the
     * interface is initialized.
     */
    public static final SearchApi service = ApiClient.create(SearchApi.class);

    /**
     * The keyword is sent unchanged as "keyword". Null or empty input is not checked here.
     */
    @d_2
    @m("rest/p/search")
    e.a.e_2<ApiResponse<SearchResponse>> search(@b_2("keyword") String keyword);

    /**
     * @param userId 公众号id
     * @return 关注结果
     */
    @d_2
    @m("rest/p/official/follow")
    e.a.e_2<ApiResponse<FollowResult>> followOfficialAccount(@b_2("userId") String userId);
}
