// Hands on to kotlin stdlib's empty sequence (what generateSequence gives for a null seed).
package app.util.sequence

object EmptyGeneratedSequence : Sequence<Any?> by emptySequence()
