// Stand-in for the WeChat SDK's BaseReq: a request handed to WeChat (stubs/, not the vendor's code).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
