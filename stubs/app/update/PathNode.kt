// Stands for androidx.core's PathParser.PathDataNode (its constructors are package-private) in the
// PathParser copy of app/update/UpdateContentKt.kt: one path command and its parameters.
package app.update

class PathNode(val type: Char, val params: FloatArray) {
  constructor(other: PathNode) : this(other.type, other.params.copyOf())
}
