// R8-merged ActivityResultContract: id 1 = RequestPermission (a permission String in, Boolean
// granted out), id 2 = StartIntentSenderForResult (IntentSenderRequest in, ActivityResult out).
// Hands on to the real androidx.activity contracts.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class e0_2(val id: Int) : ActivityResultContract<Any?, Any?>() {
  private val permission = ActivityResultContracts.RequestPermission()
  private val intentSender = ActivityResultContracts.StartIntentSenderForResult()

  override fun createIntent(context: Context, input: Any?): Intent =
    if (id == 1) permission.createIntent(context, input as String)
    else intentSender.createIntent(context, input as IntentSenderRequest)

  override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
    if (id == 1) permission.getSynchronousResult(context, input as String)?.let { SynchronousResult(it.value) } else null

  override fun parseResult(resultCode: Int, intent: Intent?): Any? =
    if (id == 1) permission.parseResult(resultCode, intent) else intentSender.parseResult(resultCode, intent)
}
