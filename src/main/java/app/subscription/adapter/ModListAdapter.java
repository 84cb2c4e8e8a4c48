/*
 * RecyclerView adapter for the post list. Each mod_item row shows a post's title and its featured
 * image, loaded by Picasso, and rows at even positions show a premium icon. Tapping a card calls
 * the supplied function with the post and a flag that is true for those premium rows. The flag
 * comes from a ModClickListener created with kind 0 or 1 at bind time.
 */
package app.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gardera.mods.subscriptionapp.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import mcpe.furniture.edition.R;

public final class ModListAdapter extends RecyclerView.Adapter<ModListAdapter.ModViewHolder> {
    public final Context context;
    public final List<Post> mods;
    public final Function2<Post, Boolean, Unit> callback;

    public ModListAdapter(@NotNull final Context context, @NotNull final List<? extends Post> list, @NotNull final Function2<? super Post, ? super Boolean, Unit> function2) {
        super();
        this.context = context;
        // Unchecked casts narrow the wildcard list and function so they can be stored and called
        // directly.
        this.mods = (List<Post>) list;
        this.callback = (Function2<Post, Boolean, Unit>) function2;
    }

    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (mods == null || mods.isEmpty()) ? 0 : mods.size();
    }

    @NotNull
    public ModListAdapter.ModViewHolder onCreateViewHolder(@NotNull final ViewGroup viewGroup, final int viewType) {
        ModListAdapter.ModViewHolder modViewHolder = new ModListAdapter.ModViewHolder(LayoutInflater.from(context).inflate(R.layout.mod_item, viewGroup, false));
        return modViewHolder;
    }

    public void onBindViewHolder(@NotNull final ModListAdapter.ModViewHolder modViewHolder, final int position) {
        if (mods != null && !mods.isEmpty()) {
            // Every other item is shown as premium
            if (position % 2 == 0) {
                // Even positions such as 0, 2 and 4 take this branch, with the icon shown and kind
                // 0. Odd positions use INVISIBLE, so the icon keeps its space. Both branches set
                // visibility because a recycled holder keeps its previous state.
                modViewHolder.getPremiumIcon().setVisibility(View.VISIBLE);
                modViewHolder.getCardView().setOnClickListener(new ModListAdapter.ModClickListener(0, position, this));
            } else {
                modViewHolder.getPremiumIcon().setVisibility(View.INVISIBLE);
                modViewHolder.getCardView().setOnClickListener(new ModListAdapter.ModClickListener(1, position, this));
            }

            // Picasso loads the featured media URL into the row's image and shows
            // subscription_background until it arrives; the null callback means no one is told
            // whether the load succeeded.
            RequestCreator requestCreator = Picasso.get().load(mods.get(position).jetpackFeaturedMediaUrl);
            requestCreator.placeholder(R.drawable.subscription_background);
            ImageView imageView = modViewHolder.getImageView();
            requestCreator.into(imageView, null);

            modViewHolder.getNameText().setText(mods.get(position).getTitle());
        }
    }

    public static final class ModViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MaterialTextView nameText;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final MaterialCardView cardView;
        @NotNull
        public final ImageView premiumIcon;

        public ModViewHolder(@NotNull final View view) {
            super(view);
            // Each view is found once per holder; the casts expect name to be a MaterialTextView,
            // image and premium_icon to be ImageViews, and whole_card to be a MaterialCardView.
            View findViewById = view.findViewById(R.id.name);
            this.nameText = (MaterialTextView) findViewById;
            View imageViewFound = view.findViewById(R.id.image);
            this.imageView = (ImageView) imageViewFound;
            View findViewById2 = view.findViewById(R.id.whole_card);
            this.cardView = (MaterialCardView) findViewById2;
            View findViewById3 = view.findViewById(R.id.premium_icon);
            this.premiumIcon = (ImageView) findViewById3;
        }

        @NotNull
        public final MaterialCardView getCardView() {
            return this.cardView;
        }

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }

        @NotNull
        public final MaterialTextView getNameText() {
            return this.nameText;
        }

        @NotNull
        public final ImageView getPremiumIcon() {
            return this.premiumIcon;
        }
    }

    /**
     * Carries the bound position and a kind code: 0 for premium rows, 1 for the others.
     */
    public static final class ModClickListener implements View.OnClickListener {
        private final ModListAdapter adapter;
        private final int kind;
        private final int position;

        public ModClickListener(int kind, final int position, final ModListAdapter modListAdapter) {
            super();
            this.kind = kind;
            this.position = position;
            this.adapter = modListAdapter;
        }

        public final void onClick(View view) {
            // Kind 0 turns into true, so the second argument is true only for rows at even
            // positions; the post is read from the list at click time by its bound position.
            this.adapter.callback.invoke(this.adapter.mods.get(this.position), this.kind == 0);
        }
    }
}
