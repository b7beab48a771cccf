package com.aldanor.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.service.StandardService;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.thirdparty.thirdaliyun.UploadControl;
import com.aldanor.ssyjutil.net.ServerAddress;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Test helper: starts the server stand-in on a free loopback port and points the app at it (the
 * baby.server setting, and the OSS stand-in's folder), starts the app the way its launcher does,
 * follows the screens it opens, and closes them after the test. EventBus and the database outlive
 * a test in this JVM, so each test starts with neither sticky orders nor rows.
 */
public class AppRule extends ExternalResource {

    private final List<ActivityController<?>> mControllers = new ArrayList<ActivityController<?>>();

    private final List<Activity> mStopped = new ArrayList<Activity>();

    private ServiceController<StandardService> mStandardService;

    private ServiceController<UpdateService> mUpdateService;

    public StubServer server;

    @Override
    protected void before() throws Exception {
        File ossRoot = Files.createTempDirectory("baby-oss").toFile();
        System.setProperty("baby.oss.root", ossRoot.getPath());
        server = StubServer.start(0);
        System.setProperty(ServerAddress.PROPERTY, server.address());
        EventBus.getDefault().removeAllStickyEvents();
        DBSession.getInstance().resetDB(app());
        // A new process: the SDK singletons hold no context of an earlier test, and no upload runs.
        for (String field : new String[]{"mInstance", "api"}) {
            java.lang.reflect.Field singleton = ThirdTencentControl.class.getDeclaredField(field);
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        java.lang.reflect.Field uploading = UploadControl.class.getDeclaredField("mUploading");
        uploading.setAccessible(true);
        uploading.set(null, false);
        // The system would create the upload service for the gallery that binds it.
        mStandardService = Robolectric.buildService(StandardService.class).create();
        Intent intent = new Intent(app(), StandardService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app(), StandardService.class), mStandardService.get().onBind(intent));
    }

    @Override
    protected void after() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = mControllers.get(i);
            if (!controller.get().isDestroyed()) {
                leave(controller.get());
                controller.destroy();
            }
        }
        mStandardService.destroy();
        if (mUpdateService != null) {
            mUpdateService.destroy();
        }
        idle();
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    /** The system starts the services the app asked for, with each start intent. */
    public void startServices() {
        Intent intent;
        int id = 0;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (StandardService.class.getName().equals(intent.getAction())) {
                mStandardService.get().onStartCommand(intent, 0, ++id);
            } else if (UpdateService.class.getName().equals(intent.getAction()) && mUpdateService == null) {
                mUpdateService = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, ++id);
            }
        }
        idle();
    }

    public String string(int id) {
        return app().getString(id);
    }

    /** Runs the main looper until the condition holds; requests run on their own threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (last toast: "
                        + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's intent, as the home screen sends it. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /**
     * Creates and shows the activity that an intent names. As on a phone, the screen it covers
     * stops, and a finished one is destroyed.
     */
    public Activity start(Intent intent) {
        leaveAll();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            mControllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void leaveAll() {
        for (ActivityController<?> controller : mControllers) {
            Activity activity = controller.get();
            if (!activity.isDestroyed()) {
                leave(activity);
                if (activity.isFinishing()) {
                    controller.destroy();
                }
            }
        }
    }

    /** The user leaves the activity for another screen: it stops. */
    public void leave(Activity activity) {
        if (!mStopped.contains(activity)) {
            controller(activity).pause().stop();
            mStopped.add(activity);
            idle();
        }
    }

    /** ...and comes back to it. */
    public void returnTo(Activity activity) {
        leaveAll();
        controller(activity).restart().resume();
        mStopped.remove(activity);
        idle();
    }

    /** A see-through screen (an SDK's login dialog) covers the activity and goes: it pauses and resumes. */
    public void cover(Activity activity) {
        controller(activity).pause().resume();
        idle();
    }

    private ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Shows the activity that the given one started last. */
    public Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }
}
