// R8 singleton base that common/NoOpSink extends (library class not identified); it declares nothing.
package ui.util;

public class Dispatchers {
}
