/*
 * Checks the fine-location permission for MapFragment and calls its requestLocation at once when
 * the permission is held. Otherwise it asks the system and sorts the answer into granted, denied,
 * or denied with no rationale.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.map;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class MapFragmentPermissionsDispatcher {
	private static final String[] PERMISSION_REQUESTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

	private static final int REQUEST_REQUESTLOCATION = 0;

	private MapFragmentPermissionsDispatcher() {
	}

	static void requestLocationWithPermissionCheck(MapFragment target) {
		FragmentActivity activity = target.requireActivity();
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTLOCATION)) {
			target.requestLocation();
		} else {
			// Asking through the fragment sends the answer to
			// MapFragment.onRequestPermissionsResult, which hands it back to
			// onRequestPermissionsResult here.
			target.requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
		}
	}

	static void onRequestPermissionsResult(MapFragment target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_REQUESTLOCATION:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.requestLocation();
				} else {
					// If no rationale would be shown after a denial, the user is taken to have
					// chosen not to be asked again.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTLOCATION)) {
						target.showNeverAskForLocation();
					} else {
						target.showDeniedForLocation();
					}
				}
				break;
			default:
				break;
		}
	}
}
