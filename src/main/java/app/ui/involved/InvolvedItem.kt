package app.ui.involved

/**
 * One involved party of an accident, as added in InvolvedSinisterDialog. The list is stored as JSON
 * in VehicularAccidentAuth; Java reads the plate, the no-plate reason code, the CPF/CNPJ and the
 * causer flag under the third-driver service's names.
 */
class InvolvedItem(
    @get:JvmName("getCarPlate") val licenseCar: String,
    @get:JvmName("getReasonNoCarPlate") val reason: String,
    val name: String,
    @get:JvmName("getId") val cpfCnpj: String,
    val email: String,
    val phone: String,
    @get:JvmName("isDriver") var isCauser: Boolean
)
