/*
 * Connects PhonesFragment to its inflated layout. The constructor looks up four detail TextViews
 * and twelve buttons in the source view and stores the text views in the fragment's fields. It
 * also attaches a click listener to each button that calls the matching fragment method. The
 * buttons are kept in fields here so that unbind can detach their listeners and drop every
 * reference to the fragment and its views. Construction must come before any use of the fragment
 * fields, and unbind may run only once.
 */
package com.torrovio.segurado.ui.fragments.phones;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class PhonesFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where a null value marks the binding as already
   * released.
   */
  private PhonesFragment target;

  /**
   * Each button field holds its looked-up view only so that unbind can remove the listener later.
   */
  private View glassButton1;

  private View glassButton2;

  private View sinisterButton1;

  private View sinisterButton2;

  private View backupCarButton;

  private View transportationButton;

  private View ituranButton;

  private View sacButton1;

  private View sacButton2;

  private View ombudsmanButton1;

  private View ombudsmanButton2;

  private View complaintButton;

  public PhonesFragment_ViewBinding(final PhonesFragment target, View source) {
    this.target = target;

    // Reused for each button lookup, and its value is copied into the button's field before the
    // listener is attached.
    View view;
    // findRequiredViewAsType throws an exception whose message includes the given description when
    // the id is missing from source, so each of these ids must exist in the layout as a TextView.
    target.assistance_details = Utils.findRequiredViewAsType(source, R.id.assistance_details, "field 'assistance_details'", TextView.class);
    target.sinister_details = Utils.findRequiredViewAsType(source, R.id.sinister_details, "field 'sinister_details'", TextView.class);
    target.ombudsman_details = Utils.findRequiredViewAsType(source, R.id.ombudsman_details, "field 'ombudsman_details'", TextView.class);
    target.complaint_details = Utils.findRequiredViewAsType(source, R.id.complaint_details, "field 'complaint_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_glass1, "method 'callGlassAssistance'");
    glassButton1 = view;
    // DebouncingOnClickListener drops extra taps that arrive before the previous one has been
    // handled, so a double tap does not open the dialer twice. The listener captures the
    // constructor's target parameter rather than this.target, so it keeps calling the fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callGlassAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_glass2, "method 'callGlassAssistance2'");
    glassButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callGlassAssistance2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sinister1, "method 'callSinisterAssistance'");
    sinisterButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSinisterAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sinister2, "method 'callSinisterAssistance2'");
    sinisterButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSinisterAssistance2();
      }
    });
    // Wired the same way as the dialer buttons, but its handler opens a chat link instead.
    view = Utils.findRequiredView(source, R.id.bt_backup_car_assistance, "method 'openBackupCarAssistance'");
    backupCarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openBackupCarAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transportation, "method 'callTransportationAssistance'");
    transportationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callTransportationAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ituran, "method 'callIturanAssistance'");
    ituranButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callIturanAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_SAC1, "method 'callSacAssistance'");
    sacButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSacAssistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_SAC2, "method 'callSacAssistance2'");
    sacButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSacAssistance2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ombudsman1, "method 'callOmbudsmanAssistance1'");
    ombudsmanButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callOmbudsmanAssistance1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ombudsman2, "method 'callOmbudsmanAssistance2'");
    ombudsmanButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callOmbudsmanAssistance2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complaint, "method 'callComplaintAssistance'");
    complaintButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callComplaintAssistance();
      }
    });
  }

  @Override
  public void unbind() {
    PhonesFragment target = this.target;
    // Copying target into a local before clearing this.target lets the rest of the method use it,
    // while a second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its TextViews, so a later access to them throws
    // NullPointerException instead of touching a detached view.
    target.assistance_details = null;
    target.sinister_details = null;
    target.ombudsman_details = null;
    target.complaint_details = null;

    // Each listener holds the fragment through its captured target, so the listeners are removed
    // here; otherwise the views would keep the fragment reachable after unbind.
    glassButton1.setOnClickListener(null);
    glassButton1 = null;
    glassButton2.setOnClickListener(null);
    glassButton2 = null;
    sinisterButton1.setOnClickListener(null);
    sinisterButton1 = null;
    sinisterButton2.setOnClickListener(null);
    sinisterButton2 = null;
    backupCarButton.setOnClickListener(null);
    backupCarButton = null;
    transportationButton.setOnClickListener(null);
    transportationButton = null;
    ituranButton.setOnClickListener(null);
    ituranButton = null;
    sacButton1.setOnClickListener(null);
    sacButton1 = null;
    sacButton2.setOnClickListener(null);
    sacButton2 = null;
    ombudsmanButton1.setOnClickListener(null);
    ombudsmanButton1 = null;
    ombudsmanButton2.setOnClickListener(null);
    ombudsmanButton2 = null;
    complaintButton.setOnClickListener(null);
    complaintButton = null;
  }
}
