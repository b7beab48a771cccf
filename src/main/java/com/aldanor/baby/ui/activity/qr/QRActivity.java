/*
 * Screen with a title bar, whose container holds a QrFragment that does the actual scanning. The
 * activity closes on the back button, or when a follow-page order arrives after a scanned code
 * resolves to a baby.
 */
package com.aldanor.baby.ui.activity.qr;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_qr_view)
    LinearLayout mLlQrView;

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qr);
        // The title-bar views start hidden in the shared layout, so this screen shows the back
        // button and title explicitly.
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.qr);

        // Replaced without a back stack entry, so Back leaves the activity instead of removing the
        // scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_qr_view, new QrFragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        finish();
    }

    /**
     * The scanned code found its baby: back to the follow flow, which shows it.
     */
    public void onEventMainThread(InputFollowCodeFragment.NavigateToFollowPageOrder pOrder) {
        // QrFragment posts this order as sticky, so it is still there for the follow page after
        // this activity closes.
        finish();
    }
}
