// Stand-in for the WeChat SDK's IWXAPIEventHandler: receives WeChat's answers read back by
// IWXAPI.handleIntent (stubs/, not the vendor's code).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
