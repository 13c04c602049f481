// kotlinx.coroutines' CoroutineDispatcher under the cleaned-up name (SwitchFunction1 copy).
package coroutines

typealias TaggedElement = kotlinx.coroutines.CoroutineDispatcher
