// R8 name of Ktor's ContentType.
package S5

typealias e_2 = io.ktor.http.ContentType
