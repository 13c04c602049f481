// Stands for androidx.core.graphics.PathParser.PathDataNode (its constructors are package-private, so the
// real class can't be joined): one command of SVG path data with its numbers, as the PathParser copy in
// app/update/UpdateUi.kt builds and copies them.
package app.update

class PathNode(val type: Char, val params: FloatArray) {
    constructor(node: PathNode) : this(node.type, node.params.copyOf())
}
