/*
 * Shows Material-styled dialogs through one shared instance: single-choice lists, two-button
 * confirm dialogs and an indeterminate progress spinner. Each show method builds a new
 * MaterialDialog with fixed colour resources, shows it at once, and keeps it in a field by kind,
 * so closeDialog can later dismiss whatever is still on screen. Confirm dialogs turn the library's
 * positive and negative button events into the ok and cancel methods of DialogButtonCallback. The
 * instance is app-wide, so any caller of closeDialog can close a dialog another caller opened.
 */
package com.aldanor.baby.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.BaseAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.R;

public class DialogUtil {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DialogUtil mInstance;
    /**
     * Each field holds only the latest dialog of its kind; showing another of the same kind
     * replaces the reference, so closeDialog reaches only that newest one.
     */
    private MaterialDialog mProgressDialog;
    private MaterialDialog mSingleChooseDialog;
    private MaterialDialog mDetermineDialog;
    private MaterialDialog mCustomDialog;

    private DialogUtil() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and each create an
     * instance.
     */
    public synchronized static DialogUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DialogUtil();
        }
        return mInstance;
    }

    /**
     * Items come from the array resource pListId, and pListCallback receives the tapped item.
     */
    public void showSingleChoiceListDialogs(Context pContext, int pListId, MaterialDialog.ListCallback pListCallback){
        mSingleChooseDialog = new MaterialDialog.Builder(pContext)
                .title(R.string.please_choose)
                .titleColorRes(R.color.h3)
                .dividerColorRes(R.color.border)
            .items(pListId)
            .itemsCallback(pListCallback)
            .itemColorRes(R.color.h2)
            .show();
    }

    /**
     * Unlike the other list variants, this one shows radio buttons with pIndex preselected, and
     * alwaysCallSingleChoiceCallback makes the library call pListCallback on every selection. The
     * dialog is returned so the caller can work with it directly.
     */
    public MaterialDialog showSingleChoiceListDialogs(Context pContext, String[] pList, int pIndex, MaterialDialog.ListCallbackSingleChoice pListCallback){
        mSingleChooseDialog = new MaterialDialog.Builder(pContext)
                .title(R.string.please_choose)
                .titleColorRes(R.color.h3)
                .dividerColorRes(R.color.border)
                .widgetColorRes(R.color.main_bar)
                .items(pList)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(pIndex, pListCallback)
                .itemColorRes(R.color.h2)
                .show();
        return mSingleChooseDialog;
    }

    /**
     * Same as the resource-id variant, but the items are given as a string array.
     */
    public void showSingleChoiceListDialogs(Context pContext, String[] pList, MaterialDialog.ListCallback pListCallback){
        mSingleChooseDialog = new MaterialDialog.Builder(pContext)
                .title(R.string.please_choose)
                .titleColorRes(R.color.h3)
                .dividerColorRes(R.color.border)
                .items(pList)
                .itemsCallback(pListCallback)
                .itemColorRes(R.color.h2)
                .show();
    }

    /**
     * Rows are drawn by pAdapter, and the title comes from the string resource pTitle. The same
     * pListCallback is registered both with the adapter and as the items callback.
     */
    public void showSingleChoiceListDialogs(Context pContext, int pTitle, BaseAdapter pAdapter, MaterialDialog.ListCallback pListCallback){
        mSingleChooseDialog = new MaterialDialog.Builder(pContext)
                .adapter(pAdapter, pListCallback)
                .title(pTitle)
                .backgroundColor(pContext.getResources().getColor(R.color.white))
                .titleColorRes(R.color.h3)
                .dividerColorRes(R.color.h1)
                .itemsCallback(pListCallback)
                .show();
    }

    /**
     * cancelable(false) keeps back presses and outside taps from dismissing it, so it ends only
     * through a button or closeDialog. A button press reaches exactly one of ok or cancel, and
     * closeDialog calls neither.
     */
    public void showDialogWithTitleAndContent(Context pContext, String pTitle, String pContent, final DialogButtonCallback pDialogButtonCallback){
        mDetermineDialog = new MaterialDialog.Builder(pContext)
                .title(pTitle)
                .titleColorRes(R.color.h3)
                .negativeColorRes(R.color.h3)
                .content(pContent)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        pDialogButtonCallback.ok();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        pDialogButtonCallback.cancel();
                    }
                })
                .positiveText(R.string.progress_ok)
                .negativeText(R.string.progress_cancel)
                .positiveColorRes(R.color.main_bar)
                .negativeColorRes(R.color.main_bar)
                .cancelable(false)
                .show();
    }

    /**
     * Same as the previous variant, except that the positive label comes from the string resource
     * positiveStrRes; the cancel label stays fixed.
     */
    public void showDialogWithTitleAndContent(Context pContext, String pTitle, String pContent, int positiveStrRes, final DialogButtonCallback pDialogButtonCallback){
        mDetermineDialog = new MaterialDialog.Builder(pContext)
                .title(pTitle)
                .titleColorRes(R.color.h3)
                .negativeColorRes(R.color.h3)
                .content(pContent)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        pDialogButtonCallback.ok();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        pDialogButtonCallback.cancel();
                    }
                })
                .positiveText(positiveStrRes)
                .negativeText(R.string.progress_cancel)
                .positiveColorRes(R.color.main_bar)
                .negativeColorRes(R.color.main_bar)
                .cancelable(false)
                .show();
    }

    /**
     * Both button labels are passed as strings, and in the parameter order they come before
     * pContent.
     */
    public void showDialogWithTitleAndContent(Context pContext, String pTitle, @NonNull String pOkStr, @NonNull String pCancleStr, String pContent, final DialogButtonCallback pDialogButtonCallback){
        mDetermineDialog = new MaterialDialog.Builder(pContext)
                .title(pTitle)
                .titleColorRes(R.color.h3)
                .content(pContent)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        pDialogButtonCallback.ok();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        pDialogButtonCallback.cancel();
                    }
                })
                .positiveText(pOkStr)
                .negativeText(pCancleStr)
                .positiveColorRes(R.color.main_bar)
                .negativeColorRes(R.color.main_bar)
                .cancelable(false)
                .show();
    }

    /**
     * The spinner (progress(true, 0)) cannot be dismissed by the user and stays until closeDialog
     * runs.
     */
    public void showProgressDialog(Context pContext){
        mProgressDialog = new MaterialDialog.Builder(pContext)
                .content(R.string.progress_dialog)
                .progress(true, 0)
                .widgetColorRes(R.color.main_bar)
                .cancelable(false)
                .show();
    }

    /**
     * A dialog is dismissed only if it is still showing, and only then is its field cleared; a
     * dialog that is no longer showing keeps its reference.
     */
    public void closeDialog(){
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        if (mDetermineDialog != null && mDetermineDialog.isShowing()){
            mDetermineDialog.dismiss();
            mDetermineDialog = null;
        }

        if (mSingleChooseDialog != null && mSingleChooseDialog.isShowing()){
            mSingleChooseDialog.dismiss();
            mSingleChooseDialog = null;
        }

        if (mCustomDialog != null && mCustomDialog.isShowing()){
            mCustomDialog.dismiss();
            mCustomDialog = null;
        }
    }

    /**
     * Receives the outcome of the confirm dialogs: ok for the positive button, cancel for the
     * negative one.
     */
    public interface DialogButtonCallback{
        void ok();
        void cancel();
    }

}
