/*
 * Drives the app from its launcher intent through each activity it starts in turn, then prints the
 * visible texts of the last screen and renders it to a PNG. AppRule supplies the stub server and
 * the activity lifecycle. start walks the chain of screens, printTexts walks the view tree depth
 * first, and the drawing step lays out the decor view at a fixed 480 by 800 pixels.
 */
package com.aldanor.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): opens the app from its launcher under Robolectric, follows the
 * screens it opens, prints the texts that the last one shows and writes it to target/screen.png.
 * Not a test of its own: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        Activity activity = app.launch();
        Intent next;
        // Each pass consumes the intent that the current activity started and shows it through the
        // rule, which stops the previous screen; the loop ends at the first activity that starts
        // nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("[start] " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            activity = app.start(next);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getName());
        printTexts(root);

        // The root is measured and laid out explicitly so the drawing has a known 480×800 size;
        // NATIVE graphics mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("[png] " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden branches are skipped whole, since isShown is false when the view or any ancestor
        // is not visible.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out so that only readable labels are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
