package app.util.sequence

// Generated on the fly, supplies next values based on the previous one.
class GeneratedSequence(
  val getInitialValue: () -> Any?,
  val getNextValue: (Any) -> Any?
) : Sequence<Any?> {
  /**
   * Each call returns a new iterator.
   */
  override fun iterator(): Iterator<Any?> = GeneratorSequenceIterator(this)
}
