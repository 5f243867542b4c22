/*
 * Describes a capture profile: image quality, whether user actions are recorded and when the
 * screen is refreshed, plus a type, id and name. defaultProfileByName builds the preset profiles.
 * The two nested enums map to and from stored integer codes, with a fallback for unknown codes.
 */
package com.peltetia.mexplorer.model;

import java.util.UUID;

public class MXProfile {

	/**
	 * Only the two exact keys change the defaults. Any other name yields a regular profile with
	 * medium quality, action capture on, refresh on touch and stop, and zero duration. The game
	 * preset sets 5000 and the manual preset sets 0.
	 */
	public static MXProfile defaultProfileByName(String name){
		MXProfile profile = new MXProfile();
		profile.name = name;
		if(name.equals("MX_PROFILE_GAME_NAME"))
		{
			profile.type = MXProfileType.MXProfileTypeGame;
			profile.imageQuality = MXImageQuality.MXImageQualityLow;
			profile.captureUserAction = false;
			profile.updateScreenOnStop = false;
			profile.updateScreenDuration = 5000;
		}
		else if(name.equals("MX_PROFILE_MANUAL_NAME"))
		{
			profile.type = MXProfileType.MXProfileTypeManual;
			profile.imageQuality = MXImageQuality.MXImageQualityHigh;
			profile.captureUserAction = false;
			profile.updateScreenOnStop = false;
			profile.updateScreenDuration = 0;
		}
		return profile;
	}

	public enum MXProfileType {
		MXProfileTypeRegular(0),
		MXProfileTypeGame(1),
		MXProfileTypeManual(2);

		private int value = 0;

		private MXProfileType(int value) {
			this.value = value;
		}

		/**
		 * Codes outside 0 to 2 map to the regular type.
		 */
		public static MXProfileType fromInt(int val) {
			switch (val) {
				case 0:
					return MXProfileTypeRegular;
				case 1:
					return MXProfileTypeGame;
				case 2:
					return MXProfileTypeManual;
				default:
					return MXProfileTypeRegular;
			}
		}

		public int intValue() {
			return this.value;
		}
	}

	public enum MXImageQuality{
		MXImageQualityHigh(0),
		MXImageQualityMedium(1),
		MXImageQualityLow(2);

		int value = 0;

		private MXImageQuality(int val)
		{
			this.value = val;
		}

		/**
		 * Codes outside 0 to 2 map to high quality, while a new profile defaults to medium.
		 */
		public static MXImageQuality fromInt(int value)
		{
			switch(value) {
				case 0:
					return MXImageQualityHigh;
				case 1:
					return MXImageQualityMedium;
				case 2:
					return MXImageQualityLow;
				default:
					return MXImageQualityHigh;
			}
		}

		public int intValue()
		{
			return this.value;
		}
	}

	/**
	 * Each instance gets a fresh random UUID; setId overwrites it.
	 */
	String id = UUID.randomUUID().toString();
	String name;
	MXProfileType type = MXProfileType.MXProfileTypeRegular;
	MXImageQuality imageQuality = MXImageQuality.MXImageQualityMedium;
	boolean captureUserAction = true;
	boolean updateScreenOnTouch = true;
	boolean updateScreenOnStop = true;
	long updateScreenDuration = 0;

	public MXProfileType getType() {
		return type;
	}

	public void setType(MXProfileType type) {
		this.type = type;
	}

	public boolean isCaptureUserAction() {
		return captureUserAction;
	}

	public void setCaptureUserAction(boolean captureUserAction) {
		this.captureUserAction = captureUserAction;
	}

	public boolean isUpdateScreenOnTouch() {
		return updateScreenOnTouch;
	}

	public void setUpdateScreenOnTouch(boolean updateScreenOnTouch) {
		this.updateScreenOnTouch = updateScreenOnTouch;
	}

	public boolean isUpdateScreenOnStop() {
		return updateScreenOnStop;
	}

	public void setUpdateScreenOnStop(boolean updateScreenOnStop) {
		this.updateScreenOnStop = updateScreenOnStop;
	}

	/**
	 * Exposed as the capture screen duration, but it reads and writes updateScreenDuration.
	 */
	public long getCaptureScreenDuration() {
		return updateScreenDuration;
	}

	public void setCaptureScreenDuration(long updateScreenDuration) {
		this.updateScreenDuration = updateScreenDuration;
	}

	public MXImageQuality getImageQuality() {
		return imageQuality;
	}

	public void setImageQuality(MXImageQuality imageQuality) {
		this.imageQuality = imageQuality;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
