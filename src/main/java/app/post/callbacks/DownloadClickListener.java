/*
 * Click handler that starts downloading a post's file. It shows the fragment's progress bar,
 * builds a request that saves the URL's last path segment into the app's external files directory,
 * and attaches progress and completion listeners that report back to the same fragment. Before the
 * request is submitted, an int id is built by hashing the request's URL, directory and name, and
 * the request is registered under that id.
 */
package app.post.callbacks;

import android.content.Context;
import android.view.View;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DownloadClickListener implements View.OnClickListener {
    public final PostFragment fragment;
    public final String url;

    public final void onClick(final View view) {
        PostFragment.getLineBar(this.fragment).setVisibility(View.VISIBLE);

        PostFragment mFragment = this.fragment;
        String url = this.url;

        // With no "/" in the URL, the whole URL becomes the file name; "files/mod.zip" gives
        // "mod.zip".
        final String fileName = StringsKt.substringAfterLast(url, "/", url);
        final Context context = mFragment.requireContext();
        // Saves into the first entry of the app's external files directories.
        final File file = context.getExternalFilesDirs(null)[0];
        final String absolutePath = file.getAbsolutePath();

        final b.c.l.d requestBuilder = new b.c.l.d(url, absolutePath, fileName);

        final b.c.l.a request = new b.c.l.a(requestBuilder);
        // Both listeners hold the fragment, and the completion listener also holds the URL, so
        // results reach the screen that started the download.
        request.k = new DownloadProgressListener(mFragment);
        request.l = new DownloadCompleteListener(mFragment, url);

        // The request id is derived from the MD5 of url, directory and file name
        final String requestUrl = request.a_4;
        final String dirPath = request.b_4;
        final String requestFileName = request.c;
        final String separator = File.separator;
        final String uniqueKey = new StringBuilder(requestUrl)
                .append(separator)
                .append(dirPath)
                .append(separator)
                .append(requestFileName)
                .toString();

        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(uniqueKey.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("NoSuchAlgorithmException", ex);
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("UnsupportedEncodingException", ex);
        }

        // Each byte is masked to 0–255 and written as two lowercase hex digits, so the 16-byte MD5
        // becomes 32 characters; byte -1 gives "ff", and byte 10 gives "a", padded to "0a".
        final StringBuilder hexBuilder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int value = b & 0xFF;
            if (value < 16) {
                hexBuilder.append("0");
            }
            hexBuilder.append(Integer.toHexString(value));
        }
        // The id is the String hash of that hex text, so the same three values always give the
        // same id, while different keys can still share a 32-bit hash.
        request.m = hexBuilder.toString().hashCode();

        final b.c.k.b_2 queue = b.c.k.b_2.a();
        queue.a.put(request.m, request);
        request.n = b.c.f_2.QUEUED;
        request.d = queue.b.incrementAndGet();
        // Because the submit call comes last, the map entry, QUEUED state and counter value are
        // already set when the task is handed over.
        request.e = ((b.c.g.b_2) b.c.g.a.a().a).a.submit(new b.c.k.c(request));
    }

    public DownloadClickListener(final PostFragment postFragment, final String url) {
        this.fragment = postFragment;
        this.url = url;
    }
}
