/*
 * Shows a how-to screen with a banner ad and a button that leads to the post screen through the
 * navigation graph. The view binding is built lazily on the first getBinding call, which inflates
 * the layout and checks that both required views exist. onCreateView returns the binding's root,
 * then onViewCreated wires the button and loads the banner. Whether the ad request is personalized
 * depends on the stored consent status.
 */
package com.gardera.mods.subscriptionapp.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.mods.ui.common.databinding.FragmentHowToBinding;

import com.google.android.gms.ads.AdRequest;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import mcpe.furniture.edition.R;

public final class HowToFragment extends Fragment {
    /**
     * Caches one binding per fragment instance, so every getBinding call after the first returns
     * the same views.
     */
    public final Lazy binding$delegate;

    public HowToFragment() {
        // Inflates the view binding lazily on first access.
        final class BindingInflater extends Lambda<FragmentHowToBinding> implements Function0<FragmentHowToBinding> {
            public BindingInflater() {
                super(0);
            }

            @Override
            public FragmentHowToBinding invoke() {
                View view = HowToFragment.this.getLayoutInflater().inflate(R.layout.fragment_how_to, null, false);
                // missingId follows the lookups, so the exception names the first absent view:
                // adView if it is missing, otherwise ok.
                int missingId = R.id.adView;
                AdView adView = view.findViewById(R.id.adView);
                if (adView != null) {
                    missingId = R.id.ok;
                    MaterialButton button = view.findViewById(R.id.ok);
                    if (button != null) {
                        // The root view is cast to LinearLayout, so the layout's root must be one.
                        FragmentHowToBinding binding = new FragmentHowToBinding((LinearLayout) view, adView, button);
                        Intrinsics.checkNotNullExpressionValue(binding, "FragmentHowToBinding.inflate(layoutInflater)");
                        return binding;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // For example, a layout holding adView but no ok button throws with the resource
                // name of R.id.ok.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInflater());
    }

    public final FragmentHowToBinding getBinding() {
        return (FragmentHowToBinding)this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is not used, because the view comes from the lazy binding.
        return getBinding().root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavHostFragment.findNavController(HowToFragment.this).navigate(R.id.action_howToFragment_to_postFragment, null);
            }
        });
        // Consent is read each time the view is created, so a status change applies to the next
        // banner load.
        ConsentInformation information = ConsentInformation.getInstance(getActivity());
        Intrinsics.checkNotNullExpressionValue(information, "ConsentInformation.getInstance(activity)");
        ConsentStatus status = information.getConsentStatus();
        AdRequest request;
        boolean isPersonalizedAds = false;
        if(status != null) {
            // Only PERSONALIZED gives personalized ads. A null status or any other value falls
            // through to non-personalized ads.
            switch(status) {
                case PERSONALIZED: {
                    isPersonalizedAds = true;
                    break;
                }
            }
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        if (isPersonalizedAds) {
            request = new AdRequest(builder);
        } else {
            // The npa extra set to 1 on AdMobAdapter asks for non-personalized ads. For example, a
            // NON_PERSONALIZED or UNKNOWN status takes this branch.
            Bundle extras1 = new Bundle();
            extras1.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras1);
            request = new AdRequest(builder);
        }
        getBinding().adView.loadAd(request);
    }
}
