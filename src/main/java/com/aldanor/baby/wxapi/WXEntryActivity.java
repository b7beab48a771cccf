package com.aldanor.baby.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.loginchoose.LoginChooseFragment;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * 微信回调: WeChat answers the app's requests here. A granted sign-in goes to the login page as
 * a ThirdPartyLoginOrder with the code, which the server trades for the user.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent pIntent) {
        if (ThirdTencentControl.getInstance().getIWXapi(this) != null) {
            ThirdTencentControl.getInstance().getIWXapi(this).handleIntent(pIntent, this);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp pResp) {
        // platform "1" = 微信
        if (pResp instanceof SendAuth.Resp && pResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(
                    new LoginChooseFragment.ThirdPartyLoginOrder("1", ((SendAuth.Resp) pResp).code, null));
        }
    }
}
