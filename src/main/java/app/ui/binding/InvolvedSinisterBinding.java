/*
 * Binds the item_involved_sinister layout, whose top view is a ConstraintLayout, to fifteen typed
 * child references: a delete image, a causer check box, six text view pairs named x and xTitle,
 * and titleInvolved. Callers either inflate the layout through one of the two inflate overloads,
 * which funnel into bind, or pass an already inflated tree straight to bind. bind resolves every
 * child in a fixed order and constructs the binding only once all of them exist; otherwise it
 * throws for the first absent id. All fields are final, so a binding never changes after creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class InvolvedSinisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view passed to bind, so the binding and the caller share
     * one tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final AppCompatCheckBox checkboxIsCauser;

    @NonNull
    public final AppCompatTextView cpfCnpj;

    @NonNull
    public final AppCompatTextView cpfCnpjTitle;

    @NonNull
    public final AppCompatTextView email;

    @NonNull
    public final AppCompatTextView emailTitle;

    @NonNull
    public final AppCompatTextView licenseCar;

    @NonNull
    public final AppCompatTextView licenseCarTitle;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView nameTitle;

    @NonNull
    public final AppCompatTextView phone;

    @NonNull
    public final AppCompatTextView phoneTitle;

    @NonNull
    public final AppCompatTextView reasonNolicenseCar;

    @NonNull
    public final AppCompatTextView reasonNolicenseCarTitle;

    @NonNull
    public final AppCompatTextView titleInvolved;

    /**
     * Private, so the only route to an instance is bind, which passes every argument only after
     * finding it.
     */
    private InvolvedSinisterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnDelete,
            @NonNull AppCompatCheckBox checkboxIsCauser, @NonNull AppCompatTextView cpfCnpj,
            @NonNull AppCompatTextView cpfCnpjTitle, @NonNull AppCompatTextView email,
            @NonNull AppCompatTextView emailTitle, @NonNull AppCompatTextView licenseCar,
            @NonNull AppCompatTextView licenseCarTitle, @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView nameTitle, @NonNull AppCompatTextView phone,
            @NonNull AppCompatTextView phoneTitle, @NonNull AppCompatTextView reasonNolicenseCar,
            @NonNull AppCompatTextView reasonNolicenseCarTitle,
            @NonNull AppCompatTextView titleInvolved) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.checkboxIsCauser = checkboxIsCauser;
        this.cpfCnpj = cpfCnpj;
        this.cpfCnpjTitle = cpfCnpjTitle;
        this.email = email;
        this.emailTitle = emailTitle;
        this.licenseCar = licenseCar;
        this.licenseCarTitle = licenseCarTitle;
        this.name = name;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.phoneTitle = phoneTitle;
        this.reasonNolicenseCar = reasonNolicenseCar;
        this.reasonNolicenseCarTitle = reasonNolicenseCarTitle;
        this.titleInvolved = titleInvolved;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvolvedSinisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
        // container itself if it should appear.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvolvedSinisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own
        // ConstraintLayout rather than the parent; the parent, when given, still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_involved_sinister, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so bind sees the tree already in the parent; a null
            // parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvolvedSinisterBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        // Each check that fails breaks out of this block, skipping the return and falling through
        // to the throw below with id still set to the view that was not found.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first is
            // reported: with btnDelete and email both missing, the break happens here with id
            // equal to R.id.btnDelete and email is never checked.
            id = R.id.btnDelete;
            AppCompatImageView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.checkboxIsCauser;
            AppCompatCheckBox checkboxIsCauser = rootView.findViewById(id);
            if (checkboxIsCauser == null) {
                break missingId;
            }

            id = R.id.cpfCnpj;
            AppCompatTextView cpfCnpj = rootView.findViewById(id);
            if (cpfCnpj == null) {
                break missingId;
            }

            id = R.id.cpfCnpjTitle;
            AppCompatTextView cpfCnpjTitle = rootView.findViewById(id);
            if (cpfCnpjTitle == null) {
                break missingId;
            }

            id = R.id.email;
            AppCompatTextView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailTitle;
            AppCompatTextView emailTitle = rootView.findViewById(id);
            if (emailTitle == null) {
                break missingId;
            }

            id = R.id.licenseCar;
            AppCompatTextView licenseCar = rootView.findViewById(id);
            if (licenseCar == null) {
                break missingId;
            }

            id = R.id.licenseCarTitle;
            AppCompatTextView licenseCarTitle = rootView.findViewById(id);
            if (licenseCarTitle == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameTitle;
            AppCompatTextView nameTitle = rootView.findViewById(id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatTextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneTitle;
            AppCompatTextView phoneTitle = rootView.findViewById(id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.reasonNolicenseCar;
            AppCompatTextView reasonNolicenseCar = rootView.findViewById(id);
            if (reasonNolicenseCar == null) {
                break missingId;
            }

            id = R.id.reasonNolicenseCarTitle;
            AppCompatTextView reasonNolicenseCarTitle = rootView.findViewById(id);
            if (reasonNolicenseCarTitle == null) {
                break missingId;
            }

            id = R.id.titleInvolved;
            AppCompatTextView titleInvolved = rootView.findViewById(id);
            if (titleInvolved == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the view passed to bind is not a ConstraintLayout.
            return new InvolvedSinisterBinding((ConstraintLayout) rootView, btnDelete,
                    checkboxIsCauser, cpfCnpj, cpfCnpjTitle, email, emailTitle, licenseCar,
                    licenseCarTitle, name, nameTitle, phone, phoneTitle, reasonNolicenseCar,
                    reasonNolicenseCarTitle, titleInvolved);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so for a missing
        // titleInvolved the message ends in id/titleInvolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
