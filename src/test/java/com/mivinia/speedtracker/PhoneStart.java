package com.mivinia.speedtracker;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

/**
 * Starts the phone app the way the Android host does: from the manifest's launcher intent, granting the permissions
 * it asks for, letting Splash's 3 s pass and following the activities it starts. Prints each screen it reaches and
 * writes a PNG of it to target/.  Run: mvn -o -q test -Dtest=PhoneStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = PhoneHost.LegacyGpsStatus.class)
public class PhoneStart {

	@Test
	public void start() throws Exception {
		PhoneHost host = new PhoneHost();
		Activity screen = host.Launch();
		for (int n = 1; screen != null; n++) {
			host.Idle(3000);
			StringBuilder dialogs = new StringBuilder();
			List<Fragment> fragments = screen instanceof FragmentActivity ? ((FragmentActivity) screen).getSupportFragmentManager().getFragments() : null;
			for (Fragment fragment : fragments == null ? Collections.<Fragment>emptyList() : fragments) {
				if (fragment instanceof DialogFragment)
					dialogs.append(" + dialog ").append(fragment.getClass().getSimpleName());
			}
			String name = "phone-" + n + "-" + screen.getClass().getSimpleName();
			System.out.println("screen " + n + ": " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"" + dialogs
					+ " -> " + host.Draw(name));
			screen = host.Follow();
		}
	}
}
