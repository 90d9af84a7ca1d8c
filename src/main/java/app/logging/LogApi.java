package app.logging;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.m;

import e.a.e_2;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

public interface LogApi {

  LogApi INSTANCE = ApiClient.create(LogApi.class);

  @d_2
  @m("/rest/p/client/log")
  e_2<ApiResponse<FollowResult>> postLog(@b_2("data") String data);
}
