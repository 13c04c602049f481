// R8 name of Ktor's HttpClient.
package E5

typealias e_2 = io.ktor.client.HttpClient
