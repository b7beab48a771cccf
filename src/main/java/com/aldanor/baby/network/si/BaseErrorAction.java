/*
 * Handles a failed Retrofit call by posting a ShowToastOrder to the default EventBus, with a
 * message chosen by the error kind, and then printing the stack trace.
 */
package com.aldanor.baby.network.si;

import com.aldanor.baby.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import rx.functions.Action1;

public class BaseErrorAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {

        // Only a RetrofitError may be passed in; any other Throwable makes this cast throw
        // ClassCastException.
        RetrofitError error = (RetrofitError) throwable;
        switch (error.getKind()) {
            case NETWORK:
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder("网络错误"));
                break;
            case CONVERSION:
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder("重新输入"));
                break;
            case HTTP:
                // The message joins the HTTP status and reason, so status 404 with reason "Not
                // Found" gives "错误代码:404错误原因:Not Found".
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder("错误代码:" + String.valueOf(error.getResponse().getStatus()) + "错误原因:" + error.getResponse().getReason()));
                break;
            case UNEXPECTED:
                // unexpected errors usually carry no response
                if (error.getResponse() != null) {
                    EventBus.getDefault().post(new BaseActivity.ShowToastOrder("错误代码:" + String.valueOf(error.getResponse().getStatus()) + "错误原因:" + error.getResponse().getReason()));
                }
                break;
            default:
                break;
        }

        // Runs for every kind, including the default branch that posts nothing.
        throwable.printStackTrace();

    }

}
