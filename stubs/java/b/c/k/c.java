// Stand-in for the download library: downloads one request over HTTP into its file.
package b.c.k;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b.c.l.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c implements Runnable {
    private final a request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public c(a request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.n = b.c.f_2.RUNNING;
        File file = new File(request.b_4, request.c);
        Log.d("Download", "download " + request.a_4 + " -> " + file.getPath());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.a_4).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code);
                }
                long total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                long soFar = 0;
                long reported = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        soFar += count;
                        if (soFar - reported >= 65536) {
                            progress(soFar, total);
                            reported = soFar;
                        }
                    }
                }
                progress(soFar, total);
                Log.d("Download", "download done " + soFar);
            } finally {
                connection.disconnect();
            }
            request.n = b.c.f_2.COMPLETED;
            main.post(() -> request.l.a());
        } catch (IOException ex) {
            Log.w("Download", "download failed " + request.a_4, ex);
            request.n = b.c.f_2.FAILED;
            file.delete();
            b.c.a error = new b.c.a(String.valueOf(ex.getMessage()));
            main.post(() -> request.l.b(error));
        } finally {
            b_2.a().a.remove(request.m);
        }
    }

    private void progress(long soFar, long total) {
        b.c.e progress = new b.c.e(soFar, total);
        main.post(() -> request.k.a(progress));
    }
}
