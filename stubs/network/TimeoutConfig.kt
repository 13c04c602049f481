// Ktor's HttpTimeoutConfig under the cleaned-up name.
package network

typealias TimeoutConfig = io.ktor.client.plugins.HttpTimeoutConfig
