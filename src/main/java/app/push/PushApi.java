package app.push;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import e.a.e_2;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

public interface PushApi {
  PushApi api = ApiClient.create(PushApi.class);

  @d_2
  @m("/rest/p/push/unbind")
  e_2<ApiResponse<FollowResult>> unbind(@b_2("userId") String userId, @b_2("clientId") String clientId, @b_2("source") String source);

  @d_2
  @m("/rest/p/push/regist")
  e_2<ApiResponse<FollowResult>> regist(@b_2("userId") String userId, @b_2("clientId") String clientId, @b_2("source") String source);
}
