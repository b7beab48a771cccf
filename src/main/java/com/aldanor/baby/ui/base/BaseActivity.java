/*
 * Gives every screen built on it two handlers that run on the main thread: a ShowToastOrder shows
 * its text as a short toast, and a BaseActivityOrder opens or closes the progress dialog or
 * restarts at HomeActivity. Orders arrive only between onStart and onStop, because the EventBus
 * registration is tied to those two callbacks.
 */
package com.aldanor.baby.ui.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.ssyjutil.util.CZToast;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: binds the ButterKnife fields after setContentView, and takes the
 * EventBus orders while the screen is started (sticky ones included), like the fragments do.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 全局的页面命令
     */
    public enum BaseActivityOrder {
        OPEN_PROGRESS,
        CLOSE_PROGRESS,
        RESTART
    }

    /**
     * 提示
     */
    public static class ShowToastOrder {
        private String mToast;

        public ShowToastOrder(String pToast) {
            mToast = pToast;
        }

        public String getToast() {
            return mToast;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A matching order posted with postSticky before this screen started is delivered here as
        // soon as it registers.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop keeps orders from reaching a screen that is already
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released only after super.onDestroy, so the bound views stay usable through
        // the whole lifecycle.
        ButterKnife.unbind(this);
    }

    public void onEventMainThread(ShowToastOrder pOrder) {
        CZToast.showShort(this, pOrder.getToast());
    }

    /**
     * Any other value falls to the default case and does nothing.
     */
    public void onEventMainThread(BaseActivityOrder pOrder) {
        switch (pOrder) {
            case OPEN_PROGRESS:
                DialogUtil.getInstance().showProgressDialog(this);
                break;
            case CLOSE_PROGRESS:
                DialogUtil.getInstance().closeDialog();
                break;
            case RESTART:
                // 回到启动页, 清空页面栈
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
