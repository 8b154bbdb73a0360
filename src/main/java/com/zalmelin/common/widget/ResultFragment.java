/*
 * Starts activities for a result from a retained fragment and routes each result back to the
 * callback registered for it. startForResult draws a request code not yet held in the callbacks
 * map, stores the callback under it and launches the activity. onActivityResult looks the code up,
 * drops the entry and then invokes the callback, so each stored callback fires at most once.
 */
package com.zalmelin.common.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.zalmelin.common.util.ActivityLauncher;

import java.util.Random;

/**
 * 被用来处理{@code startActivityForResult}功能
 */
public class ResultFragment extends Fragment {
    // 处理回调列表
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray
            <ActivityLauncher.ResultCallback>();
    // 随机数产生器
    private Random random = new Random();

    /**
     * 创建一个{@link ResultFragment}对象
     * @return 一个新的{@link ResultFragment}对象
     */
    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在Activity销毁后保留一个Fragment实例，以确保回调结果
        setRetainInstance(true);
    }

    /**
     * 处理并缓存返回结果
     * @param intent 启动一个Activity的Intent
     * @param callback 处理返回结果的回调
     */
    public void startForResult(Intent intent, ActivityLauncher.ResultCallback callback) {
        final int startId = nextRequestCode();
        callbacks.put(startId, callback);
        startActivityForResult(intent, startId);
    }

    /**
     * 获得下一个Request Code
     * @return 下一个Request Code
     */
    private int nextRequestCode() {
        // request code should less than 2^16
        int requestCode;
        int tryCount = 0;
        do {
            // nextInt(65535) yields 0 to 65534, which fits in 16 bits; the loop stops at the first
            // code absent from callbacks or after the tenth draw, whichever comes first.
            requestCode = random.nextInt(65535);
            tryCount++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //在回调列表中找到对应的Request Code的回调
        final ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);

        //移除回调列表中的回调
        callbacks.remove(requestCode);

        // A code with no stored entry, such as one never registered here, yields null and is
        // ignored.
        if (callback != null) {
            //回调结果
            callback.onResult(resultCode, data);
        }
    }
}
