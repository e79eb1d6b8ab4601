/*
 * Binds the twelve SoftPOS calls that Dart makes to an implementation of LorriRioApi. setUp opens
 * one channel per method through PigeonHostApi, and all of them share LorriRioMessageCodec. Each
 * handler casts the first decoded argument to the method's parameter class and passes Dart's reply
 * in as the callback. Methods that take a callback answer Dart only when that callback runs, while
 * isNfcSupported and isNfcEnabled answer with their return value at once. Passing a null api
 * clears every handler on the same channel names.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** The SoftPOS host API that Dart calls on "dev.flutter.pigeon.two_can.LorriRioApi.<method>". */
interface LorriRioApi {
  fun signUp(params: SignUpParams, callback: (Result<SignUpOut>) -> Unit)
  fun remove(params: RemoveParamsDTO, callback: (Result<RemoveOut>) -> Unit)
  fun authorize(params: AuthorizeParamsDTO, callback: (Result<AuthorizeOut>) -> Unit)
  fun payment(params: PaymentParamsDTO, callback: (Result<PaymentOut>) -> Unit)
  fun reverse(params: ReverseParamsDTO, callback: (Result<ReverseOut>) -> Unit)
  fun updateConfig(params: UpdateConfigParamsDTO, callback: (Result<UpdateConfigOut>) -> Unit)
  fun isNfcSupported(): Boolean
  fun isNfcEnabled(): Boolean
  fun sendReceipt(params: SendReceiptParamsDTO, callback: (Result<SendReceiptOut>) -> Unit)
  fun getHistory(params: GetTranParamsDTO, callback: (Result<GetHistoryOut>) -> Unit)
  fun updateTransaction(params: UpdateTransactionParamsDTO, callback: (Result<UpdateTransactionOut>) -> Unit)
  fun initialize(callback: (Result<String>) -> Unit)

  companion object {
    // Built on first use, then shared by every channel that setUp opens.
    val codec: MessageCodec<Any?> by lazy { LorriRioMessageCodec() }

    fun setUp(binaryMessenger: BinaryMessenger, api: LorriRioApi?, messageChannelSuffix: String = "") {
      // enabled is api != null. When it is false, PigeonHostApi clears each handler instead of
      // installing it, so the api!! calls below run only with a non-null api.
      with(PigeonHostApi(binaryMessenger, "dev.flutter.pigeon.two_can.LorriRioApi", codec, api != null, messageChannelSuffix)) {
        // A first argument of another class throws here, and PigeonHostApi sends that failure back
        // to Dart as an error reply.
        async("signUp") { args, reply -> api!!.signUp(args[0] as SignUpParams, reply) }
        async("remove") { args, reply -> api!!.remove(args[0] as RemoveParamsDTO, reply) }
        async("authorize") { args, reply -> api!!.authorize(args[0] as AuthorizeParamsDTO, reply) }
        async("payment") { args, reply -> api!!.payment(args[0] as PaymentParamsDTO, reply) }
        async("reverse") { args, reply -> api!!.reverse(args[0] as ReverseParamsDTO, reply) }
        async("updateConfig") { args, reply -> api!!.updateConfig(args[0] as UpdateConfigParamsDTO, reply) }
        sync("isNfcSupported") { api!!.isNfcSupported() }
        sync("isNfcEnabled") { api!!.isNfcEnabled() }
        async("sendReceipt") { args, reply -> api!!.sendReceipt(args[0] as SendReceiptParamsDTO, reply) }
        async("getHistory") { args, reply -> api!!.getHistory(args[0] as GetTranParamsDTO, reply) }
        async("updateTransaction") { args, reply -> api!!.updateTransaction(args[0] as UpdateTransactionParamsDTO, reply) }
        // initialize takes no arguments, so the decoded list is ignored.
        async("initialize") { _, reply -> api!!.initialize(reply) }
      }
    }
  }
}
