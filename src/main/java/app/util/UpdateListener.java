package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import norrira.com.cn.deling.bean.VersionInfo;

/**
 * Callbacks around an update dialog. Every parameter is marked NonNull.
 */
public interface UpdateListener {
    void showUpdateDialog(@NonNull Context context);

    void showUpdateInfo(@NonNull VersionInfo versionInfo);

    void dismissUpdateDialog(@NonNull Context context);

    void applyUpdateInfo(@NonNull VersionInfo versionInfo);

    void onUpdateCancelled(@NonNull Context context);
}
