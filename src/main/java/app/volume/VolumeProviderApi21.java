/*
 * Wraps the platform VolumeProvider, available from API 21, behind Object-typed methods so that
 * callers never name that class. createProvider forwards the platform's set and adjust requests to
 * a VolumeCallback, and setProviderVolume casts the Object back to report the current volume.
 */
package app.volume;

import android.media.VolumeProvider;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class VolumeProviderApi21 {
	public static Object createProvider(int volumeControl, int maxVolume, int currentVolume,
	                                    final VolumeProviderApi21.VolumeCallback callback) {
		return new VolumeProvider(volumeControl, maxVolume, currentVolume) {
			@Override
			public void onSetVolumeTo(int volume) {
				callback.onSetVolumeTo(volume);
			}

			@Override
			public void onAdjustVolume(int direction) {
				callback.onAdjustVolume(direction);
			}
		};
	}

	public static void setProviderVolume(Object provider, int volume) {
		((VolumeProvider) provider).setCurrentVolume(volume);
	}

	public interface VolumeCallback {
		public void onSetVolumeTo(int volume);

		public void onAdjustVolume(int direction);
	}
}
