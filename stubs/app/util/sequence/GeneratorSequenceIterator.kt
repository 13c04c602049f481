// The iterator of kotlin stdlib's GeneratorSequence, for the copy in GeneratedSequence.kt: the first
// value comes from getInitialValue, each later one from getNextValue of the previous; null ends it.
package app.util.sequence

class GeneratorSequenceIterator(private val sequence: GeneratedSequence) : Iterator<Any?> {
  private var nextItem: Any? = null

  // -2 before the first value, -1 when the next one is still to compute, 0 at the end, 1 when ready
  private var nextState = -2

  private fun calcNext() {
    nextItem = if (nextState == -2) sequence.getInitialValue() else sequence.getNextValue(nextItem!!)
    nextState = if (nextItem == null) 0 else 1
  }

  override fun next(): Any? {
    if (nextState < 0) calcNext()
    if (nextState == 0) throw NoSuchElementException()
    val result = nextItem
    nextState = -1
    return result
  }

  override fun hasNext(): Boolean {
    if (nextState < 0) calcNext()
    return nextState == 1
  }
}
