package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter (the real arouter-api finds its route table only in an APK's dex files or
 * through its Gradle plugin). Routes are read from the app's own classes: each activity that the
 * manifest declares and that carries {@link Route} is opened by that path. Extras reach a page
 * through its checked-in {@code <Page>$$ARouter$$Autowired} injector.
 */
public final class ARouter {

    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();

    private Application application;
    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.routes = null;
    }

    /**
     * Works before init; the library's getInstance throws InitException until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        try {
            Class<?> injector = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) injector.newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "No injector for " + target.getClass().getName());
        }
    }

    /**
     * Providers: none is registered here.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard, NavCallback callback) {
        Class<?> page = routes().get(postcard.getPath());
        if (page == null) {
            Log.w(TAG, "No page has the path " + postcard.getPath());
            if (callback != null) {
                // With no callback a lost path is only logged; the library hands it to a
                // registered DegradeService.
                callback.onLost(postcard);
            }
            return null;
        }
        Context from = context == null ? application : context;
        Intent intent = new Intent(from, page).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Started on the calling thread; the library posts the start to the main thread when it is
        // called from another.
        from.startActivity(intent);
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return null;
    }

    private synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                ActivityInfo[] activities = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                    Class<?> page = Class.forName(info.name);
                    Route route = page.getAnnotation(Route.class);
                    if (route != null) {
                        routes.put(route.path(), page);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                Log.e(TAG, "Route table not read", e);
            }
        }
        return routes;
    }
}
