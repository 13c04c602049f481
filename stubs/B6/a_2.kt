// R8 merged lambda class B6.a_2 (small suppliers share it, chosen by id). The code builds only id 9: the
// request-id supplier the DI module hands the ride-request view model, a fresh random UUID a call (the
// client request id, which the view model keeps across the retries of one request).
package B6

import java.util.UUID

class a_2(private val id: Int) : () -> String {
    /**
     * id is ignored, so every instance acts as the id 9 supplier.
     */
    override fun invoke(): String = UUID.randomUUID().toString()
}
