/*
 * Chooses a CamcorderProfile for a camera and ignores the candidates list. If the constructor was
 * given quality constants, they are tried in that order. Otherwise 480P, 720P and HIGH are tried.
 * select() stores the camera, and firstNotNull(int...) reads it, so select must run first.
 */
package com.webank.mbank.wecamera.video.config;

import android.media.CamcorderProfile;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

/**
 * Camcorderprofile selector.
 */

public class WeCamcorderConfigSelector implements FeatureSelector<CamcorderProfile> {
	private CameraV mCameraV;
	private int[] qualityList;

	/**
	 * Calling with no arguments gives an empty array, which selects the default order.
	 */
	public WeCamcorderConfigSelector(int... profile) {
		qualityList = profile;
	}

	@Override public CamcorderProfile select(List<CamcorderProfile> candidates, CameraV cameraV) {

		CamcorderProfile camcorderProfile;
		mCameraV = cameraV;
		if (qualityList != null && qualityList.length > 0) {
			// If none of the given qualities exists, this still returns the QUALITY_HIGH profile.
			camcorderProfile = firstNotNull(qualityList);
		} else {
			// All four arguments are evaluated before the first non-null one is picked.
			camcorderProfile = firstNotNull(profile(cameraV, CamcorderProfile.QUALITY_480P),
					profile(cameraV, CamcorderProfile.QUALITY_720P),
					profile(cameraV, CamcorderProfile.QUALITY_HIGH),
					CamcorderProfile.get(cameraV.cameraId(), CamcorderProfile.QUALITY_HIGH));
		}
		return camcorderProfile;
	}

	private CamcorderProfile profile(CameraV cameraV, int quality) {
		// hasProfile is checked first, so an unsupported quality yields null, which the callers
		// skip.
		return CamcorderProfile.hasProfile(cameraV.cameraId(), quality) ? CamcorderProfile.get(
				cameraV.cameraId(), quality) : null;
	}

	public CamcorderProfile firstNotNull(int... qualities) {
		if (qualities == null || qualities.length == 0) {
			return null;
		}
		CamcorderProfile camcorderProfile;
		for (int quality : qualities) {
			camcorderProfile = profile(mCameraV, quality);
			if (camcorderProfile != null) {
				return camcorderProfile;
			}
		}
		// Reached when no listed quality exists for the stored camera.
		return CamcorderProfile.get(mCameraV.cameraId(), CamcorderProfile.QUALITY_HIGH);
	}

	public CamcorderProfile firstNotNull(CamcorderProfile... profiles) {
		if (profiles == null || profiles.length == 0) {
			return null;
		}
		for (CamcorderProfile profile : profiles) {
			if (profile != null) {
				return profile;
			}
		}
		return null;
	}

}
