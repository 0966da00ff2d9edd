/*
 * Modal dialog that gathers the parties involved in a vehicle accident one at a time and hands the
 * finished list back to the opening activity through onInvolvedSaved. Views are bound once in
 * onCreate. After that, the add button validates the form, appends an InvolvedItem to involvedList
 * and draws a card for it. The delete and causer controls on each card change that list and then
 * redraw every card from it, so involvedList is the single source of truth, with at most one item
 * flagged as causer.
 */
package app.ui.involved

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.torrovio.segurado.R
import com.torrovio.segurado.app.HDIApplication
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity
import com.torrovio.segurado.utils.general.InputMasks

class InvolvedSinisterDialog(
    context: Context,
    private val accidentActivity: OpenVehicularAccidentActivity
) : Dialog(context) {

    companion object {
        /**
         * Keys match spinner positions; position 0 is a placeholder prompt rather than a real
         * reason, so it is never stored on an item.
         */
        private val reasonMessages = mapOf(
            0 to "Motivo de não ter placa",
            1 to "Placa Errada",
            2 to "Não possui a placa no momento",
            3 to "Terceiro evadiu-se",
            4 to "Não quero informar"
        )

        /**
         * Turns a stored reason position back into its label; a position with no key yields an
         * empty string instead of throwing.
         */
        fun getReasonText(position: Int): String {
            return reasonMessages[position] ?: ""
        }

        /**
         * mapOf keeps insertion order, so list index i is the label for key i and spinner
         * positions line up with the map keys.
         */
        fun getReasonTexts(): List<String> {
            return reasonMessages.values.toList()
        }
    }

    // The "no plate" reason is only asked for while no plate is typed in.
    private val licenseCarWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isNotBlank()) {
                // Resetting to the placeholder matters because addInvolvedFromInputs reads
                // selectedItemPosition even while the spinner is hidden; without it a reason
                // picked earlier would be saved alongside a typed plate.
                reasonSpinner.setSelection(0)
                reasonSpinner.visibility = View.GONE
            } else {
                reasonSpinner.visibility = View.VISIBLE
            }
        }
    }

    private lateinit var closeButton: ImageView
    private lateinit var addInvolvedButton: Button
    private lateinit var saveInvolvedButton: Button
    private lateinit var phoneInput: EditText
    private lateinit var emailInput: EditText
    private lateinit var nameInput: EditText
    private lateinit var cpfCnpjInput: EditText
    private lateinit var licenseCarInput: EditText
    private lateinit var reasonSpinner: Spinner
    private lateinit var involvedListLayout: LinearLayout
    /**
     * Ordered list behind the cards; card numbers are index plus one, and this same list is what
     * the save button passes to the activity.
     */
    private val involvedList = mutableListOf<InvolvedItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_involved_sinister)
        // Must follow setContentView, since every lookup in bindViews searches the layout just
        // set.
        bindViews()
    }

    private fun bindViews() {
        closeButton = findViewById(R.id.btnClose)
        addInvolvedButton = findViewById(R.id.btnAddInvolved)
        saveInvolvedButton = findViewById(R.id.btnSaveInvolved)
        phoneInput = findViewById(R.id.etPhone)
        emailInput = findViewById(R.id.etEmail)
        nameInput = findViewById(R.id.etName)
        cpfCnpjInput = findViewById(R.id.etCPFCNPJ)
        licenseCarInput = findViewById(R.id.etLicenseCar)
        reasonSpinner = findViewById(R.id.spReasonNoLicenseCar)
        involvedListLayout = findViewById(R.id.itemListLayout)

        InputMasks.applyCpfCnpjMask(cpfCnpjInput)
        InputMasks.applyPhoneMask(phoneInput)
        InputMasks.applyLandlineMask(licenseCarInput)

        setupReasonSpinner()
        bindListeners()
    }

    private fun setupReasonSpinner() {
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            getReasonTexts()
        )
        reasonSpinner.adapter = adapter
        // Start on the placeholder so an untouched spinner counts as no reason chosen.
        reasonSpinner.setSelection(0)
    }

    private fun bindListeners() {
        licenseCarInput.addTextChangedListener(licenseCarWatcher)

        closeButton.setOnClickListener {
            // Closing reports an empty list, so parties added but not saved never reach the
            // activity.
            accidentActivity.onInvolvedSaved(arrayListOf())
            dismiss()
        }

        addInvolvedButton.setOnClickListener {
            if (addInvolvedFromInputs()) {
                // Save and the card list appear only after a successful add; deleting cards later
                // does not hide them again.
                saveInvolvedButton.visibility = View.VISIBLE
                involvedListLayout.visibility = View.VISIBLE
            }
        }

        saveInvolvedButton.setOnClickListener {
            accidentActivity.onInvolvedSaved(involvedList)
            dismiss()
        }
    }

    private fun addInvolvedFromInputs(): Boolean {
        // Refuses the form only when all five text fields are blank; one filled field, such as
        // just an email, passes this check.
        if (listOf(licenseCarInput, nameInput, cpfCnpjInput, emailInput, phoneInput).all { it.text.isBlank() }) {
            Toast.makeText(
                HDIApplication.appContext(),
                "Preencha no minímo um campo para adicionar envolvido(a).",
                Toast.LENGTH_LONG
            ).show()
            return false
        }

        // With no plate typed, the spinner must be moved off the placeholder: empty plate with
        // position 3 passes, empty plate with position 0 is refused.
        if (licenseCarInput.text.isEmpty() && reasonSpinner.selectedItemPosition == 0) {
            Toast.makeText(
                HDIApplication.appContext(),
                "Preencha o motivo de não ter placa",
                Toast.LENGTH_LONG
            ).show()
            return false
        }

        // The first involved party added is marked as the causer by default.
        val item = InvolvedItem(
            licenseCar = licenseCarInput.text.toString(),
            reason = if (reasonSpinner.selectedItemPosition != 0) reasonSpinner.selectedItemPosition.toString() else "",
            name = nameInput.text.toString(),
            cpfCnpj = cpfCnpjInput.text.toString(),
            email = emailInput.text.toString(),
            phone = phoneInput.text.toString(),
            isCauser = involvedList.isEmpty()
        )
        // Appended before drawing so that involvedList.size is this item's 1-based number, e.g.
        // the third add shows "Envolvido 3".
        involvedList.add(item)
        addInvolvedView(item, involvedList.size)

        // Reached only on success, so a refused form keeps what the user typed.
        clearInputs()
        return true
    }

    private fun clearInputs() {
        licenseCarInput.text.clear()
        // Clearing the plate above already makes the spinner visible through the watcher; this
        // returns it to the placeholder.
        reasonSpinner.setSelection(0)
        nameInput.text.clear()
        cpfCnpjInput.text.clear()
        emailInput.text.clear()
        phoneInput.text.clear()
    }

    private fun addInvolvedView(item: InvolvedItem, number: Int) {
        val view = layoutInflater.inflate(R.layout.item_involved_sinister, null)
        val titleInvolved = view.findViewById<AppCompatTextView>(R.id.titleInvolved)
        val licenseCarTitle = view.findViewById<AppCompatTextView>(R.id.licenseCarTitle)
        val licenseCar = view.findViewById<AppCompatTextView>(R.id.licenseCar)
        val reasonNoLicenseCarTitle = view.findViewById<AppCompatTextView>(R.id.reasonNolicenseCarTitle)
        val reasonNoLicenseCar = view.findViewById<AppCompatTextView>(R.id.reasonNolicenseCar)
        val nameTitle = view.findViewById<AppCompatTextView>(R.id.nameTitle)
        val name = view.findViewById<AppCompatTextView>(R.id.name)
        val cpfCnpjTitle = view.findViewById<AppCompatTextView>(R.id.cpfCnpjTitle)
        val cpfCnpj = view.findViewById<AppCompatTextView>(R.id.cpfCnpj)
        val emailTitle = view.findViewById<AppCompatTextView>(R.id.emailTitle)
        val email = view.findViewById<AppCompatTextView>(R.id.email)
        val phoneTitle = view.findViewById<AppCompatTextView>(R.id.phoneTitle)
        val phone = view.findViewById<AppCompatTextView>(R.id.phone)
        val btnDelete = view.findViewById<AppCompatImageView>(R.id.btnDelete)
        val isCauser = view.findViewById<AppCompatCheckBox>(R.id.checkboxIsCauser)

        // The caller supplies number: the list size on add and index plus one on refresh, so
        // numbering closes gaps after a delete.
        titleInvolved.text = "Envolvido $number"
        if (item.licenseCar.isNotBlank()) {
            licenseCarTitle.visibility = View.VISIBLE
            licenseCar.visibility = View.VISIBLE
            licenseCar.text = item.licenseCar
        }
        if (item.reason.isNotBlank()) {
            reasonNoLicenseCarTitle.visibility = View.VISIBLE
            reasonNoLicenseCar.visibility = View.VISIBLE
            // reason holds a spinner position as text, e.g. "3" maps back to its label; the blank
            // check above keeps toInt from ever seeing an empty string.
            reasonNoLicenseCar.text = getReasonText(item.reason.toInt())
        }
        if (item.name.isNotBlank()) {
            nameTitle.visibility = View.VISIBLE
            name.visibility = View.VISIBLE
            name.text = item.name
        }
        if (item.cpfCnpj.isNotBlank()) {
            cpfCnpjTitle.visibility = View.VISIBLE
            cpfCnpj.visibility = View.VISIBLE
            cpfCnpj.text = item.cpfCnpj
        }
        if (item.email.isNotBlank()) {
            emailTitle.visibility = View.VISIBLE
            email.visibility = View.VISIBLE
            email.text = item.email
        }
        if (item.phone.isNotBlank()) {
            phoneTitle.visibility = View.VISIBLE
            phone.visibility = View.VISIBLE
            phone.text = item.phone
        }

        if (item.isCauser) {
            isCauser.isChecked = true
        }

        // Only one involved party can be the causer at a time.
        isCauser.setOnClickListener {
            // Clicking the current causer changes nothing in the list, and the redraw below
            // re-checks its box, so the role cannot be cleared by unchecking.
            if (!item.isCauser) {
                involvedList.filter { it.isCauser }.forEach { it.isCauser = false }
                item.isCauser = true
            }
            // Rebuilding every card from involvedList is what unchecks the previous causer's box
            // on screen.
            refreshInvolvedList()
        }

        // Deleting the causer hands that role to the first remaining party.
        btnDelete.setOnClickListener {
            involvedList.remove(item)
            if (item.isCauser && involvedList.isNotEmpty()) {
                // Example: with three parties where the second is causer, deleting it leaves two
                // and the first becomes causer; deleting the only party leaves an empty list with
                // no causer.
                involvedList[0].isCauser = true
            }
            refreshInvolvedList()
        }

        involvedListLayout.addView(view)
    }

    private fun refreshInvolvedList() {
        // All cards are dropped and re-inflated with fresh listeners bound to the same
        // InvolvedItem objects, so no card keeps state of its own.
        involvedListLayout.removeAllViews()
        involvedList.forEachIndexed { index, item ->
            addInvolvedView(item, index + 1)
        }
    }
}
