/*
 * Scans QR codes with the camera, takes a numeric "code" parameter from the scanned text's query
 * part and asks the server for the baby profile behind it. handleResult detaches the result
 * handler, so no second scan arrives while one is being checked. Each rejection closes the
 * progress dialog, shows an invalid-code toast and re-registers the handler to resume scanning.
 * When the server returns retCode zero, a sticky NavigateToFollowPageOrder carries the profile and
 * the code to QRActivity. The camera runs between onResume and onPause.
 */
package com.aldanor.baby.ui.activity.qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.aldanor.baby.R;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.babyinvite.getprofile.BabyInviteGetProfileRequestData;
import com.aldanor.baby.network.si.babyinvite.getprofile.BabyInviteGetProfileResponseData;
import com.aldanor.baby.network.si.babyinvite.getprofile.SIBabyInviteGetProfile;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.ssyjutil.util.CZToast;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import rx.functions.Action1;

public class QrFragment extends BaseFragment implements ZXingScannerView.ResultHandler {

    /**
     * Created in onCreateView and used across resume, pause and result handling.
     */
    private ZXingScannerView mScannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity());
        return mScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on each resume because handleResult clears the handler.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the fragment leaves the foreground.
        mScannerView.stopCamera();           // Stop camera on pause

    }

    @Override
    public void handleResult(final Result rawResult) {
        // Rejection paths below close this dialog; the success path leaves it open.
        DialogUtil.getInstance().showProgressDialog(getActivity());
        // 扫描到了
        //extract  param
        mScannerView.setResultHandler(null);
        // Restarts the preview while no handler is set, so the camera keeps showing frames but no
        // result is delivered until a handler is set again.
        mScannerView.stopCamera();
        mScannerView.startCamera();
        Map<String, String> mapRequest = new HashMap<String, String>();
        // For example, "Host/Page?Code=42&X=1" becomes "code=42&x=1"; a null result means the text
        // has no query part.
        String strUrlParam = TruncateUrlPage(rawResult.getText());
        if (strUrlParam == null) {
            DialogUtil.getInstance().closeDialog();
            CZToast.showLong(getActivity(), R.string.follow_invalid_qr);
            mScannerView.setResultHandler(this);
        } else {
            // Splits into name=value pairs: "code=42&x=1" gives code→42 and x→1. A pair like
            // "a=b=c" keeps only "b". A name with no "=" is dropped, so "code" or "code=" alone
            // counts as missing. An empty segment is stored under the empty key.
            String[] arrSplit = strUrlParam.split("[&]");
            for (String s : arrSplit) {
                String[] arrSplitEqual = s.split("[=]");
                if (arrSplitEqual.length > 1) {
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else if (arrSplitEqual[0].equals("")) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
            // A query without a code parameter is rejected like an unreadable code.
            if (!mapRequest.containsKey("code")) {
                DialogUtil.getInstance().closeDialog();
                CZToast.showLong(getActivity(), R.string.follow_invalid_qr);
                mScannerView.setResultHandler(this);
            }else{
                long code;
                try {
                    // Values that are not digits or do not fit in a long, such as "12ab", throw
                    // here and are rejected.
                    code = Long.parseLong(mapRequest.get("code"));
                } catch (NumberFormatException e) {
                    DialogUtil.getInstance().closeDialog();
                    CZToast.showLong(getActivity(), R.string.follow_invalid_qr);
                    mScannerView.setResultHandler(this);
                    return;
                }
                // Scanning stays paused until the server answers.
                sendFollowCode(code);
            }
        }
    }

    /**
     * Returns the trimmed, lowercased text between the first '?' and the next '?'. It returns null
     * when there is no '?', nothing after it, or the whole text is one character. For example,
     * "A?B=1" gives "b=1", while "abc?" gives null because split drops the trailing empty piece.
     * Lowercasing lets "CODE=" match the "code" key.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String s = strURL.trim().toLowerCase();
        String[] arrSplit = s.split("[?]");
        if (s.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * Sends the code as a decimal string and reacts only to a successful response here; failed
     * requests go to BaseErrorAction.
     */
    public void sendFollowCode(final long pFollowCode) {
        BabyInviteGetProfileRequestData babyInviteGetProfileRequestData = new BabyInviteGetProfileRequestData();
        babyInviteGetProfileRequestData.setCode(String.valueOf(pFollowCode));
        SIBabyInviteGetProfile siBabyInviteGetProfile = new SIBabyInviteGetProfile(this, babyInviteGetProfileRequestData);
        siBabyInviteGetProfile.getProfileByCode().subscribe(new Action1<BabyInviteGetProfileResponseData>() {
            @Override
            public void call(BabyInviteGetProfileResponseData babyInviteGetProfileResponseData) {

                // Only a zero retCode moves on; other codes close the dialog, show a message and
                // resume scanning. Failures go to BaseErrorAction.
                if (0L == babyInviteGetProfileResponseData.getRetCode().longValue()) {
                    // Posted sticky so a subscriber that registers later still receives the
                    // profile data and the code string.
                    EventBus.getDefault().postSticky(new InputFollowCodeFragment.NavigateToFollowPageOrder(
                            babyInviteGetProfileResponseData.getData(),
                            String.valueOf(pFollowCode)));
                } else {
                    DialogUtil.getInstance().closeDialog();
                    CZToast.showLong(getActivity(), R.string.follow_invalid_qr);
                    // QrFragment.this is needed because plain this here is the Action1.
                    mScannerView.setResultHandler(QrFragment.this);
                }
            }
        },new BaseErrorAction());
    }

    /**
     * Holder for a scanned numeric code, which stays 0 until setQRCode is called.
     */
    public static class QRResultOrder{
        private long mQRCode;

        public long getQRCode() {
            return mQRCode;
        }

        public void setQRCode(long pQRCode) {
            this.mQRCode = pQRCode;
        }
    }
}
