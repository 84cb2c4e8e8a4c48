/*
 * Dialog button handler that cancels the dialog and offers the downloaded pack to Minecraft. It
 * rebuilds the file's path in the first external files directory and shares it as a FileProvider
 * content URI with read permission. It then starts a chooser limited to the Minecraft package.
 */
package app.post.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import kotlin.text.StringsKt;

import java.io.File;

public final class OpenClickListener implements DialogInterface.OnClickListener {
    public final PostFragment postFragment;
    public final String fileName;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Fragment fragment = postFragment;
        // Keeps the text after the last slash, so "packs/chair.mcpack" becomes "chair.mcpack"; a
        // name with no slash is used whole.
        String name = StringsKt.substringAfterLast(fileName, "/", fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = fragment.requireContext();
        File filesDir = fragment.requireContext().getExternalFilesDirs(null)[0];
        String path = filesDir.getAbsolutePath() + "/" + name;
        File file = new File(path);
        // The authority string must match a FileProvider configured for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "mcpe.furniture.edition.provider", file);
        intent.setType(".mcpack");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        // This call replaces the type set earlier with the MIME type found from the URI's
        // extension, falling back to text/plain when none is known.
        intent.setDataAndType(uri, mimeType == null ? "text/plain" : mimeType);
        // Hand the pack to Minecraft
        intent.setPackage("com.mojang.minecraftpe");
        fragment.requireContext().startActivity(Intent.createChooser(intent, "Open with"));
    }

    public OpenClickListener(PostFragment postFragment, String fileName) {
        this.postFragment = postFragment;
        this.fileName = fileName;
    }
}
