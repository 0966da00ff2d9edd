/*
 * Wraps the inflated card-front layout, rooted in a RelativeLayout, and exposes its nineteen
 * required descendant views as public final fields. Two of these are LinearLayout containers and
 * seventeen are text views, eight of them with Title in their names. Both inflate methods create
 * the tree and hand it to bind. Only bind calls the private constructor, and only after every id
 * is found, so any instance that exists has all fields non-null. The fields are assigned once and
 * keep referring to the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torrovio.segurado.R;

public final class CardFrontBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First id checked by bind, so when it is missing no other view is looked up and the error
     * names bonus_content.
     */
    @NonNull
    public final LinearLayout bonusContent;

    @NonNull
    public final TextView cardFrontBonus;

    @NonNull
    public final TextView cardFrontBrokerName;

    @NonNull
    public final TextView cardFrontBrokerPhoneNumber;

    @NonNull
    public final TextView cardFrontCodeCi;

    @NonNull
    public final TextView cardFrontInsuranceValidity;

    /**
     * Declared as AppCompatTextView, unlike the other text fields, so the view under
     * card_front_insured_name must be that class or a subclass. A plain TextView there makes the
     * lookup in bind throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AppCompatTextView cardFrontInsuredName;

    @NonNull
    public final TextView cardFrontItemID;

    @NonNull
    public final TextView cardFrontPolicyNumber;

    @NonNull
    public final TextView cardFrontTitleBonus;

    @NonNull
    public final TextView cardFrontTitleBrokerName;

    @NonNull
    public final TextView cardFrontTitleCodeCi;

    @NonNull
    public final TextView cardFrontTitleInsuranceValidity;

    @NonNull
    public final TextView cardFrontTitleItemId;

    @NonNull
    public final TextView cardFrontTitlePhoneNumber;

    @NonNull
    public final TextView cardFrontTitlePolicyNumber;

    @NonNull
    public final TextView cardFrontTitleVehicle;

    @NonNull
    public final TextView cardFrontVehicle;

    /**
     * Last id checked by bind. A missing cl_content is reported only when all eighteen earlier
     * views were found.
     */
    @NonNull
    public final LinearLayout clContent;

    /**
     * Private, so instances come only from bind after all nineteen lookups have succeeded.
     */
    private CardFrontBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bonusContent,
            @NonNull TextView cardFrontBonus, @NonNull TextView cardFrontBrokerName,
            @NonNull TextView cardFrontBrokerPhoneNumber, @NonNull TextView cardFrontCodeCi,
            @NonNull TextView cardFrontInsuranceValidity,
            @NonNull AppCompatTextView cardFrontInsuredName, @NonNull TextView cardFrontItemID,
            @NonNull TextView cardFrontPolicyNumber, @NonNull TextView cardFrontTitleBonus,
            @NonNull TextView cardFrontTitleBrokerName, @NonNull TextView cardFrontTitleCodeCi,
            @NonNull TextView cardFrontTitleInsuranceValidity, @NonNull TextView cardFrontTitleItemId,
            @NonNull TextView cardFrontTitlePhoneNumber, @NonNull TextView cardFrontTitlePolicyNumber,
            @NonNull TextView cardFrontTitleVehicle, @NonNull TextView cardFrontVehicle,
            @NonNull LinearLayout clContent) {
        this.rootView = rootView;
        this.bonusContent = bonusContent;
        this.cardFrontBonus = cardFrontBonus;
        this.cardFrontBrokerName = cardFrontBrokerName;
        this.cardFrontBrokerPhoneNumber = cardFrontBrokerPhoneNumber;
        this.cardFrontCodeCi = cardFrontCodeCi;
        this.cardFrontInsuranceValidity = cardFrontInsuranceValidity;
        this.cardFrontInsuredName = cardFrontInsuredName;
        this.cardFrontItemID = cardFrontItemID;
        this.cardFrontPolicyNumber = cardFrontPolicyNumber;
        this.cardFrontTitleBonus = cardFrontTitleBonus;
        this.cardFrontTitleBrokerName = cardFrontTitleBrokerName;
        this.cardFrontTitleCodeCi = cardFrontTitleCodeCi;
        this.cardFrontTitleInsuranceValidity = cardFrontTitleInsuranceValidity;
        this.cardFrontTitleItemId = cardFrontTitleItemId;
        this.cardFrontTitlePhoneNumber = cardFrontTitlePhoneNumber;
        this.cardFrontTitlePolicyNumber = cardFrontTitlePolicyNumber;
        this.cardFrontTitleVehicle = cardFrontTitleVehicle;
        this.cardFrontVehicle = cardFrontVehicle;
        this.clContent = clContent;
    }

    /**
     * Returns the same RelativeLayout as getRoot, typed as a plain View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with no parent and attachToParent false. The root element's layout_
     * attributes then get no parent to build layout parameters from, and the caller has to add the
     * root to a container itself.
     */
    @NonNull
    public static CardFrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so a given parent only supplies the layout parameters;
     * the separate addView attaches the root when requested. With attachToParent true, parent must
     * be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static CardFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_front, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up from bonus_content to cl_content in a fixed order, searching the root and all
     * its descendants. The order decides which id an error names: with both card_front_vehicle and
     * cl_content missing, the message names card_front_vehicle, the earlier of the two. Each
     * result is cast to its declared type, so a view of an unrelated class under a checked id
     * throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static CardFrontBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bonus_content;
            LinearLayout bonusContent = rootView.findViewById(id);
            if (bonusContent == null) {
                break missingId;
            }

            id = R.id.card_front_bonus;
            TextView cardFrontBonus = rootView.findViewById(id);
            if (cardFrontBonus == null) {
                break missingId;
            }

            id = R.id.card_front_broker_name;
            TextView cardFrontBrokerName = rootView.findViewById(id);
            if (cardFrontBrokerName == null) {
                break missingId;
            }

            id = R.id.card_front_broker_phone_number;
            TextView cardFrontBrokerPhoneNumber = rootView.findViewById(id);
            if (cardFrontBrokerPhoneNumber == null) {
                break missingId;
            }

            id = R.id.card_front_code_ci;
            TextView cardFrontCodeCi = rootView.findViewById(id);
            if (cardFrontCodeCi == null) {
                break missingId;
            }

            id = R.id.card_front_insurance_validity;
            TextView cardFrontInsuranceValidity = rootView.findViewById(id);
            if (cardFrontInsuranceValidity == null) {
                break missingId;
            }

            id = R.id.card_front_insured_name;
            // The only lookup whose target type is AppCompatTextView rather than TextView.
            AppCompatTextView cardFrontInsuredName = rootView.findViewById(id);
            if (cardFrontInsuredName == null) {
                break missingId;
            }

            id = R.id.card_front_itemID;
            TextView cardFrontItemID = rootView.findViewById(id);
            if (cardFrontItemID == null) {
                break missingId;
            }

            id = R.id.card_front_policy_number;
            TextView cardFrontPolicyNumber = rootView.findViewById(id);
            if (cardFrontPolicyNumber == null) {
                break missingId;
            }

            id = R.id.card_front_title_bonus;
            TextView cardFrontTitleBonus = rootView.findViewById(id);
            if (cardFrontTitleBonus == null) {
                break missingId;
            }

            id = R.id.card_front_title_broker_name;
            TextView cardFrontTitleBrokerName = rootView.findViewById(id);
            if (cardFrontTitleBrokerName == null) {
                break missingId;
            }

            id = R.id.card_front_title_code_ci;
            TextView cardFrontTitleCodeCi = rootView.findViewById(id);
            if (cardFrontTitleCodeCi == null) {
                break missingId;
            }

            id = R.id.card_front_title_insurance_validity;
            TextView cardFrontTitleInsuranceValidity = rootView.findViewById(id);
            if (cardFrontTitleInsuranceValidity == null) {
                break missingId;
            }

            id = R.id.card_front_title_itemId;
            TextView cardFrontTitleItemId = rootView.findViewById(id);
            if (cardFrontTitleItemId == null) {
                break missingId;
            }

            id = R.id.card_front_title_phone_number;
            TextView cardFrontTitlePhoneNumber = rootView.findViewById(id);
            if (cardFrontTitlePhoneNumber == null) {
                break missingId;
            }

            id = R.id.card_front_title_policy_number;
            TextView cardFrontTitlePolicyNumber = rootView.findViewById(id);
            if (cardFrontTitlePolicyNumber == null) {
                break missingId;
            }

            id = R.id.card_front_title_vehicle;
            TextView cardFrontTitleVehicle = rootView.findViewById(id);
            if (cardFrontTitleVehicle == null) {
                break missingId;
            }

            id = R.id.card_front_vehicle;
            TextView cardFrontVehicle = rootView.findViewById(id);
            if (cardFrontVehicle == null) {
                break missingId;
            }

            id = R.id.cl_content;
            LinearLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout comes after every lookup, so a tree with
            // every id present but a root of another class fails here with ClassCastException.
            return new CardFrontBinding((RelativeLayout) rootView, bonusContent, cardFrontBonus,
                    cardFrontBrokerName, cardFrontBrokerPhoneNumber, cardFrontCodeCi,
                    cardFrontInsuranceValidity, cardFrontInsuredName, cardFrontItemID,
                    cardFrontPolicyNumber, cardFrontTitleBonus, cardFrontTitleBrokerName,
                    cardFrontTitleCodeCi, cardFrontTitleInsuranceValidity, cardFrontTitleItemId,
                    cardFrontTitlePhoneNumber, cardFrontTitlePolicyNumber, cardFrontTitleVehicle,
                    cardFrontVehicle, clContent);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the
        // NullPointerException message identifies which of the nineteen views is absent instead of
        // showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
