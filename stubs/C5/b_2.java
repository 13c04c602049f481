// R8 name of Hilt's GeneratedComponentManager: a = generatedComponent().
package C5;

public interface b_2 {
    Object a();
}
