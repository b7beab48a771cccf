/*
 * Checks a new password and its confirmation and, when both pass, sends an update request carrying
 * the phone and token stored by bindToken. Each failed check posts a toast order with a warning
 * string and stops; a response with return code 0 posts the restart order.
 */
package com.aldanor.baby.ui.fragment.resetpassword;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.account.updatepassword.AccountUpdatePasswordRequestData;
import com.aldanor.baby.network.si.account.updatepassword.AccountUpdatePasswordResponseData;
import com.aldanor.baby.network.si.account.updatepassword.SIAccountUpdatePassword;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class ResetPasswordInteractorImpl extends BaseInteractorImpl implements ResetPasswordInteractor {

    /**
     * Both stay null until bindToken runs and are sent as they are in the update request.
     */
    private String mPhone;

    private String mPSToken;

    public ResetPasswordInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public ResetPasswordInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindToken(@NonNull String pPhone, @NonNull String pPSToken) {
        mPhone = pPhone;
        mPSToken = pPSToken;
    }

    @Override
    public void filterNewPassword(@NonNull String pNewPassword, @NonNull String pVerifyPassword) {

        // Accepted length is 6 to 30 inclusive: 5 characters fail, 6 and 30 pass, 31 fails.
        if (pNewPassword.isEmpty() || pNewPassword.length() < 6 || pNewPassword.length() > 30) {

            String warn = mContext.getString(R.string.please_input_6_30_password);
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(warn));
            return;
        }

        // Checked only after length passes, so a short password with a mismatched confirmation
        // shows only the length warning.
        if (!pNewPassword.equals(pVerifyPassword)) {
            String warn = mContext.getString(R.string.personal_reset_password_warn);
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(warn));
            return;
        }

        AccountUpdatePasswordRequestData accountUpdatePasswordRequestData = new AccountUpdatePasswordRequestData();
        accountUpdatePasswordRequestData.setPhone(mPhone);
        accountUpdatePasswordRequestData.setNew_password(pNewPassword);
        accountUpdatePasswordRequestData.setPs_token(mPSToken);
        SIAccountUpdatePassword siAccountUpdatePassword = new SIAccountUpdatePassword(mFragment, accountUpdatePasswordRequestData);
        siAccountUpdatePassword.updatePassword().subscribe(new Action1<AccountUpdatePasswordResponseData>() {
            @Override
            public void call(AccountUpdatePasswordResponseData accountUpdatePasswordResponseData) {
                // Other return codes do nothing here; stream errors go to BaseErrorAction.
                if (0 == accountUpdatePasswordResponseData.getRetCode()) {
                    EventBus.getDefault().post(BaseActivity.BaseActivityOrder.RESTART);
                }
            }
        }, new BaseErrorAction());
    }
}
