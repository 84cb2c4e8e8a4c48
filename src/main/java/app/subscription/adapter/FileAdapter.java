/*
 * RecyclerView adapter that lists a post's download files by name, inflating file_item rows.
 * Tapping a row's download icon calls the supplied function with that file. The list and the
 * function are fixed at construction. Each holder looks up its name text and icon once, so binding
 * only sets the text and a listener.
 */
package app.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.mods.subscriptionapp.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import mcpe.furniture.edition.R;

public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public final Function1<Post.MetaBox.DownloadFile, Unit> onItemClick;
    public final List<Post.MetaBox.DownloadFile> files;
    public final Context context;


    public FileAdapter(@NotNull final Context context, @NotNull final List<? extends Post.MetaBox.DownloadFile> list, @NotNull final Function1<? super Post.MetaBox.DownloadFile, Unit> function1) {
        super();
        this.context = context;
        // Unchecked casts narrow the wildcard list and function to exact types; afterwards the
        // list is only read and its elements are passed to the function.
        this.files = (List<Post.MetaBox.DownloadFile>) list;
        this.onItemClick = (Function1<Post.MetaBox.DownloadFile, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so binding is never asked for an
        // index into them.
        return (files == null || files.isEmpty()) ? 0 : files.size();
    }

    @NotNull
    @Override
    public FileViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int viewType) {
        FileAdapter.FileViewHolder viewHolder = new FileAdapter.FileViewHolder(LayoutInflater.from(context).inflate(R.layout.file_item, viewGroup, false));
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NotNull final FileViewHolder fileViewHolder, final int position) {
        if (files != null && !files.isEmpty()) {
            fileViewHolder.getNameText().setText(files.get(position).getName());

            // Each bind sets a fresh listener that holds the bound position, so a recycled row's
            // icon reports the file it currently shows.
            fileViewHolder.getDownloadIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick.invoke(files.get(position));
                }
            });
        }
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView nameText;
        @NotNull
        public final ImageView downloadIcon;

        public FileViewHolder(@NotNull final View view) {
            super(view);
            // The casts expect R.id.name to be a TextView and R.id.download to be an ImageView in
            // file_item; any other view type there throws ClassCastException when the holder is
            // built.
            View findViewById = view.findViewById(R.id.name);
            this.nameText = (TextView) findViewById;
            View downloadView = view.findViewById(R.id.download);
            this.downloadIcon = (ImageView) downloadView;
        }

        @NotNull
        public final ImageView getDownloadIcon() {
            return this.downloadIcon;
        }

        @NotNull
        public final TextView getNameText() {
            return this.nameText;
        }
    }
}
