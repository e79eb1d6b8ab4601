/*
 * Holds an acquirer name, code, invoice requirements and payment method, all nullable, and
 * converts them to and from a list in that order.
 */
package unnamed

data class PaymentOptionModel (
  val AcquirerName: String? = null,
  val Code: String? = null,
  val InvoiceRequirements: InvoiceRequirements? = null,
  val PaymentMethod: PaymentMethod? = null
)
 {
  fun toList(): List<Any?> {
    return listOf(
      AcquirerName,
      Code,
      InvoiceRequirements,
      PaymentMethod,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PaymentOptionModel {
      // Each slot may be null, but a list shorter than four throws.
      val acquirerName = pigeonVar_list[0] as String?
      val code = pigeonVar_list[1] as String?
      val invoiceRequirements = pigeonVar_list[2] as InvoiceRequirements?
      val paymentMethod = pigeonVar_list[3] as PaymentMethod?
      return PaymentOptionModel(acquirerName, code, invoiceRequirements, paymentMethod)
    }
  }
}
