package app.volume;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents a set of volume methods that can be connected to a media
 * session. By default all of the volume commands are ignored.
 */
public abstract class VolumeProviderCompat {
	/**
	 * Indicates that this session cannot handle volume adjustments.
	 */
	public static final int CONTROL_FIXED = 0;

	/**
	 * Indicates that volume adjustments are relative.
	 */
	public static final int CONTROL_RELATIVE = 1;

	/**
	 * Indicates that volume adjustments are absolute.
	 */
	public static final int CONTROL_ABSOLUTE = 2;

	public Callback callback;
	/**
	 * Framework VolumeProvider, built lazily by getVolumeProvider; stays null below API 21.
	 */
	public Object providerObject;
	/**
	 * The framework provider receives control type and max only at creation, so they cannot change
	 * afterwards.
	 */
	public final int volumeControl;
	public final int maxVolume;
	public int currentVolume;

	public VolumeProviderCompat(int volumeControl, int maxVolume, int currentVolume) {
		this.volumeControl = volumeControl;
		this.maxVolume = maxVolume;
		this.currentVolume = currentVolume;
	}

	/**
	 * Get the volume control type that this volume provider uses.
	 *
	 * @return The volume control type for this volume provider
	 */
	public final int getVolumeControl() {
		return volumeControl;
	}

	/**
	 * Gets the maximum allowed volume.
	 *
	 * @return The max allowed volume.
	 */
	public final int getMaxVolume() {
		return maxVolume;
	}

	/**
	 * Gets the current volume
	 *
	 * @return The current volume.
	 */
	public final int getCurrentVolume() {
		return currentVolume;
	}

	/**
	 * Notify the system that the current volume has been changed. This also
	 * calls the registered callback.
	 *
	 * @param currentVolume The current volume.
	 */
	public final void setCurrentVolume(int currentVolume) {
		this.currentVolume = currentVolume;
		// Creates the framework provider if absent, so the first volume change also builds it.
		Object provider = getVolumeProvider();
		if (provider != null && android.os.Build.VERSION.SDK_INT >= 21) {
			VolumeProviderApi21.setProviderVolume(provider, currentVolume);
		}
		// Read once into a local so a concurrent setCallback(null) cannot clear it between the
		// check and the call.
		Callback callback = this.callback;
		if (callback != null) {
			callback.onChanged(this);
		}
	}

	/**
	 * Callback for changes to a volume provider.
	 */
	public static abstract class Callback {
		public abstract void onChanged(VolumeProviderCompat volumeProvider);
	}

	/**
	 * Callback for volume events. Should be implemented by the application to
	 * behave as desired.
	 *
	 * @param direction The direction to adjust the volume in.
	 */
	public void onVolumeAdjust(int direction) {
	}

	/**
	 * Callback for volume events. Should be implemented by the application to
	 * behave as desired.
	 *
	 * @param volume The volume to set
	 */
	public void onVolumeSet(int volume) {
	}

	/**
	 * Sets the callback to receive changes to this volume provider.
	 *
	 * @param callback The callback
	 */
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Returns null below API 21. The provider starts at the volume current on first call; later
	 * changes reach it only through setCurrentVolume.
	 */
	public Object getVolumeProvider() {
		if (providerObject == null && android.os.Build.VERSION.SDK_INT >= 21) {
			providerObject = VolumeProviderApi21.createProvider(volumeControl, maxVolume, currentVolume, new VolumeProviderApi21.VolumeCallback() {
				@Override
				public void onSetVolumeTo(int volume) {
					onVolumeSet(volume);
				}

				@Override
				public void onAdjustVolume(int direction) {
					onVolumeAdjust(direction);
				}
			});
		}
		return providerObject;
	}

	/**
	 * Source retention only, so the annotation is absent from compiled classes.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	public @interface ControlType {
	}
}
