/*
 * Starts activities for a result through a fragment with no UI, added to the given activity under
 * a fixed tag. The constructor finds that fragment or adds a new one, so launchers made for the
 * same activity share one fragment. Every startForResult call forwards its intent and callback to
 * that fragment.
 */
package com.zalmelin.common.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zalmelin.common.widget.ResultFragment;

public class ActivityLauncher {

    private static final String TAG = "ActivityLauncher";
    private ResultFragment launcherFragment;
    private Context mContext;

    public static ActivityLauncher of(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity context) {
        mContext = context;
        launcherFragment = attachLauncher(context);
    }


    private ResultFragment attachLauncher(FragmentActivity activity) {
        ResultFragment fragment = findLauncher(activity);
        if (fragment == null) {
            fragment = ResultFragment.newInstance();
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add now rather than later, so the new fragment is attached before it is
            // returned. commitAllowingStateLoss lets the add go through even after the activity's
            // state has been saved.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    private ResultFragment findLauncher(FragmentActivity activity) {
        return (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    public void startForResult(Class<?> target, ResultCallback callback) {
        Intent intent = new Intent(mContext, target);
        startForResult(intent, callback);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        launcherFragment.startForResult(intent, callback);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
