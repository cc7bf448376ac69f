/*
 * Resolves the app's launcher intent through the package manager, loads the activity class that
 * intent names, and runs it through Robolectric's full startup lifecycle. It then reads the
 * activity's title, theme and application icon back as resource names, prints them, and checks
 * each against its expected value.
 */
package com.Dalbetec.Solitaire.Card.Games.Free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints what the launched screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Test
  @SuppressWarnings("unchecked")
  public void launcherOpensThePlayerActivityWithTitleThemeAndIcon() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Returns null if the manifest declares no launcher activity, so the test would then fail with
    // a NullPointerException on the next statement.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The cast is unchecked, so a named class that is not an Activity fails only when Robolectric
    // tries to build it.
    Class<? extends Activity> activityClass =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    // setup() drives create, start, post-create, resume and visible, and the launch intent is
    // handed to the activity as its starting intent.
    Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

    Resources res = activity.getResources();
    // Entry names carry no package or type prefix, so they compare directly with plain strings
    // such as "UnityThemeSelector".
    String theme = res.getResourceEntryName(activity.getThemeResId());
    String icon = res.getResourceEntryName(activity.getApplicationInfo().icon);
    System.out.println("launched " + activityClass.getName() + ": title=" + activity.getTitle()
        + " theme=" + theme + " icon=" + icon);
    assertEquals(res.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals("UnityThemeSelector", theme);
    assertEquals("app_icon", icon);
  }
}
