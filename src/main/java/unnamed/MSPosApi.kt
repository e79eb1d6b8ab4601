/*
 * Exposes the POS terminal operations to Dart on one channel per method, all encoded with
 * StateMessageCodec. setUp registers every method through PigeonHostApi. Report, full report,
 * payment, refund and reconciliation answer later through their callbacks. Terminal data,
 * activation, initialization, host test, transaction lookups, cancelling card reading and getState
 * are answered as soon as the method returns. A null api removes all of these handlers.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** The POS terminal host API that Dart calls on "dev.flutter.pigeon.mspos.MSPosApi.<method>". */
interface MSPosApi {
  fun getTerminalData(): TerminalData2
  fun activation(): ServiceResult2
  fun initialization(): ServiceResult2
  fun report2(callback: (Result<ReportResultPigeon>) -> Unit)
  fun fullReport2(callback: (Result<ReportResultPigeon>) -> Unit)
  fun testHostConnection2(value: ServiceParamsPigeon?): ServiceResult2
  fun payment2(params: TransactionParamsPigeon, callback: (Result<TransactionResultPigeon>) -> Unit)
  fun refund2(params: TransactionParamsPigeon, callback: (Result<TransactionResultPigeon>) -> Unit)
  fun reconciliation2(callback: (Result<ReconciliationResultPigeon>) -> Unit)
  fun getLastTransaction2(params: TransactionParamsPigeon): TransactionResultPigeon
  fun getTransaction3(params: TransactionParamsPigeon): TransactionResultPigeon
  fun cancelCardReading(): Boolean
  fun getState(): Long

  companion object {
    val codec: MessageCodec<Any?> by lazy { StateMessageCodec() }

    fun setUp(binaryMessenger: BinaryMessenger, api: MSPosApi?, messageChannelSuffix: String = "") {
      // The method names become channel names such as dev.flutter.pigeon.mspos.MSPosApi.getState,
      // plus ".<suffix>" when a suffix is given. Renaming one here breaks the Dart caller's
      // channel.
      with(PigeonHostApi(binaryMessenger, "dev.flutter.pigeon.mspos.MSPosApi", codec, api != null, messageChannelSuffix)) {
        sync("getTerminalData") { api!!.getTerminalData() }
        sync("activation") { api!!.activation() }
        sync("initialization") { api!!.initialization() }
        async("report2") { _, reply -> api!!.report2(reply) }
        async("fullReport2") { _, reply -> api!!.fullReport2(reply) }
        // This is the only nullable argument: a null first element reaches testHostConnection2 as
        // null instead of failing the cast.
        sync("testHostConnection2") { args -> api!!.testHostConnection2(args[0] as ServiceParamsPigeon?) }
        async("payment2") { args, reply -> api!!.payment2(args[0] as TransactionParamsPigeon, reply) }
        async("refund2") { args, reply -> api!!.refund2(args[0] as TransactionParamsPigeon, reply) }
        async("reconciliation2") { _, reply -> api!!.reconciliation2(reply) }
        sync("getLastTransaction2") { args -> api!!.getLastTransaction2(args[0] as TransactionParamsPigeon) }
        sync("getTransaction3") { args -> api!!.getTransaction3(args[0] as TransactionParamsPigeon) }
        sync("cancelCardReading") { api!!.cancelCardReading() }
        sync("getState") { api!!.getState() }
      }
    }
  }
}
