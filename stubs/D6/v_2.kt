// R8-merged exception class (id 0: MapLibre's CalledFromWrongThreadException).
package D6

class v_2(message: String, val id: Int) : RuntimeException(message)
