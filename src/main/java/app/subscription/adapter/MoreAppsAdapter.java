/*
 * RecyclerView adapter for a list of other apps. Each more_apps_item row shows an app's name and
 * an image that Picasso loads from its img value. Tapping the row's download area passes that
 * MoreApps entry to the supplied function. The list is kept as passed in and is read again on each
 * bind and each click.
 */
package app.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.gardera.mods.subscriptionapp.MoreApps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import mcpe.furniture.edition.R;

public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {
    public final Context context;
    public final List<MoreApps> apps;
    public final Function1<MoreApps, Unit> callback;

    public MoreAppsAdapter(@NotNull final Context context, @NotNull final List<MoreApps> list, @NotNull final Function1<? super MoreApps, Unit> function1) {
        super();
        this.context = context;
        this.apps = list;
        // Only the function needs an unchecked cast, because the list parameter already has the
        // exact type.
        this.callback = (Function1<MoreApps, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never called with an index
        // into it.
        return (this.apps == null || this.apps.isEmpty()) ? 0 : this.apps.size();
    }

    @NotNull
    @Override
    public MoreAppsViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int viewType) {

        MoreAppsViewHolder viewHolder = new MoreAppsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.more_apps_item, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull final MoreAppsViewHolder moreAppsViewHolder, final int position) {
        if (this.apps != null && !this.apps.isEmpty()) {
            // The placeholder subscription_background shows until the image loads; because the
            // callback is null, no one is told whether the load succeeded.
            RequestCreator requestCreator = Picasso.get().load(this.apps.get(position).getImg());
            requestCreator.placeholder(R.drawable.subscription_background);
            ImageView imageView = moreAppsViewHolder.getImageView();
            requestCreator.into(imageView, null);

            moreAppsViewHolder.getNameText().setText(this.apps.get(position).getName());
            // The listener sits on the download LinearLayout rather than the whole row, and it
            // holds the bound position, so a later bind replaces it with the new position.
            moreAppsViewHolder.getDownloadLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    callback.invoke(apps.get(position));
                }
            });
        }
    }

    public static final class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final TextView nameText;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final LinearLayout downloadLayout;

        public MoreAppsViewHolder(@NotNull final View view) {
            super(view);
            // Views are looked up once per holder; download must be a LinearLayout in
            // more_apps_item, or the cast throws when the holder is created.
            View findViewById = view.findViewById(R.id.name);
            this.nameText = (TextView) findViewById;
            View imageViewFound = view.findViewById(R.id.image);
            this.imageView = (ImageView) imageViewFound;
            View findViewById2  = view.findViewById(R.id.download);
            this.downloadLayout = (LinearLayout) findViewById2;
        }


        @NotNull
        public final LinearLayout getDownloadLayout() {
            return this.downloadLayout;
        }

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }

        @NotNull
        public final TextView getNameText() {
            return this.nameText;
        }
    }

}
