/*
 * Inflates the about screen and makes its two text links open web pages. Each link gets an
 * ACTION_VIEW intent for its page, handed to an AboutLinkClickListener together with the fragment
 * and a per-link number. The links are wired in onViewCreated because getView() returns the
 * inflated view only once onCreateView has returned.
 */
package com.pelvalix.dice_simulator_baw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.about.ui.AboutLinkClickListener;

public final class AboutFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself, and passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_about, parent, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
        // The last listener argument is 0 for this link and 1 for the terms link, which tells the
        // two otherwise identical listeners apart.
        privacyPolicyIntent.setData(Uri.parse("http://apps.example/Privacy_Policy_DiceApp2D.html"));

        ((TextView) getView().findViewById(R.id.privacy_polivy_textview)).setOnClickListener(new AboutLinkClickListener(this, privacyPolicyIntent, 0));

        Intent termsIntent = new Intent(Intent.ACTION_VIEW);
        termsIntent.setData(Uri.parse("http://apps.example/Terms_and_Conditions_DiceApp2D.html"));
        ((TextView) getView().findViewById(R.id.Terms_conditions_textview)).setOnClickListener(new AboutLinkClickListener(this, termsIntent, 1));
    }

}
