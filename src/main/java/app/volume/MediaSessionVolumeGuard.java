package app.volume;

import android.content.Context;
import android.media.session.MediaSessionManager;

import annotation.RequiresApi;
import util.HashUtils;

/**
 * RemoteUserInfo and isTrustedForMediaControl need API 28, so this guard must only be built on 28
 * or later.
 */
@RequiresApi(28)
public class MediaSessionVolumeGuard extends MediaControlPolicy {
	public MediaSessionManager sessionManager;

	public MediaSessionVolumeGuard(Context context) {
		super(context);
		sessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
	}

	@Override
	public boolean isTrusted(MediaSessionHelper.RemoteUserInfoHolder user) {
		// Only RemoteUser wraps a RemoteUserInfo; any other holder type is reported as not
		// trusted.
		if (user instanceof RemoteUser) {
			return sessionManager.isTrustedForMediaControl(((RemoteUser) user).remoteUserInfo);
		} else {
			return false;
		}
	}

	public static final class RemoteUser implements MediaSessionHelper.RemoteUserInfoHolder {
		public final MediaSessionManager.RemoteUserInfo remoteUserInfo;

		public RemoteUser(String packageName, int pid, int uid) {
			remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
		}

		public RemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
			this.remoteUserInfo = remoteUserInfo;
		}

		@Override
		public int getUid() {
			return remoteUserInfo.getUid();
		}

		@Override
		public int getPid() {
			return remoteUserInfo.getPid();
		}

		@Override
		public String getPackageName() {
			return remoteUserInfo.getPackageName();
		}

		/**
		 * Equality and hash both follow the wrapped RemoteUserInfo, so two wrappers of equal info
		 * act as one map key.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}

			if (!(obj instanceof RemoteUser)) {
				return false;
			}

			return remoteUserInfo.equals(((RemoteUser) obj).remoteUserInfo);
		}

		@Override
		public int hashCode() {
			return HashUtils.hash(new Object[]{remoteUserInfo});
		}
	}
}
