/*
 * Checks BaseFragment's progress dialog: showProgress opens it, hideProgress closes it, and a
 * spinner left open closes itself after 15 seconds of looper time. The fragment is added by tag
 * without a container, since showing a dialog needs only an attached activity.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void spinnerShowsHidesAndClosesByItselfAfterFifteenSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "base").commit();
        // Attaches the fragment now; commit alone only schedules the transaction.
        activity.getSupportFragmentManager().executePendingTransactions();

        fragment.showProgress();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        fragment.hideProgress();
        assertFalse(spinner.isShowing());

        // The same dialog object is checked again below, so a second showProgress shows that same
        // dialog once more.
        fragment.showProgress();
        // 14.9 s of looper time, just short of the limit, and the dialog is still open.
        ShadowLooper.idleMainLooper(14900, TimeUnit.MILLISECONDS);
        assertTrue(spinner.isShowing());
        // Another 100 ms reaches 15 s exactly, and the delayed close runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(spinner.isShowing());
    }
}
