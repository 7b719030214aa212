package app.util;

import android.content.Context;

import aa.d_2;

import norrira.com.cn.deling.bean.VersionInfo;

/**
 * Callbacks around an update dialog. Every parameter is marked d_2.
 */
public interface UpdateListener {
    void showUpdateDialog(@d_2 Context context);

    void showUpdateInfo(@d_2 VersionInfo versionInfo);

    void dismissUpdateDialog(@d_2 Context context);

    void applyUpdateInfo(@d_2 VersionInfo versionInfo);

    void onUpdateCancelled(@d_2 Context context);
}
