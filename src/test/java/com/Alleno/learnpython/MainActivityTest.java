/*
 * Robolectric test that starts whatever activity the package manager reports as the app's
 * launcher. It then clicks the four buttons in order and checks that each click starts the screen
 * class at the same index. Finally it builds that screen from the started intent.
 */
package com.Alleno.learnpython;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Also the README's start command: it opens the screen the manifest declares as launcher. */
    @Test
    public void launcherOpensEachScreenFromItsButton() throws Exception {
        // Taking the launcher from the manifest, not naming MainActivity, makes the test follow
        // whatever activity is declared there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Alleno.learnpython");
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        int[] buttons = {R.id.btnBasicTutorial, R.id.btnAdvanceTutorial, R.id.btnPracticePrograms, R.id.btnMaterials};
        Class<?>[] screens = {Basic_tutorial.class, Advance_Tutorial.class, More.class, Materials.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // setup drives the started screen through create, start and resume, so a screen that
            // throws while starting fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }
}
