package com.aldanor.baby;

import android.app.Application;

import com.aldanor.baby.db.DBSession;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用入口: starts the image pipeline and opens the database before any screen.
 */
public class BabyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        DBSession.getInstance().initDB(this);
    }
}
