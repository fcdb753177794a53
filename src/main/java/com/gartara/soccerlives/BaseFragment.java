/*
 * Gives fragments a full-screen loading dialog that closes itself after a timeout. onCreate builds
 * the dialog and handler, so it must run before showProgress or hideProgress. showProgress shows
 * the dialog and schedules irun to dismiss it 15 seconds later, and onDestroy cancels any pending
 * irun.
 */
package com.gartara.soccerlives;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

@SuppressLint("NewApi")
public class BaseFragment extends Fragment {
    private Dialog progress_spinner;
    Handler timeoutHandler;
    /**
     * The same instance is posted by showProgress and removed by onDestroy, so it must not be
     * recreated.
     */
    Runnable irun = new Runnable() {

        @Override
        public void run() {
            progress_spinner.dismiss();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress_spinner = LoadingSpinner(getActivity());
        timeoutHandler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(irun);
            timeoutHandler = null;
        }
    }

    /**
     * Hook for subclasses to set up the ad layout; does nothing here.
     */
    protected void initAdModLayout(View view) {

    }

    public static Dialog LoadingSpinner(Context mContext) {

        Dialog pd = new Dialog(mContext, android.R.style.Theme_Black);
        // The back key cannot close it; only hideProgress or the timeout dismisses it.
        pd.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_layout,
                null);
        pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd.getWindow().setBackgroundDrawableResource(R.color.transparent);

        pd.setContentView(view);
        return pd;
    }

    public void showProgress() {
        if (!progress_spinner.isShowing()) {
            progress_spinner.show();
        }
        // The 15000 ms delay is scheduled even when the dialog was already showing.
        timeoutHandler.postDelayed(irun, 15000);
    }

    public void hideProgress() {
        progress_spinner.dismiss();
    }

}
