@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.sequence

import kotlin.sequences.ConstrainedOnceSequence

/**
 * Creates a sequence that returns all elements from this iterator. The sequence is constrained to be iterated only once.
 *
 * The operation is _intermediate_ and _stateless_.
 */
fun Iterator<Any?>.asSequence(): Sequence<Any?> = Sequence { this }.constrainOnce()

/**
 * Returns a sequence which restricts this sequence to be iterated at most one time.
 *
 * The operation is _intermediate_ and _stateless_.
 */
fun Sequence<Any?>.constrainOnce(): Sequence<Any?> {
  // A sequence that is already constrained is returned as is, so it is never wrapped twice;
  // iterating a constrained sequence a second time throws IllegalStateException.
  return if (this is ConstrainedOnceSequence<*>) this else ConstrainedOnceSequence(this)
}

/**
 * Returns a [Sequence] that is the values produced by repeatedly applying [nextFunction] to the previous value,
 * starting with [seed]. The sequence does not contain any elements when [seed] is null.
 */
fun generateSequence(nextFunction: (Any) -> Any?, seed: Any?): Sequence<Any?> {
  // A null seed gives an empty sequence; otherwise the id 0 supplier makes the seed itself the
  // first element.
  return if (seed == null) EmptyGeneratedSequence else GeneratedSequence(ValueSupplier(seed, 0), nextFunction)
}
