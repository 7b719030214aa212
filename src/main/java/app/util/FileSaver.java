/*
 * Copies byte streams into files. One method writes an HTTP response body to the configured
 * download location and reports percent progress through ProgressDispatcher. The other copies any
 * stream into the app's cache directory under a given name. Both replace an existing file of the
 * same name and return the written File.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.SpConstant;
import app.download.ProgressDispatcher;

import okhttp3.ResponseBody;

public class FileSaver {

    /**
     * Writes the body to SpConstant.PrefsAccessor's directory and file name, creating the directory and
     * overwriting any file already there. The body is closed even when copying fails.
     */
    public static File saveResponseBody(ResponseBody body) throws IOException {
        File destFile = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            is = body.byteStream();
            // contentLength is -1 when the size is unknown, and in that case no progress is
            // dispatched.
            long total = body.contentLength();
            long done = 0;
            File destFileDir = new File(SpConstant.PrefsAccessor.getDestFileDir());
            if (!destFileDir.exists()) {
                destFileDir.mkdirs();
            }
            destFile = new File(destFileDir, SpConstant.PrefsAccessor.getDestFileName());
            fos = new FileOutputStream(destFile);
            byte[] data = new byte[2048];
            int len = 0;
            while ((len = is.read(data)) != -1) {
                fos.write(data, 0, len);
                done += len;
                // The percent is computed in long before the int cast, so large sizes do not
                // overflow: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. Progress is sent after
                // every chunk, so the same percent can be dispatched more than once.
                if (total > 0) ProgressDispatcher.dispatch((int) (done * 100 / total));
            }
            fos.flush();
        } finally {
            try {
                body.close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
        return destFile;
    }

    public static File saveStreamToCache(Context context, InputStream ins, String fileName) throws IOException {
        // A null stream returns null without touching the cache directory. The stream is read to
        // its end but is not closed here.
        if (ins != null) {
            int len = -1;
            byte[] data = new byte[8 * 1024];
            File destFile = new File(context.getCacheDir(), fileName);
            if (destFile.exists()) {
                destFile.delete();
            }
            OutputStream fos = new FileOutputStream(destFile);
            try {
                while ((len = ins.read(data)) != -1) {
                    fos.write(data, 0, len);
                }
                fos.flush();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return destFile;
        }
        return null;
    }
}
