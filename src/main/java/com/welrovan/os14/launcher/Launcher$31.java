/*
 * Positive-button handler for the tidy-icons dialog: the int from dialog.g() chooses manual
 * selection (0), tidying unused apps (1), classify (2) or name-order layout via
 * tidyUnusedApps(false) (3), each logged under 202006_tidy_app_icons.
 */
package com.welrovan.os14.launcher;

import com.afollestad.materialdialogs.h;
import com.welrovan.os14.a.Analytics;

final class Launcher$31 extends h.b_2 {
	final Launcher launcher;

	Launcher$31(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void onNegative(h dialog) {
		super.onNegative(dialog);
	}

	public final void onPositive(h dialog) {
		super.onPositive(dialog);
		// Any value other than 0 to 3 does nothing beyond the superclass call.
		int i = dialog.g();
		if (i == 0) {
			IOSSelectUsedAppsActivity.startForResult(launcher);
			Analytics.logEvent(launcher, "202006_tidy_app_icons", "manually_select");
		} else {
			if (i == 1) {
				// Index 1 tidies only when requestUsageAccess returns false, and logs only then.
				if (!launcher.requestUsageAccess()) {
					launcher.tidyUnusedApps(true);
					Analytics.logEvent(launcher, "202006_tidy_app_icons", "tidy_15_days");
				}
				return;
			}if (i == 2) {
				launcher.classify();
				Analytics.logEvent(launcher, "202006_tidy_app_icons", "tidy_classify");
				return;
			}if (i == 3) {
				launcher.tidyUnusedApps(false);
				Analytics.logEvent(launcher, "202006_tidy_app_icons", "tidy_a_z");
				return;
			}
		}
	}
}
