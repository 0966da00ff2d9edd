/*
 * Holds the eleven TextViews of one vehicular_survey_item entry under a LinearLayout root. Callers
 * either inflate the layout, which ends in bind, or call bind on a root that already exists. bind
 * looks up each ID in a fixed order and fills the final fields through the private constructor
 * only when all eleven are found. Some field names differ from the IDs they are bound to, so the
 * ID lines in bind show which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class VehicularSurveyItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpectedDate;

  @NonNull
  public final TextView tvFranchiseAmount;

  /**
   * Bound to R.id.tv_mechanical_offices_address, not to an ID matching the field name.
   */
  @NonNull
  public final TextView tvGarnoToAddress;

  /**
   * Bound to R.id.tv_mechanical_offices_name.
   */
  @NonNull
  public final TextView tvGarnoToName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSurveyType;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvWorkshopAddress;

  @NonNull
  public final TextView tvWorkshopName;

  @NonNull
  public final TextView tvWorkshopPhone;

  /**
   * Parameter order must match the argument order of the single call in bind. All eleven are
   * TextViews, so a swapped pair would still compile and put text in the wrong view.
   */
  private VehicularSurveyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvExpectedDate, @NonNull TextView tvFranchiseAmount,
      @NonNull TextView tvGarnoToAddress, @NonNull TextView tvGarnoToName,
      @NonNull TextView tvStatus, @NonNull TextView tvSurveyType, @NonNull TextView tvTitlePhone,
      @NonNull TextView tvWorkshopAddress, @NonNull TextView tvWorkshopName,
      @NonNull TextView tvWorkshopPhone) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvExpectedDate = tvExpectedDate;
    this.tvFranchiseAmount = tvFranchiseAmount;
    this.tvGarnoToAddress = tvGarnoToAddress;
    this.tvGarnoToName = tvGarnoToName;
    this.tvStatus = tvStatus;
    this.tvSurveyType = tvSurveyType;
    this.tvTitlePhone = tvTitlePhone;
    this.tvWorkshopAddress = tvWorkshopAddress;
    this.tvWorkshopName = tvWorkshopName;
    this.tvWorkshopPhone = tvWorkshopPhone;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicularSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps the returned view the item root that bind needs. The
    // parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.vehicular_survey_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularSurveyItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The order decides which ID is reported when more than one is missing: the earliest in this
    // sequence wins.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expected_date;
      TextView tvExpectedDate = rootView.findViewById(id);
      if (tvExpectedDate == null) {
        break missingId;
      }

      id = R.id.tv_franchise_amount;
      TextView tvFranchiseAmount = rootView.findViewById(id);
      if (tvFranchiseAmount == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_offices_address;
      TextView tvGarnoToAddress = rootView.findViewById(id);
      if (tvGarnoToAddress == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_offices_name;
      TextView tvGarnoToName = rootView.findViewById(id);
      if (tvGarnoToName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_survey_type;
      TextView tvSurveyType = rootView.findViewById(id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = rootView.findViewById(id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.tv_workshop_address;
      TextView tvWorkshopAddress = rootView.findViewById(id);
      if (tvWorkshopAddress == null) {
        break missingId;
      }

      id = R.id.tv_workshop_name;
      TextView tvWorkshopName = rootView.findViewById(id);
      if (tvWorkshopName == null) {
        break missingId;
      }

      id = R.id.tv_workshop_phone;
      TextView tvWorkshopPhone = rootView.findViewById(id);
      if (tvWorkshopPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all
      // eleven lookups have already succeeded.
      return new VehicularSurveyItemBinding((LinearLayout) rootView, tvDate, tvExpectedDate,
          tvFranchiseAmount, tvGarnoToAddress, tvGarnoToName, tvStatus,
          tvSurveyType, tvTitlePhone, tvWorkshopAddress, tvWorkshopName, tvWorkshopPhone);
    }
    // For instance, if tv_status and tv_workshop_phone are both absent, id stops at tv_status and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
