/*
 * Places a phone call to one of two fixed numbers when either of two buttons is tapped, using an
 * ACTION_CALL intent. onViewReady runs setupClickListeners, which attaches both handlers and asks
 * for CALL_PHONE if it is not yet held. Each handler checks the permission again at tap time and
 * either starts the call or asks again, always with request code 1. The bound button fields must
 * be filled before onViewReady runs.
 */
package com.torrovio.segurado.ui.fragments.insuranceEdit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.core.ui.view.fragment.base.BaseFragment;

import com.torrovio.segurado.R;

public class InsuranceEditFragment extends BaseFragment {

    /**
     * Holds the intent built by the most recent tap; each handler overwrites it before use.
     */
    Intent callIntent;

    @BindView(R.id.btn_insurance_relation_center)
    Button btnInsuranceRelationCenter;

    @BindView(R.id.btn_insurance_relation_center_audio)
    Button btnInsuranceRelationCenterAudio;

    private View.OnClickListener relationCenterClickListener = this::dialRelationCenter;

    private View.OnClickListener relationCenterAudioClickListener = this::dialRelationCenterAudio;

    public InsuranceEditFragment() {
        super(R.layout.fragment_insurance_edit, R.string.title_insurance);
    }

    private void dialRelationCenter(View v) {
        callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0800 555 0100"));
        // The permission is checked on every tap, not only at setup, because the up-front request
        // can be refused or the grant revoked later; without it no call is placed and only a new
        // request is made.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }

    }

    /**
     * Same flow as dialRelationCenter, differing only in the number dialled.
     */
    private void dialRelationCenterAudio(View v) {
        callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:0800 555 0101"));
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onViewReady() {
        setupClickListeners();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setupClickListeners() {
        btnInsuranceRelationCenter.setOnClickListener(relationCenterClickListener);
        btnInsuranceRelationCenterAudio.setOnClickListener(relationCenterAudioClickListener);

        // Ask for the call permission up front so the buttons can dial directly
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE},
                    1
            );
        }
    }

}
