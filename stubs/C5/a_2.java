// R8 name of Hilt's GeneratedComponent (a marker; the DI here is hand-written, see app/di).
package C5;

public interface a_2 {
}
